/*
 * Date texts for a calendar screen.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts of the calendar screen. */
public final class LunarUtils {
    private LunarUtils() {
    }

    /** The day of the week of the instant, in the default time zone, as the Chinese calendar writes it (星期四). */
    public static String formatTime(long timeInMillis) {
        // A new formatter is made on each call, since SimpleDateFormat must not be shared between
        // threads; "EEEE" asks for the full weekday name.
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(timeInMillis));
    }
}
