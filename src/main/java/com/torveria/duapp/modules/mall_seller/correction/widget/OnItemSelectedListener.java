/*
 * Callback contract that reports a selected item by its integer position.
 */
package com.torveria.duapp.modules.mall_seller.correction.widget;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
