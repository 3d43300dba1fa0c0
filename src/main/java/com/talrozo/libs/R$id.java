package com.talrozo.libs;

/**
 * Holds view and enum-value IDs. Code that looks up a view by one of these IDs needs a layout that
 * declares the matching ID.
 */
public final class R$id {
    /**
     * These eight direction names share the naming of gradientOrientation values. As IDs they are
     * plain integers, unrelated to the index an orientation attribute stores.
     */
    public static final int BL_TR = 2131230721;
    public static final int BOTTOM_TOP = 2131230724;
    public static final int BR_TL = 2131230725;
    public static final int LEFT_RIGHT = 2131230734;
    public static final int RIGHT_LEFT = 2131230738;
    public static final int TL_BR = 2131230745;
    public static final int TOP_BOTTOM = 2131230746;
    public static final int TR_BL = 2131230749;
    public static final int bottom = 2131230850;
    public static final int center = 2131230888;
    public static final int close = 2131230911;
    public static final int emptyStatusTextView = 2131230983;
    public static final int image = 2131231060;
    public static final int ivLeftImage = 2131231109;
    public static final int ivNoData = 2131231115;
    public static final int ivRightImage = 2131231120;
    public static final int ivRightImage2 = 2131231121;
    public static final int ivRightImage3 = 2131231122;
    public static final int iv_icon = 2131231128;
    public static final int left = 2131231151;
    public static final int lottieView = 2131231212;
    public static final int right = 2131231403;
    public static final int tvLeftText = 2131231597;
    public static final int tvMsg = 2131231602;
    public static final int tvRightText = 2131231615;
    public static final int tvTitle = 2131231622;
    /**
     * The order of these fields does not follow their numeric values; top has a smaller ID than
     * tvLeftText. Never rely on field order to infer an ID.
     */
    public static final int top = 2131231555;
    public static final int tv_msg = 2131231637;
    public static final int tv_point = 2131231639;
    public static final int tv_text = 2131231642;
    public static final int tv_unred_num = 2131231645;
    public static final int webViewParent = 2131231683;

    /**
     * The private constructor prevents instances of this constants holder.
     */
    private R$id() {
    }
}
