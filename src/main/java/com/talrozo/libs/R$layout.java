package com.talrozo.libs;

/**
 * Holds layout resource IDs. Inflating one yields the views whose IDs appear in R$id.
 */
public final class R$layout {
    public static final int item_bottom_bar = 2131427436;
    public static final int mf_activity_web = 2131427472;
    public static final int mf_adapter_image_uploader = 2131427473;
    public static final int mf_titlebar = 2131427474;
    public static final int state_empty_layout = 2131427546;
    public static final int wx_progress_dialog = 2131427573;

    /**
     * The private constructor prevents instances of this constants holder.
     */
    private R$layout() {
    }
}
