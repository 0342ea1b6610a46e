/*
 * Abstract fragment base whose constructor passes a layout id to Fragment, which inflates it;
 * onViewCreated then null-checks the view and hands it to the subclass's setupViews. It also holds
 * a repeating-key XOR helper that builds the check messages.
 */
package com.talravel.entsearch.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;

/**
 * Base fragment
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs from onViewCreated with the inflated root, so subclasses bind their widgets here.
     */
    public abstract void setupViews(@NonNull View contentView);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Preconditions.checkNotNull(view, xorDecodeString(new byte[]{},
                new byte[]{}));
        setupViews(view);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int j = data.length;
        int k = key.length;
        int i = 0;
        int m;
        // The bound simplifies to data.length, so every byte is processed while m walks the key
        // and wraps to 0; for example, 3 data bytes with a 2-byte key use key indices 0, 1, 0.
        for (m = 0; i < BaseFragment.class.getName().length() + j - BaseFragment.class.getName().length(); m++) {
            if (m >= k)
                m = 0; 
            data[i] = (byte)(data[i] ^ key[m]);
            i++;
        } 
        return data;
    }

    public static String xorDecodeString(byte[] data, byte[] key) {
        // The caller's array is overwritten before being decoded as UTF-8.
        data = xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }
}
