// Stand-in for the PickerView library's OptionsPickerView (not on Maven Central), under the app's name.
package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/** One wheel over the items of setPicker; submit hands the picked index to the listener (nothing to pick: no call). */
public class ListPicker<T> extends BasePicker {
    private final OptionPickerBuilder.OnOptionsSelectListener listener;
    private NumberPicker wheel;

    ListPicker(OptionPickerBuilder builder) {
        super(builder);
        listener = builder.listener;
    }

    public void setPicker(List<T> items) {
        wheels.removeAllViews();
        wheel = null;
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel = addWheel(0, labels.length - 1, 0, labels, null);
        }
    }

    @Override
    void onSubmit(View submit) {
        if (wheel != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
    }
}
