/*
 * Links an object to the node it was reached from, so parent links form a path back up the graph.
 */
package unnamed;

/** The decompiled code's name for fastjson's SerialContext: where the serializer is in the object graph. */
public final class FilterNode {
    public final FilterNode parent;
    public final Object object;

    public FilterNode(FilterNode parent, Object object) {
        this.parent = parent;
        this.object = object;
    }
}
