package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Stand-in for the XPopup library: only the members this app calls. Popups are overlays added to
 * the activity's content view (see BasePopupView).
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** Popups here never move with the keyboard; the app always passes false. */
        public Builder moveUpToKeyboard(Boolean isMoveUp) {
            return this;
        }

        /** Accepted for the app's calls; popups close through their own buttons. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** Only PopupPosition.Bottom exists: a popup with an anchor opens below it. */
        public Builder popupPosition(PopupPosition position) {
            return this;
        }

        public LoadingPopupView asLoading() {
            return new LoadingPopupView(context);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setAnchor(atView);
            return popupView;
        }
    }
}
