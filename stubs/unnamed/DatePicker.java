// Stand-in for the PickerView library's TimePickerView (not on Maven Central), under the app's name.
package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/** One wheel per field the builder's type shows; submit hands the picked date to the listener. */
public class DatePicker extends BasePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final DatePickerBuilder.OnTimeSelectListener listener;
    /** The start date; fields without a wheel keep its values. */
    private final Calendar start;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    DatePicker(DatePickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        start = (Calendar) builder.date.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < builder.type.length && builder.type[i]) {
                int value = start.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                wheels[i] = addWheel(MIN[i], MAX[i], Math.max(MIN[i], Math.min(MAX[i], value)), null, builder.labels[i]);
                if (i >= 3) {
                    wheels[i].setFormatter(v -> String.format(Locale.ROOT, "%02d", v));
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                wheels[i].setOnValueChangedListener((wheel, old, now) -> fitDays());
            }
        }
        fitDays();
    }

    /** The picked date: the start date with each shown field set from its wheel. */
    private Calendar picked() {
        Calendar date = (Calendar) start.clone();
        date.set(Calendar.MILLISECOND, 0);
        date.set(Calendar.DAY_OF_MONTH, 1);
        int day = wheels[2] != null ? wheels[2].getValue() : start.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    /** The day wheel ends at the last day of the picked month. */
    private void fitDays() {
        if (wheels[2] != null) {
            wheels[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    void onSubmit(View submit) {
        listener.onTimeSelect(picked().getTime(), submit);
    }
}
