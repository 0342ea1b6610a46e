// Stand-in for XPopup's entry class (com.lxj.xpopup, not on Maven Central): XPopup.Builder(context).asCustom(popup).show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        /** The popup carries its own context; the builder takes one as the library's does. */
        public Builder(Context context) {
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return popup;
        }
    }
}
