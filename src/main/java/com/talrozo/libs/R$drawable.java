package com.talrozo.libs;

/**
 * Holds drawable resource IDs for this library's backgrounds and shapes.
 */
public final class R$drawable {
    public static final int mf_toast_bg = 2131165401;
    public static final int shape_msg = 2131165492;
    public static final int shape_notify_point = 2131165493;
    public static final int shape_unread = 2131165494;

    /**
     * The private constructor prevents instances of this constants holder.
     */
    private R$drawable() {
    }
}
