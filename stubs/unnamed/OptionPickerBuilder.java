// Stand-in for the PickerView library's OptionsPickerBuilder (not on Maven Central), under the app's name.
package unnamed;

import android.content.Context;
import android.view.View;

public class OptionPickerBuilder extends BasePickerBuilder<OptionPickerBuilder> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View view);
    }

    final OnOptionsSelectListener listener;

    public OptionPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public <T> ListPicker<T> build() {
        return new ListPicker<>(this);
    }
}
