// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here. Written from the app's calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Hears a popup's life: created once (its views bound), and dismissed (removed from the screen). */
public interface XPopupCallback {
    /**
     * This stub has only two hooks; XPopup's interface has more, such as onShow.
     */
    void onCreated(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
