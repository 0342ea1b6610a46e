// Stand-in for the PickerView library's TimePickerBuilder (not on Maven Central), under the app's name.
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class DatePickerBuilder extends BasePickerBuilder<DatePickerBuilder> {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View view);
    }

    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    String[] labels = new String[6];
    Calendar date = Calendar.getInstance();

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public DatePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The units written after the year, month, day, hour, minute and second wheels. */
    public DatePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** The date the wheels start at (now when not set). */
    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePicker build() {
        return new DatePicker(this);
    }
}
