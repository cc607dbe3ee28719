/*
 * Base class for each product item function. It keeps the config given at construction and a
 * nullable view of type V. Subclasses implement bindModel, which receives a model, and layout,
 * which receives the ConstraintLayout root.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ProductFunc<M extends BaseProductItemModel, V extends ProductItemView<M>> {

    @NotNull
    public final ProductFuncConfig config;
    @Nullable
    public V view;

    public ProductFunc(@NotNull ProductFuncConfig config) {
        this.config = config;
    }

    public abstract void bindModel(@NotNull M model);

    public abstract void layout(@NotNull ConstraintLayout root);
}
