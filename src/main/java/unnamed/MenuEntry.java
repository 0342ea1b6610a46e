/*
 * Mutable menu entry that holds a label, its owning group and an integer priority; the setters
 * only store values and check nothing.
 */
package unnamed;

public class MenuEntry {
    public String label;
    public MenuGroup parent;
    public int priority;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setParent(MenuGroup menuGroup) {
        this.parent = menuGroup;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
