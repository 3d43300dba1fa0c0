package com.talrozo.libs.utils.common.anim

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * An item animator for lists that must not animate; the caller sets the durations to 0 and turns
 * change animations off.
 */
class DefaultItemNoAnimAnimator : DefaultItemAnimator()
