package com.talravel.entsearch.init;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LicenseChecker;
import org.jetbrains.annotations.NotNull;
import unnamed.ResultCallback;

public final class InitCallback implements ResultCallback {
    final App app;

    public InitCallback(App app) {
        this.app = app;
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < InitCallback.class.getName().length() + dataLength
                - InitCallback.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public void onInitResult(boolean success) {
        if (success) {
            LicenseChecker.isSupported(App.appHolder.getContext());
            App.runInitialization(this.app);
        }
    }

    @Override
    public void onFailure(@NotNull Exception e) {
        Intrinsics.checkNotNullParameter(e, decodeString(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onSuccess(Object obj) {
        this.onInitResult(((Boolean)obj));
    }

}
