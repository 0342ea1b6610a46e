/*
 * Shows a centered confirmation dialog with cancel and confirm buttons. The constructor keeps the
 * confirm action, and onCreate wires both buttons when the popup library builds the view. Cancel
 * only closes the dialog. Confirm runs the action once per tap and then closes the dialog, so
 * cancelling never runs it.
 */
package com.talravel.entsearch.ui.main.popup;

import android.content.Context;
import android.widget.Button;

import com.lxj.xpopup.core.CenterPopupView;
import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.annotation.NonNull;

public final class DeleteWishPopup extends CenterPopupView {

    /**
     * Only the confirm button's listener in this class calls this action.
     */
    private final @NonNull Function0<Unit> onConfirm;

    public DeleteWishPopup(
        @NonNull Context context,
        @NonNull Function0<Unit> onConfirm
    ) {
        super(context);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onConfirm, decodeString(new byte[]{}, new byte[]{}));

        this.onConfirm = onConfirm;
    }

    // XORs data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The added and subtracted class-name lengths cancel, so the bound is data.length;
        // keyIndex restarts at 0 once it reaches key.length.
        while (index < DeleteWishPopup.class.getName().length() + dataLength - DeleteWishPopup.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain both button ids used in onCreate; otherwise findViewById
        // returns null and setting the listener throws.
        return R.layout.oOOOOoOOOooOOoooO;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Button btnCancel = findViewById(R.id.mmMnmMmmMnnmMmmM);
        Button btnConfirm = findViewById(R.id.mmMnmMnmMnnmmMmn);

        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> {
            // The action runs while the dialog is still open. If it throws, dismiss() is skipped
            // and the dialog stays on screen.
            onConfirm.invoke();
            dismiss();
        });
    }
}
