/*
 * Shows a centered popup where the user types a short tag and submits it. onCreate finds the
 * input, counter and two buttons, caps the input length and wires the buttons. Submitting trims
 * the text and, only if something is left, passes it to the callback given at construction and
 * closes the popup; cancel just closes it.
 */
package com.talravel.entsearch.ui.main.popup;

import android.content.Context;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class AddTagPopup extends CenterPopupView {

    @NonNull
    private final Function1<String, Unit> onTagAdded;

    public AddTagPopup(@NonNull Context context, @NonNull Function1<? super String, Unit> onTagAdded) {
        super(context);
        unnamed.Preconditions.checkParameterNotNull(context, decryptString(
                new byte[]{},
                new byte[]{}));
        unnamed.Preconditions.checkParameterNotNull(onTagAdded, decryptString(
                new byte[]{},
                new byte[]{}));
        // The wildcard type is narrowed so invoke can take a String; a function accepting any
        // supertype of String also accepts a String.
        this.onTagAdded = (Function1<String, Unit>) onTagAdded;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.iiI1i11iI1iIiiIiI;
    }

    // Binds the input, counter and buttons once the popup content is created
    @Override
    public void onCreate() {
        super.onCreate();
        decryptString(new byte[]{},
                new byte[]{});
        decryptString(new byte[]{},
                new byte[]{});
        EditText etTag = findViewById(R.id.mmMmnmmmnnnmmM);
        TextView tvCount = findViewById(R.id.nnNnNmnNnNnnnmnNn);
        Button btnCancel = findViewById(R.id.mmMnmMmmMnnmMmmM);
        Button btnSubmit = findViewById(R.id.nnNnNnnNnNnnnNmnNnN);

        // Input is capped at 6 characters, so a seventh typed or pasted character is dropped.
        etTag.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        etTag.addTextChangedListener(new CharCountWatcher(tvCount));

        btnCancel.setOnClickListener(v -> onCancelClick());
        btnSubmit.setOnClickListener(v -> submitTag(etTag));
    }

    private void onCancelClick() {
        dismiss();
    }

    private void submitTag(EditText etTag) {
        // Surrounding whitespace is removed before the check, so "  ab " becomes "ab".
        String tag = StringsKt.trim(etTag.getText().toString()).toString();
        // Blank or whitespace-only input trims to an empty string; then the callback is not called
        // and the popup stays open.
        if (tag.length() > 0) {
            onTagAdded.invoke(tag);
            dismiss();
        }
    }

    // XORs data in place with the key, repeating the key as needed
    private static final byte[] xorBytes(byte[] data, byte[] key) {
        // The key index restarts at 0 after its last byte, so the key repeats over longer data.
        int j = 0;
        for (int i = 0, m = data.length; i < m + AddTagPopup.class.getName().length() - AddTagPopup.class.getName().length(); i++){
            if (j >= key.length) {
                j = 0;
            }
            data[i] ^= key[j];
            j++;
        }
        return data;
    }
    /**
     * Decodes the XOR result as UTF-8; the passed array itself is overwritten.
     */
    public static String decryptString(byte[] encryptedBytes, byte[] key) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
