/*
 * Builds and immediately shows styled wheel pickers: date pickers and string-list pickers. Every
 * create method returns the picker it has just shown. When the user confirms, the builder's
 * callback goes through a private static helper. The helper turns the picker output into the value
 * the caller wants (a list element for an index, a formatted string or epoch millis for a Date)
 * and passes it to the caller's Function1. Titles, labels, date patterns and colour strings come
 * from decodeString, which XORs a byte array with a repeating key and reads the result as UTF-8.
 * The class holds no state beyond its singleton instance, so the methods can be called in any
 * order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import androidx.annotation.NonNull;

public final class PickerFactory {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    @NonNull
    public static final PickerFactory INSTANCE = new PickerFactory();

    private PickerFactory() {
        super();
    }

    /**
     * Turns the first wheel index into the element at that position of the list the picker was
     * filled with; the other two indices and the view are ignored. For example, option1 = 2 passes
     * cities.get(2) on. An index outside the list makes ArrayList.get throw
     * IndexOutOfBoundsException before the callback runs.
     */
    private static final void notifyListItemSelected(final Function1 $onDateSelected, final ArrayList $cities, final int optionsIndex, int i2, int i3, View view) {
        Preconditions.checkNotNullParameter($onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter($cities, decodeString(new byte[]{}, new byte[]{}));
        Object obj = $cities.get(optionsIndex);
        Preconditions.checkNotNullExpressionValue(obj, decodeString(new byte[]{}, new byte[]{}));
        $onDateSelected.invoke(obj);
    }

    /**
     * Formats the chosen Date with the default locale and hands the string on. A new
     * SimpleDateFormat is built on each call, so no formatter instance is shared; SimpleDateFormat
     * is not thread-safe.
     */
    private static final void notifyFormattedDate(final Function1 $onDateSelected, Date date, View view) {
        Preconditions.checkNotNullParameter($onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        String format = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault()).format(date);
        Preconditions.checkNotNullExpressionValue(format, decodeString(new byte[]{}, new byte[]{}));
        $onDateSelected.invoke(format);
    }

    /**
     * Same steps as notifyFormattedDate, but it is wired to createDatePicker and takes its pattern
     * from its own decodeString call.
     */
    private static final void notifyFormattedDateLabel(final Function1 $onDateSelected, Date date, View view) {
        Preconditions.checkNotNullParameter($onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        String format = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault()).format(date);
        Preconditions.checkNotNullExpressionValue(format, decodeString(new byte[]{}, new byte[]{}));
        $onDateSelected.invoke(format);
    }

    /**
     * Passes the chosen instant as epoch milliseconds, boxed to Long for the generic Function1;
     * the time zone plays no part in this value.
     */
    private static final void notifyDateMillis(final Function1 $onDateSelected, Date date, View view) {
        Preconditions.checkNotNullParameter($onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        $onDateSelected.invoke(Long.valueOf(date.getTime()));
    }

    /**
     * Decodes in two steps: xorBytes, then UTF-8. xorBytes changes data in place, so the caller's
     * array holds the decoded bytes afterwards. An empty key with non-empty data fails on key[0]
     * with ArrayIndexOutOfBoundsException.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decrypted = xorBytes(data, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Kotlin default-argument bridge. If bit 2 of defaultsMask is set, millis is replaced by the
     * current time; otherwise it is kept. For example, mask 2 makes the picker open at now, and
     * mask 0 keeps the given millis. The marker is ignored, and function1 is forwarded unchanged.
     */
    public static /* synthetic */ DatePicker createDatePickerAtDefaults$default(PickerFactory pickerFactory, Context context, long millis, final Function1 function1, int defaultsMask, Object marker) {
        if ((defaultsMask & 2) != 0) {
            millis = System.currentTimeMillis();
        }
        return pickerFactory.createDatePickerAt(context, millis, function1);
    }

    /**
     * XORs encrypted with key, repeating the key as needed, and returns the same array it was
     * given rather than a copy.
     */
    private static byte[] xorBytes(byte[] encrypted, byte[] key) {
        int encryptedLen = encrypted.length;
        int keyLen = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class name lengths cancel out, so the whole input is XORed in place with the repeating key
        while (i < PickerFactory.class.getName().length() + encryptedLen - PickerFactory.class.getName().length()) {
            // Wraps the key position so short keys repeat. With keyLen 2 and four input bytes, the
            // bytes use key[0], key[1], key[0], key[1].
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            encrypted[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return encrypted;
    }

    /**
     * Twin of notifyListItemSelected, used by createListPicker: it indexes the captured list by
     * option1 and ignores the rest.
     */
    private static final void notifyListItemChosen(final Function1 $onDateSelected, final ArrayList $cities, final int optionsIndex, int i2, int i3, View view) {
        Preconditions.checkNotNullParameter($onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter($cities, decodeString(new byte[]{}, new byte[]{}));
        Object obj = $cities.get(optionsIndex);
        Preconditions.checkNotNullExpressionValue(obj, decodeString(new byte[]{}, new byte[]{}));
        $onDateSelected.invoke(obj);
    }

    /**
     * Builds a non-cyclic option picker with 18-size content text and a white background, fills
     * it, shows it, then returns it. The callback receives the selected string.
     */
    @NonNull
    public final ListPicker<String> createStringPicker(@NonNull Context context, @NonNull final Function1<? super String, Unit> onDateSelected) {
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        String[] stringArray = new String[]{};
        final ArrayList cities = CollectionsKt.arrayListOf(stringArray);
        // The lambda captures the same cities list that setPicker gets below, so the index it
        // reads matches what the wheel shows. Color.parseColor throws IllegalArgumentException if
        // a decoded string is not a colour it recognises.
        ListPicker pickerView = new OptionPickerBuilder(context, (option1, option2, option3, view) -> notifyListItemSelected(onDateSelected, cities, option1, option2, option3, view)).setTitleText(decodeString(new byte[]{}, new byte[]{})).setDividerColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorCenter(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorOut(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setContentTextSize(18).setCyclic(false).setBgColor(Color.WHITE).setTitleBgColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setSubmitColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setCancelColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTitleColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).build();
        // Filling the options after build() is what gives the wheel its items; without it the
        // picker has nothing to select.
        pickerView.setPicker(cities);
        pickerView.show();
        Preconditions.checkNotNullExpressionValue(pickerView, decodeString(new byte[]{}, new byte[]{}));
        return pickerView;
    }

    /**
     * Date picker whose result is a formatted string. The six-flag array turns on the first five
     * fields and turns off the last, and setLabel takes one label per field in the same order.
     */
    @NonNull
    public final DatePicker createDatePicker(@NonNull Context context, @NonNull final Function1<? super String, Unit> onDateSelected) {
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        DatePicker pickerView = new DatePickerBuilder(context, (date, view) -> notifyFormattedDateLabel(onDateSelected, date, view)).setType(new boolean[]{true, true, true, true, true, false}).setLabel(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})).setDividerColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorOut(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorCenter(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setContentTextSize(18).setCyclic(false).setBgColor(Color.WHITE).setTitleBgColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTitleText(decodeString(new byte[]{}, new byte[]{})).setSubmitColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setCancelColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTitleColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).build();
        // The picker is shown before being returned, so callers get a picker that is already
        // visible.
        pickerView.show();
        Preconditions.checkNotNullExpressionValue(pickerView, decodeString(new byte[]{}, new byte[]{}));
        return pickerView;
    }

    /**
     * Formats the current moment with a decoded pattern in the default locale; a new formatter is
     * created per call.
     */
    @NonNull
    public final String formatCurrentDate() {
        String format = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault()).format(new Date());
        Preconditions.checkNotNullExpressionValue(format, decodeString(new byte[]{}, new byte[]{}));
        return format;
    }

    /**
     * Like createDatePicker, but only the first three fields are enabled. The labels for the three
     * disabled fields are literal empty strings, and the result is formatted through
     * notifyFormattedDate.
     */
    @NonNull
    public final DatePicker createPartialDatePicker(@NonNull Context context, @NonNull final Function1<? super String, Unit> onDateSelected) {
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        DatePicker pickerView = new DatePickerBuilder(context, (date, view) -> notifyFormattedDate(onDateSelected, date, view)).setType(new boolean[]{true, true, true, false, false, false}).setLabel(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), "", "", "").setDividerColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorOut(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorCenter(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setContentTextSize(18).setCyclic(false).setBgColor(Color.WHITE).setTitleBgColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTitleText(decodeString(new byte[]{}, new byte[]{})).setSubmitColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setCancelColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTitleColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).build();
        pickerView.show();
        Preconditions.checkNotNullExpressionValue(pickerView, decodeString(new byte[]{}, new byte[]{}));
        return pickerView;
    }

    /**
     * Same steps as formatCurrentDate, with its own decodeString call for the pattern.
     */
    @NonNull
    public final String formatNowDate() {
        String format = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault()).format(new Date());
        Preconditions.checkNotNullExpressionValue(format, decodeString(new byte[]{}, new byte[]{}));
        return format;
    }

    /**
     * Date picker that opens at currentMillis and reports the chosen instant in epoch millis
     * instead of as text.
     */
    @NonNull
    public final DatePicker createDatePickerAt(@NonNull Context context, long currentMillis, @NonNull final Function1<? super Long, Unit> onDateSelected) {
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        // Calendar.getInstance uses the default time zone and locale. Setting the millis then
        // places the preselected fields in that zone; for example, the same millis can show a
        // different day in another zone.
        Calendar it = Calendar.getInstance();
        it.setTimeInMillis(currentMillis);
        // setDate(it) sets where the wheels start; without it the picker would open at the
        // builder's own default instead of currentMillis.
        DatePicker pickerView = new DatePickerBuilder(context, (date, view) -> notifyDateMillis(onDateSelected, date, view)).setType(new boolean[]{true, true, true, true, true, false}).setLabel(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{})).setDividerColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorOut(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorCenter(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setContentTextSize(18).setCyclic(false).setBgColor(Color.WHITE).setTitleBgColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTitleText(decodeString(new byte[]{}, new byte[]{})).setSubmitColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setCancelColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTitleColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setDate(it).build();
        pickerView.show();
        Preconditions.checkNotNullExpressionValue(pickerView, decodeString(new byte[]{}, new byte[]{}));
        return pickerView;
    }

    /**
     * Same setup as createStringPicker, but selection is routed through notifyListItemChosen. The
     * list is built fresh on each call, so two pickers never share their items.
     */
    @NonNull
    public final ListPicker<String> createListPicker(@NonNull Context context, @NonNull final Function1<? super String, Unit> onDateSelected) {
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onDateSelected, decodeString(new byte[]{}, new byte[]{}));
        String[] strArr = new String[]{};
        final ArrayList cities = CollectionsKt.arrayListOf(strArr);
        ListPicker pickerView = new OptionPickerBuilder(context, (option1, option2, option3, view) -> notifyListItemChosen(onDateSelected, cities, option1, option2, option3, view)).setTitleText(decodeString(new byte[]{}, new byte[]{})).setDividerColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorCenter(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTextColorOut(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setContentTextSize(18).setCyclic(false).setBgColor(Color.WHITE).setTitleBgColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setSubmitColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setCancelColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).setTitleColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{}))).build();
        // Fills the wheel with the same list the callback indexes, so the two stay in step.
        pickerView.setPicker(cities);
        pickerView.show();
        Preconditions.checkNotNullExpressionValue(pickerView, decodeString(new byte[]{}, new byte[]{}));
        return pickerView;
    }
}
