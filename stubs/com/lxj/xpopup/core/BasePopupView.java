// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not on Maven Central): a popup that shows its layout in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout this popup shows. */
    protected abstract int getImplLayoutId();

    /** Called once, when the popup is first shown and its layout is in place. */
    protected void onCreate() {
    }

    /** Places the dialog's window; a center popup keeps the dialog's own place. */
    void placeWindow(Window window) {
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            placeWindow(dialog.getWindow());
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
