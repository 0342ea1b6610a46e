/*
 * Decides whether a named member of a source object passes, using an allow set, a deny set, an
 * optional depth limit and an optional target class. Both sets start empty and are filled by
 * callers through the getters; constructor names go into the allow set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class NameFilter implements NodeFilter {

    public final Set<String> allowedNames = new HashSet<>();

    public final Set<String> deniedNames = new HashSet<>();

    public int maxDepth = 0;

    public final Class<?> targetClass;

    public NameFilter(Class<?> targetClass, String... names) {
        this.targetClass = targetClass;
        for (String str : names) {
            if (str != null)
                allowedNames.add(str);
        }
    }

    public NameFilter(String... names) {
        this(null, names);
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    @Override
    public boolean accepts(FilterContext filterContext, Object source, String name) {
        // A null source passes before any name or depth check, even if the name is denied.
        if (source == null)
            return true;

        // Sources outside targetClass are not filtered at all; with a null targetClass every
        // source is checked.
        if (targetClass != null && !targetClass.isInstance(source))
            return true;

        // The deny set wins over the allow set.
        if (deniedNames.contains(name))
            return false;
            
        // Counts nodes up the parent chain including the current one; with maxDepth 2 and a chain
        // of three nodes, the count reaches 3 and the name is rejected.
        if (maxDepth > 0) {
            FilterNode node = filterContext.node;
            int count = 0;
            while (node != null) {
                count++;
                if (count > maxDepth) {
                    return false;
                }
                node = node.parent;
            }
        }
        
        // An empty allow set admits every name not already rejected.
        return allowedNames.size() == 0 || allowedNames.contains(name);
    }

    public Set<String> getAllowedNames() {
        return allowedNames;
    }

    public void setMaxDepth(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public Set<String> getDeniedNames() {
        return deniedNames;
    }
    
    public int getMaxDepth() {
        return maxDepth;
    }
}
