// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here. Written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;

/** A popup whose layout hangs below the builder's atView, from its left edge (centred without one). */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        // This stub always hangs the layout below atView; XPopup can open it above when space
        // below runs short.
        return popupInfo.atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START;
    }

    @Override
    protected void placeImplView() {
        View atView = popupInfo.atView;
        if (atView == null) return;
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(self);
        LayoutParams lp = (LayoutParams) popupImplView.getLayoutParams();
        lp.leftMargin = Math.max(0, at[0] - self[0]);
        lp.topMargin = Math.max(0, at[1] - self[1] + atView.getHeight());
        popupImplView.setLayoutParams(lp);
    }
}
