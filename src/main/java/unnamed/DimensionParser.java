/*
 * Turns a size string such as "12sp" into pixels for this screen, with 0 for anything that can't
 * be read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

/** A layout dimension as written in a layout description ("12dp", "12sp", "12px"; a bare number is dp) in pixels. */
public final class DimensionParser {
    private DimensionParser() {
    }

    public static float parse(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return 0F;
        }
        // Trimming and lower-casing first lets " 8PX " match the px suffix.
        String text = value.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (text.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
        } else if (text.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        }
        // The two-letter unit is stripped before parsing: "12sp" becomes 12 in sp units, while
        // "10" stays 10 and is read as dp.
        if (text.endsWith("px") || text.endsWith("sp") || text.endsWith("dp")) {
            text = text.substring(0, text.length() - 2);
        }
        try {
            return TypedValue.applyDimension(unit, Float.parseFloat(text), context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0F;
        }
    }
}
