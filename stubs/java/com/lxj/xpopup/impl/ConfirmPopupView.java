// Stand-in for XPopup (com.lxj.xpopup), which no registry serves here. Written from the app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Title, content, and a cancel and a confirm button; each button dismisses, then runs its listener. */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * dp);
        card.setPadding(pad, pad, pad, (int) (8 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        card.setBackground(bg);
        tv_title = text(context, title, 18);
        tv_content = text(context, content, 15);
        tv_cancel = text(context, "取消", 16);
        tv_confirm = text(context, "确定", 16);
        tv_confirm.setTextColor(0xFF1F8FFF);
        for (TextView t : new TextView[]{tv_title, tv_content}) {
            t.setVisibility(TextUtils.isEmpty(t.getText()) ? GONE : VISIBLE);
            t.setPadding(0, 0, 0, (int) (12 * dp));
            card.addView(t);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        for (TextView t : new TextView[]{tv_cancel, tv_confirm}) {
            t.setPadding(pad, (int) (12 * dp), 0, (int) (12 * dp));
            buttons.addView(t);
        }
        card.addView(buttons);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        // dismiss() runs before the listener, so the listener already finds isShow() false. The
        // library's ConfirmPopupView calls the confirm or cancel listener first and only then
        // dismisses.
        tv_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        card.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        return card;
    }

    private static TextView text(Context context, CharSequence s, float sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(0xFF333333);
        return t;
    }
}
