/*
 * Shows a bottom popup with five wheel pickers for year, month, day, hour and minute. It starts
 * from a moment given in epoch milliseconds and reports the chosen moment through a callback.
 * onCreate runs a fixed sequence: bind the views, set each picker's range and labels, attach
 * listeners, then load the start time into the pickers. One Calendar field splits the start time
 * into its parts. The day picker's range is rebuilt whenever the year or month changes, so it
 * matches that month's length. Confirm rebuilds a timestamp from the five picker values, passes it
 * to the callback and closes the popup, while cancel only closes it.
 */
package com.talravel.entsearch.ui.main.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import unnamed.Preconditions;
import kotlin.Unit;

public final class DateTimePickerPopup extends BottomPopupView {
    /**
     * The view fields stay null until initViews fills them from the layout in onCreate, so every
     * later read copies the field to a local and checks it for null first.
     */
    private Button cancelButton;
    /**
     * Start moment in epoch milliseconds. initPickers reads it for the year range and
     * updatePickerValues reads it for the first selection, and it never changes after
     * construction.
     */
    private final long timeMillis;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    private NumberPicker dayPicker;
    private NumberPicker minutePicker;
    private NumberPicker hourPicker;
    /**
     * Receives the confirmed moment in epoch milliseconds, with seconds and milliseconds set to
     * zero.
     */
    @NonNull
    private final Function1<Long, Unit> onTimeSelected;
    /**
     * Shared calendar in the device's default zone and locale. It is reset from timeMillis at the
     * start of each method that reads it.
     */
    private final Calendar calendar;
    private Button confirmButton;

    /**
     * Only stores the arguments after null checks. No views are looked up here, because all view
     * work waits for onCreate.
     */
    public DateTimePickerPopup(@NonNull Context context,
                               long timeMillis,
                               @NonNull Function1<? super Long,Unit> onTimeSelected) {
        super(context);

        Preconditions.checkNotNullParameter(context, xorDecodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onTimeSelected, xorDecodeString(new byte[]{} ,new byte[]{}));

        this.timeMillis = timeMillis;
        // The unchecked cast narrows the wildcard type. The field is only ever invoked with a Long
        // argument.
        this.onTimeSelected = (Function1<Long, Unit>) onTimeSelected;
        this.calendar = Calendar.getInstance();
    }

    // Bit 2 of the mask means no time was given, so the current time is used.
    public DateTimePickerPopup(Context context,
                               long timeMillis,
                               Function1 onTimeSelected,
                               int defaultMask,
                               DefaultConstructorMarker placeholder )
    {
        // Only bit 2 of the mask is tested and the marker argument is never read. For example,
        // mask 2 with timeMillis 0 starts at the current time, while mask 0 keeps 0 as the start.
        this(context, (defaultMask & 2) !=0 ? System.currentTimeMillis() : timeMillis, onTimeSelected);
    }

    /**
     * Binds every picker and button by its id in the inflated layout. Each result goes through
     * checkNotNull before the cast, so the later methods can read all seven fields as set.
     */
    private final void initViews() {
        View yearPickerView = this.findViewById(R.id.oOOooOooOOOooOoooOo);
        Preconditions.checkNotNull(yearPickerView, xorDecodeString(new byte[]{} ,new byte[]{}));
        this.yearPicker = (NumberPicker)yearPickerView;

        View monthPickerView = this.findViewById(R.id.mnmmmmmmMnnnmMm);
        Preconditions.checkNotNull(monthPickerView, xorDecodeString(new byte[]{} ,new byte[]{}));
        this.monthPicker = (NumberPicker)monthPickerView;

        View dayPickerView = this.findViewById(R.id.nmnNmmmnNmmmnNm);
        Preconditions.checkNotNull(dayPickerView, xorDecodeString(new byte[]{} ,new byte[]{}));
        this.dayPicker = (NumberPicker)dayPickerView;

        View hourPickerView = this.findViewById(R.id.oOOOoOoOOOooOoOO);
        Preconditions.checkNotNull(hourPickerView, xorDecodeString(new byte[]{} ,new byte[]{}));
        this.hourPicker = (NumberPicker)hourPickerView;

        View minutePickerView = this.findViewById(R.id.mnmMnmmMmMmnnnm);
        Preconditions.checkNotNull(minutePickerView, xorDecodeString(new byte[]{} ,new byte[]{}));
        this.minutePicker = (NumberPicker)minutePickerView;

        View cancelButtonView = this.findViewById(R.id.mmMnmMmmMnnmMmmM);
        Preconditions.checkNotNull(cancelButtonView, xorDecodeString(new byte[]{} ,new byte[]{}));
        this.cancelButton = (Button)cancelButtonView;

        View confirmButtonView = this.findViewById(R.id.mmMnmMnmMnnmmMmn);
        Preconditions.checkNotNull(confirmButtonView, xorDecodeString(new byte[]{} ,new byte[]{}));
        this.confirmButton = (Button)confirmButtonView;
    }

