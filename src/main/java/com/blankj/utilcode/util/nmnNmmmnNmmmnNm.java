package com.blankj.utilcode.util;

import android.app.Application;

/** blankj utilcode's Utils under the obfuscated name the app calls it by: getApp() hands on to the real Utils. */
public final class nmnNmmmnNmmmnNm {
    private nmnNmmmnNmmmnNm() {
    }

    public static Application oOoOoOoooOOoOOoooo() {
        return Utils.getApp();
    }
}
