// Part of the stand-in for the PickerView library (not on Maven Central): the options its two builders share.
package unnamed;

import android.content.Context;
import android.graphics.Color;

public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    final Context context;
    String titleText = "";
    String cancelText = "Cancel";
    String submitText = "OK";
    int titleColor = Color.BLACK;
    int titleBgColor = 0xFFEEEEEE;
    int bgColor = Color.WHITE;
    int cancelColor = 0xFF1E6FD9;
    int submitColor = 0xFF1E6FD9;
    int textColorCenter = Color.BLACK;
    int contentTextSize = 18;
    boolean cyclic;

    BasePickerBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setTitleText(String text) {
        titleText = text;
        return self();
    }

    public B setCancelText(String text) {
        cancelText = text;
        return self();
    }

    public B setSubmitText(String text) {
        submitText = text;
        return self();
    }

    public B setTitleColor(int color) {
        titleColor = color;
        return self();
    }

    public B setTitleBgColor(int color) {
        titleBgColor = color;
        return self();
    }

    public B setBgColor(int color) {
        bgColor = color;
        return self();
    }

    public B setCancelColor(int color) {
        cancelColor = color;
        return self();
    }

    public B setSubmitColor(int color) {
        submitColor = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        textColorCenter = color;
        return self();
    }

    /** The platform wheel draws its outer rows and dividers in its own colours. */
    public B setTextColorOut(int color) {
        return self();
    }

    public B setDividerColor(int color) {
        return self();
    }

    public B setContentTextSize(int sp) {
        contentTextSize = sp;
        return self();
    }

    public B setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return self();
    }
}
