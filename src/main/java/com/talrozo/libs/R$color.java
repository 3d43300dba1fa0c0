package com.talrozo.libs;

/**
 * Holds color resource IDs. Use them through the resource system to get the actual color values.
 */
public final class R$color {
    public static final int bbl_999999 = 2131034152;
    public static final int bbl_ff0000 = 2131034153;
    public static final int c_fb = 2131034163;
    public static final int white = 2131034812;

    /**
     * The private constructor prevents instances; only the static fields are used.
     */
    private R$color() {
    }
}
