package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Puts a guide view into this container. With allowRepeat false, nothing is added while a view of
 * the same class is already there; isInner lays the view out across the container's width.
 */
fun ViewGroup.setLightningEffect(view: View, isInner: Boolean, allowRepeat: Boolean) {
    if (!allowRepeat && children.any { it.javaClass == view.javaClass }) return
    val width = if (isInner) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    addView(view, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
}
