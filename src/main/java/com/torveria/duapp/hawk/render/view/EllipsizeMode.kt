/*
 * Pairs each integer key with the Android truncation mode it maps to; Clip has no truncation, so
 * its value is null.
 */
package com.torveria.duapp.hawk.render.view

import android.text.TextUtils

enum class EllipsizeMode(val key: Int, val value: TextUtils.TruncateAt?) {
    Clip(0x0000, null),
    Head(0x0001, android.text.TextUtils.TruncateAt.START),
    Tail(0x0002, android.text.TextUtils.TruncateAt.END),
    Middle(0x0003, android.text.TextUtils.TruncateAt.MIDDLE);

    companion object {

    }
}
