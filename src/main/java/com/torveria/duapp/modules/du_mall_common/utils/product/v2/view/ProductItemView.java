/*
 * Defines what a product item view must offer: it observes values of model type M, acts as a
 * Callback2, and exposes a nullable root layout and a front-label helper that can be read and
 * replaced.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper;

import callback2.Callback2;

import org.jetbrains.annotations.Nullable;

public interface ProductItemView<M extends BaseProductItemModel> extends ValueObserver<M>, Callback2 {

    @Nullable
    ConstraintLayout getRoot();

    @Nullable
    ProductFrontLabelHelper getProductFrontLabelHelper();

    /**
     * Null is accepted, so code reading getProductFrontLabelHelper must handle a missing helper.
     */
    void setProductFrontLabelHelper(@Nullable ProductFrontLabelHelper productFrontLabelHelper);
}
