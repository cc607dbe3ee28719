/*
 * Shared state for the product image collapse: measured scale and offsets, plus the expanded flag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper;

public final class CollapseTransformParams {
    public float scale;
    public float offsetX;
    public float offsetY;
    public boolean expanded;
}
