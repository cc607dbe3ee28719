/*
 * Adapts two optional function callbacks to ProductItemEventListener. The first constructor
 * argument handles expose events and the second handles action events. Each event method passes
 * the model and view to its callback and does nothing when that callback is null.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductItemFuncHandler<M extends BaseProductItemModel> implements ProductItemEventListener<M> {

    @Nullable
    public final Function2<M, ValueObserver<M>, Unit> exposeCallback;
    @Nullable
    public final Function2<M, ValueObserver<M>, Unit> actionCallback;

    /**
     * The order is expose, then action, which is the reverse of the field order in
     * ProductListConfig, so arguments taken from there must be swapped.
     */
    public ProductItemFuncHandler(@Nullable Function2<? super M, ? super ValueObserver<M>, Unit> function2, @Nullable Function2<? super M, ? super ValueObserver<M>, Unit> function22) {
        // The casts drop the wildcards so invoke can be called with M and its observer directly;
        // the callbacks only take these as inputs.
        this.exposeCallback = (Function2<M, ValueObserver<M>, Unit>) (Function2) function2;
        this.actionCallback = (Function2<M, ValueObserver<M>, Unit>) (Function2) function22;
    }

    @Override
    public void onAction(@NotNull M m, @NotNull ValueObserver<M> view) {
        Function2<M, ValueObserver<M>, Unit> function2 = this.actionCallback;
        if (function2 != null) {
            function2.invoke(m, view);
        }
    }

    @Override
    public void onExpose(@NotNull M m, @NotNull ValueObserver<M> view) {
        Function2<M, ValueObserver<M>, Unit> function2 = this.exposeCallback;
        if (function2 != null) {
            function2.invoke(m, view);
        }
    }
}
