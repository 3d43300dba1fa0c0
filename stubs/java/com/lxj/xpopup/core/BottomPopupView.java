// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here. Written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

/** A popup whose layout sits at the bottom of the window. */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    /** As in the library, the content sits in a vertical LinearLayout across the window's width. */
    @Override
    protected View wrapImplView(View impl) {
        // No drag-down to dismiss in this stub, unlike XPopup's BottomPopupView.
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(impl);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return container;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
