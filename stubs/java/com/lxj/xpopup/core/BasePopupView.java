// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here. Written from the app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A popup: a full-window layer added to the activity's decor view, holding the layout of
 * getImplLayoutId() (popupImplView). The layer dims the screen (hasShadowBg), dismisses on a touch
 * outside the layout and on back when the options say so. onCreate() runs once, on the first show().
 * dismiss() hides the layer at once; it is removed, and onDismiss runs, on the next main-loop turn.
 */
public abstract class BasePopupView extends FrameLayout {
    private enum Status { SHOW, DISMISSING, DISMISS }

    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    /** The child of this layer that holds popupImplView: the content itself or its container. */
    private View content;
    private Status status = Status.DISMISS;
    private boolean created;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable afterDismiss = this::doAfterDismiss;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (popupInfo.dismissOnBackPressed) dismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout shown in the popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's content; by default inflates getImplLayoutId(). */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** What the layer holds: the content itself, or a container around it (BottomPopupView's). */
    protected View wrapImplView(View impl) {
        return impl;
    }

    /** Where the content sits in the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Runs once, after popupImplView is created and the popup is on screen: bind views here. */
    protected void onCreate() {}

    /** Runs each time the popup is shown. */
    protected void onShow() {}

    /** Runs after the popup has left the screen. */
    protected void onDismiss() {}

    public boolean isShow() {
        return status == Status.SHOW;
    }

    /**
     * No show or dismiss animation in this stub, unlike XPopup, which animates the popup in and
     * out.
     */
    public BasePopupView show() {
        if (status == Status.SHOW) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        handler.removeCallbacks(afterDismiss);
        if (getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        setVisibility(VISIBLE);
        status = Status.SHOW;
        if (!created) {
            created = true;
            popupImplView = createImplView();
            content = wrapImplView(popupImplView);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            if (lp == null) lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = getPopupGravity();
            addView(content, lp);
            if (popupInfo.moveUpToKeyboard) {
                ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
                    v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
                    return insets;
                });
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        placeImplView();
        if (activity instanceof ComponentActivity) {
            backCallback.remove();
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        backCallback.setEnabled(true);
        onShow();
        return this;
    }

    /** Positions the content each time it is shown (AttachPopupView places it at its anchor). */
    protected void placeImplView() {}

    /**
     * XPopup runs onDismiss only after its dismiss animation ends; this stub has no animation to
     * wait for.
     */
    public void dismiss() {
        if (status != Status.SHOW) return;
        status = Status.DISMISSING;
        setVisibility(GONE);
        backCallback.setEnabled(false);
        backCallback.remove();
        handler.post(afterDismiss);
    }

    private void doAfterDismiss() {
        if (status != Status.DISMISSING) return;
        status = Status.DISMISS;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    /** A touch that no view of the content took: outside the content it may dismiss or pass through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View impl = content;
        boolean outside = impl == null || event.getX() < impl.getLeft() || event.getX() > impl.getRight()
                || event.getY() < impl.getTop() || event.getY() > impl.getBottom();
        if (!outside) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) dismiss();
        return !popupInfo.isTouchThrough;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
