/*
 * Holds the state tied to one product item view. The view and an item list are fixed at
 * construction; the root layout, function listener, GIF model, front-label helper, observer
 * callback and current model are open slots. Those slots start null until something assigns them.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.utils.gifhelper.GifModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncListener;
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductItemViewState<M extends BaseProductItemModel, V extends ProductItemView<M>> {
    @NotNull
    public final V view;
    /**
     * Raw ArrayList that starts empty; the reference is final but its contents can change.
     */
    @NotNull
    public final ArrayList items;
    @Nullable
    public ConstraintLayout root;
    @Nullable
    public ProductFuncListener<M> binder;
    @Nullable
    public GifModel gifHelper;
    @Nullable
    public ProductFrontLabelHelper frontLabelHelper;
    @Nullable
    public Function2<? super M, ? super ValueObserver<M>, Unit> listener;
    @Nullable
    public M model;

    public ProductItemViewState(@NotNull V v) {
        this.view = v;
        this.items = new ArrayList();
    }
}