    /**
     * Sets the range, labels and wrap behavior of each picker, then attaches the year and month
     * listeners. It must run after initViews and before updatePickerValues, because a value set
     * before the range exists would not land on the intended number.
     */
    private final void initPickers() {
        calendar.setTimeInMillis(timeMillis);
        int currentYear = calendar.get(Calendar.YEAR);

        NumberPicker picker = yearPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        // With a start year Y, the wheel runs from Y-5 to Y+10, which is sixteen values.
        picker.setMinValue(currentYear - 5);

        picker = yearPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setMaxValue(currentYear + 10);

        picker = yearPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        // Years do not wrap, so scrolling stops at either end of the range instead of jumping from
        // the last year back to the first.
        picker.setWrapSelectorWheel(false);

        picker = monthPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        // Months are one-based here (1..12) while Calendar months are zero-based. Every read
        // therefore subtracts one and every write adds one.
        picker.setMinValue(1);

        picker = monthPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setMaxValue(12);

        picker = monthPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setDisplayedValues(new String[]{});

        picker = monthPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setWrapSelectorWheel(true);
        // Gives the day picker bounds before any value is set. The year and month pickers still
        // hold whatever their range setup left them at. updatePickerValues recomputes the days
        // after it sets the real month.
        updateDayPicker();

        picker = hourPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setMinValue(0);

        picker = hourPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setMaxValue(23);

        // One label per hour, made by formatting 0..23 with a single format string. The array
        // length of 24 equals max - min + 1, because NumberPicker needs its displayed values to
        // cover the whole range.
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            String hourFormat = xorDecodeString(new byte[]{} ,new byte[]{});
            Object[] hourArgs = new Object[]{i};
            String hourText = String.format(hourFormat, Arrays.copyOf(hourArgs, hourArgs.length));
            Preconditions.checkNotNull(hourText, xorDecodeString(new byte[]{} ,new byte[]{}));
            hours[i] = hourText;
        }

        picker = hourPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setDisplayedValues(hours);

        picker = hourPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setWrapSelectorWheel(true);

        picker = minutePicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setMinValue(0);

        picker = minutePicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setMaxValue(59);

        String[] minutes = new String[60];
        // Same scheme as the hours: 60 labels for the values 0..59, set only after the range
        // exists.
        for (int i = 0; i < 60; i++) {
            String minuteFormat = xorDecodeString(new byte[]{} ,new byte[]{});
            Object[] minuteArgs = new Object[]{i};
            String minuteText = String.format(minuteFormat, Arrays.copyOf(minuteArgs, minuteArgs.length));
            Preconditions.checkNotNull(minuteText, xorDecodeString(new byte[]{} ,new byte[]{}));
            minutes[i] = minuteText;
        }

        picker = minutePicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setDisplayedValues(minutes);

        picker = minutePicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setWrapSelectorWheel(true);

