package com.talrozo.libs;

/**
 * Holds mipmap image resource IDs. ImageUploader's addImageRes and delImageRes attributes can
 * point at images like mf_ic_add_image and mf_ic_image_del.
 */
public final class R$mipmap {
    public static final int img_zwhy = 2131558401;
    public static final int mf_ic_add_image = 2131558402;
    public static final int mf_ic_image_del = 2131558403;
    public static final int mr_tx = 2131558404;

    /**
     * The private constructor prevents instances of this constants holder.
     */
    private R$mipmap() {
    }
}
