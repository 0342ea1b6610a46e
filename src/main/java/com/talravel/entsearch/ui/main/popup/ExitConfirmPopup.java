/*
 * Shows a centered confirmation dialog with cancel and confirm buttons; cancel only closes it,
 * while confirm first runs the callback given at construction and then closes it.
 */
package com.talravel.entsearch.ui.main.popup;

import android.content.Context;
import android.widget.Button;

import com.lxj.xpopup.core.CenterPopupView;
import com.talravel.entsearch.R;

import kotlin.jvm.functions.Function0;

import androidx.annotation.NonNull;
import kotlin.Unit;

public final class ExitConfirmPopup extends CenterPopupView {

    @NonNull private final Function0<Unit> onConfirm;

    public ExitConfirmPopup(@NonNull Context context, @NonNull Function0<Unit> onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_exit_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Button cancel = findViewById(R.id.btn_cancel);
        Button confirm = findViewById(R.id.btn_confirm);

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            // The callback runs before dismiss, so if it throws, the popup stays open.
            onConfirm.invoke();
            dismiss();
        });
    }
}