        picker = yearPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        // Only year and month get listeners, because only they change how many days the month has.
        // Day, hour and minute are read only when confirm is pressed.
        picker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> onYearChanged(this, numberPicker, oldVal, newVal) );

        picker = monthPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> onMonthChanged(this, numberPicker, oldVal, newVal) );
    }

    /**
     * Loads the start time into the pickers. The month is set before updateDayPicker, and the day
     * only afterwards. Setting day 31 while the range still stopped at 28 would land on the wrong
     * day.
     */
    private final void updatePickerValues() {
        calendar.setTimeInMillis(timeMillis);

        NumberPicker picker = yearPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        // The year always falls inside the range, because initPickers built the range from the
        // same timeMillis.
        picker.setValue(calendar.get(Calendar.YEAR));

        picker = monthPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        // Calendar months are zero-based, so adding one matches the 1..12 picker range.
        picker.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDayPicker();

        picker = dayPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setValue(calendar.get(Calendar.DAY_OF_MONTH));

        picker = hourPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setValue(calendar.get(Calendar.HOUR_OF_DAY));

        picker = minutePicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setValue(calendar.get(Calendar.MINUTE));
    }

    /**
     * Wires the two buttons to static handlers that receive the popup, so they can reach its
     * private fields.
     */
    private final void bindListeners() {
        View button = cancelButton;
        if (button == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            button = null;
        }

        button.setOnClickListener((view) -> onCancelClick(this, view) );

        button = confirmButton;
        if (button == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            button = null;
        }

        button.setOnClickListener((view) -> onConfirmClick(this, view) );
    }

    /**
     * Rebuilds the day range and labels from the current year and month picker values. For
     * example, month 2 in a non-leap year gives actualMaxDay 28, so the range becomes 1..28 with
     * 28 labels. Month 2 in a leap year gives 29.
     */
    private final void updateDayPicker() {
        NumberPicker picker = yearPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        int year = picker.getValue();

        picker = monthPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        int month = picker.getValue() - 1;
        // A fresh Calendar leaves the shared calendar field untouched.
        Calendar cal = Calendar.getInstance();
        // Day 1 is fixed before asking for the month's length. If the current day were kept, a day
        // such as 31 in a 30-day month would roll into the next month under the lenient Calendar
        // and give the wrong maximum.
        cal.set(year, month, 1);
        int actualMaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        picker = dayPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        picker.setMinValue(1);

        NumberPicker dayView = dayPicker;
        if (dayView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            dayView = null;
        }

        dayView.setMaxValue(actualMaxDay);

        // One label per day, formatted from the one-based day number i + 1.
        String[] days = new String[actualMaxDay];
        int i = 0;
        int len = actualMaxDay;

        while (i < len) {
            String dayFormat = xorDecodeString(new byte[]{} ,new byte[]{});
            Object[] dayArgs = new Object[]{i + 1};
            String dayText = String.format(dayFormat, Arrays.copyOf(dayArgs, dayArgs.length));
            Preconditions.checkNotNull(dayText, xorDecodeString(new byte[]{} ,new byte[]{}));
            days[i] = dayText;
            ++i;
        }

        dayView = dayPicker;
        if (dayView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            dayView = null;
        }

        dayView.setDisplayedValues(days);

        dayView = dayPicker;
        if (dayView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            dayView = null;
        }

        dayView.setWrapSelectorWheel(true);

        dayView = dayPicker;
        if (dayView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            dayView = null;
        }

        // Clamp the selected day when the new month is shorter.
        if (dayView.getValue() > actualMaxDay) {
            NumberPicker target = dayPicker;
            if (target == null) {
                Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
                target = null;
            }

            target.setValue(actualMaxDay);
        }
    }

    @Override
    public int getImplLayoutId() {
        // Layout that the popup inflates. It must contain every id that initViews looks up.
        return R.layout.i1iiiI1iIiIiIii11;
    }

    @Override
    public void onCreate() {
        // The order matters. Views are bound first, then the pickers get their ranges and labels
        // and the buttons their listeners. Values are loaded last so that they fall inside the
        // ranges just set.
        super.onCreate();
        initViews();
        initPickers();
        bindListeners();
        updatePickerValues();
    }


    /**
     * The year and month listeners only rebuild the day range. They never read the old and new
     * values.
     */
    private static final void onYearChanged(DateTimePickerPopup popup, NumberPicker picker, int oldVal, int newVal) {
        Preconditions.checkNotNullParameter(popup, xorDecodeString(new byte[]{} ,new byte[]{}));
        popup.updateDayPicker();
    }

    private static final void onMonthChanged(DateTimePickerPopup popup, NumberPicker picker, int oldVal, int newVal) {
        Preconditions.checkNotNullParameter(popup, xorDecodeString(new byte[]{} ,new byte[]{}));
        popup.updateDayPicker();
    }

    /**
     * Closes the popup without invoking the callback.
     */
    private static final void onCancelClick(DateTimePickerPopup popup, View view) {
        Preconditions.checkNotNullParameter(popup, xorDecodeString(new byte[]{} ,new byte[]{}));
        popup.dismiss();
    }

    /**
     * Turns the five picker values into epoch milliseconds in the device's default zone, hands the
     * result to the callback, then closes the popup.
     */
    private static final void onConfirmClick(DateTimePickerPopup popup, View view) {
        Preconditions.checkNotNullParameter(popup, xorDecodeString(new byte[]{} ,new byte[]{}));
        // Starts from the current time, but every field from year down to millisecond is
        // overwritten below. Only the zone and calendar system come from this instance.
        Calendar selected = Calendar.getInstance();
        NumberPicker picker = popup.yearPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        int year = picker.getValue();

        picker = popup.monthPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        // Subtracts one to turn the 1..12 picker value into Calendar's zero-based month.
        int month = picker.getValue() - 1;

        picker = popup.dayPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        int day = picker.getValue();

        picker = popup.hourPicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        int hour = picker.getValue();

        picker = popup.minutePicker;
        if (picker == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{} ,new byte[]{}));
            picker = null;
        }

        int minute = picker.getValue();
        // Seconds are zeroed here and milliseconds on the next line, so two confirms of the same
        // selection give identical timestamps.
        selected.set(year, month, day, hour, minute, 0);
        selected.set(Calendar.MILLISECOND, 0);
        // The callback runs before dismiss, while the popup is still showing.
        popup.onTimeSelected.invoke(selected.getTimeInMillis());
        popup.dismiss();
    }


    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        // The bound adds and then subtracts the same class-name length, so it equals data.length.
        for( int i = 0; i<dataLen + DateTimePickerPopup.class.getName().length()- DateTimePickerPopup.class.getName().length(); i++){
            // The key index goes back to zero at the key's length. For example, a 3-byte key over
            // 7 data bytes uses key indexes 0, 1, 2, 0, 1, 2, 0.
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] = (byte) (data[i] ^ key[keyIndex++]);
        }
        // Returns the same array the caller passed in, changed in place rather than copied.
        return data;
    }
    /**
     * Reads the XOR result as UTF-8 text. Because xorBytes works in place, the data array passed
     * in holds the decoded bytes afterwards.
     */
    public static String xorDecodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
