/*
 * Adapts up to two optional Kotlin functions to ProductFuncListener. onShow and onHide each pass
 * the model and observer to their own function, and each does nothing when that function is null.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductFuncCallbacks<M extends BaseProductItemModel> implements ProductFuncListener<M> {
    /**
     * When this is null, hide events are ignored.
     */
    @Nullable
    public final Function2<M, ValueObserver<M>, Unit> hideCallback;
    @Nullable
    public final Function2<M, ValueObserver<M>, Unit> showCallback;

    /**
     * Argument order matters: the first function becomes the hide callback and the second becomes
     * the show callback, the reverse of the order in which the listener declares its methods.
     */
    public ProductFuncCallbacks(@Nullable Function2<? super M, ? super ValueObserver<M>, Unit> function2, @Nullable Function2<? super M, ? super ValueObserver<M>, Unit> function22) {
        this.hideCallback = (Function2<M, ValueObserver<M>, Unit>) (Function2) function2;
        this.showCallback = (Function2<M, ValueObserver<M>, Unit>) (Function2) function22;
    }

    @Override // com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncListener
    public final void onShow(@NotNull M m, @NotNull ValueObserver<M> valueObserver) {
        Function2<M, ValueObserver<M>, Unit> function2 = this.showCallback;
        if (function2 != null) {
            function2.invoke(m, valueObserver);
        }
    }

    @Override // com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncListener
    public final void onHide(@NotNull M m, @NotNull ValueObserver<M> valueObserver) {
        Function2<M, ValueObserver<M>, Unit> function2 = this.hideCallback;
        if (function2 != null) {
            function2.invoke(m, valueObserver);
        }
    }
}
