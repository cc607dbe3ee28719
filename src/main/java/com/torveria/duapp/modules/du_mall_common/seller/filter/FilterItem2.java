/*
 * A contract for a selectable filter entry that has a label, a selected flag and a reset.
 */
package com.torveria.duapp.modules.du_mall_common.seller.filter;

import org.jetbrains.annotations.NotNull;

public interface FilterItem2 {
    @NotNull
    String getLabel();

    boolean isSelected();

    void setSelected(boolean selected);

    void reset();
}
