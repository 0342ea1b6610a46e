// XPopup (com.lxj.xpopup.XPopup) under the app's name: PopupBuilder is XPopup.Builder, setPopup is asCustom.
package unnamed;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public final class PopupDialogs {
    private PopupDialogs() {
    }

    public static final class PopupBuilder extends XPopup.Builder {
        public PopupBuilder(Context context) {
            super(context);
        }

        public BasePopupView setPopup(BasePopupView popup) {
            return asCustom(popup);
        }
    }
}
