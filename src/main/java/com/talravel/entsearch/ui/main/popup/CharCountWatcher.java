/*
 * After each edit, sets a counter TextView to the text's current length followed by a suffix
 * string built by the XOR helpers below. The other two TextWatcher callbacks are empty, so
 * afterTextChanged is the only one that does any work.
 */
package com.talravel.entsearch.ui.main.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import androidx.annotation.Nullable;

public final class CharCountWatcher implements TextWatcher {
    final TextView countView;

    public CharCountWatcher(TextView tv) {
        this.countView = tv;
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable e) {
        // A null Editable counts as length 0, so the counter shows 0 instead of failing.
        int len = e != null ? e.length() : 0;
        countView.setText(len + decryptString(
                new byte[]{},
                new byte[]{}));
    }

    // XORs data in place with the key, repeating the key as needed
    private static final byte[] xorBytes(byte[] data, byte[] key) {
        int j = 0;
        // The class-name length is added and then subtracted, so the bound is just data.length.
        // With 5 data bytes and a 3-byte key, the key indexes run 0, 1, 2, 0, 1. The key must be
        // non-empty whenever data is non-empty.
        for (int i = 0, m = data.length; i < m + CharCountWatcher.class.getName().length() - CharCountWatcher.class.getName().length(); i++){
            if (j >= key.length) {
                j = 0;
            }
            data[i] ^= key[j];
            j++;
        }
        return data;
    }
    /**
     * Reads the XORed bytes as UTF-8. The input array is changed in place, so decoding the same
     * array a second time gives a different result.
     */
    public static String decryptString(byte[] encryptedBytes, byte[] key) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
