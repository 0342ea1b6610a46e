/*
 * Mutable holder of gradient state: colors, a current ColorStop and a list of them, index and
 * geometry ints, and a repeating flag.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class GradientStyle {
    public static final int STATE_NONE = 0;
    /**
     * selectedIndex starts at this -1, while startIndex and endIndex start at 0.
     */
    public static final int STATE_UNSET = -1;

    @ColorInt
    public int color, colors[] = null;
    public ColorStop shader;
    /**
     * Final and created empty, so never null, though its contents can change.
     */
    public final List<ColorStop> shaders = new ArrayList<>();
    public int selectedIndex = STATE_UNSET, startIndex = 0, endIndex = 0, offsetX, offsetY, radius, width, height;
    public boolean repeating;

    public int getStartIndex() {
        return startIndex;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getHeight() {
        return height;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
