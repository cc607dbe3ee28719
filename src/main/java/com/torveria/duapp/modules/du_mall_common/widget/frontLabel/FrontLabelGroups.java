/*
 * Provides one shared static map from a label to a list of labels. It is keyed by object identity,
 * so two distinct label objects with equal contents get separate entries.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel;

import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo;

import java.util.IdentityHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FrontLabelGroups {
    @NotNull
    public static final IdentityHashMap<ProductFrontLabelInfo, List<ProductFrontLabelInfo>> groupsByLabel = new IdentityHashMap<>();
}
