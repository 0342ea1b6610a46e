/*
 * Keeps an ordered list of animated property groups and applies each to a given Path through
 * PathUtils.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathComposer {
        public final List<AnimatedPropertyGroup> items = new ArrayList<>();

        public void draw(Path src) {
                // Iterates from last to first, so the most recently added group is applied first.
                for (int i = items.size() - 1; i >= 0; i--) {
                        PathUtils.apply(src, items.get(i));
                }
        }

        public void add(AnimatedPropertyGroup item) {
                items.add(item);
        }

}
