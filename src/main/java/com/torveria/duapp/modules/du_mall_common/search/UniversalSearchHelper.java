/*
 * Wraps a generic search-result fragment for one keyword. The constructor stores the keyword and
 * product supplier, then defines the fragment lazily with the keyword as its uniqueId argument.
 * Its first fragment() call builds that fragment at once, passes it the flow bus and product
 * supplier, and sets four other hooks to null. Callers reach the fragment through fragment(),
 * which returns the same cached instance on each call.
 */
package com.torveria.duapp.modules.du_mall_common.search;

import android.os.Bundle;
import android.view.View;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.search.model.FieldShowConfig;
import com.torveria.duapp.modules.du_mall_common.search.ui.UniversalSearchResultFragment;
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusCore;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.DefaultProductItemView;
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductListConfig;
import app.product.list.ProductViewBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商城-商品列表通用搜索结果页辅助类
 */
public final class UniversalSearchHelper<M extends BaseProductItemModel> {

    /**
     * 关键词
     */
    @NotNull
    public final String keyword;
    /**
     * 封装的usfFragment {@link UniversalSearchResultFragment}
     */
    @NotNull
    public final Lazy fragmentLazy;
    /**
     * 设置item的具体视图实现
     */
    @Nullable
    public Function5<NormalModuleAdapter, View, Function2<? super M, ? super ValueObserver<M>, Unit>, Function2<? super M, ? super ValueObserver<M>, Unit>, Function0<FieldShowConfig>, Unit> itemBinder;
    /**
     * item点击事件
     */
    @Nullable
    public Function1<View, Unit> clickHandler;
    /**
     * 当前场景对应的埋点tabId
     */
    @NotNull
    public final String tabId = "3";
    /**
     * 商品数据提供者
     */
    @Nullable
    public final Function0<ProductListConfig<M>> productProvider;
    /**
     * 设置item的具体视图实现
     */
    @Nullable
    public Function0<ProductViewBuilder<M, DefaultProductItemView<M>>> fragmentFactory;

    public UniversalSearchHelper(@Nullable FlowBusCore flowBus, @NotNull String keyword, @Nullable Function0<ProductListConfig<M>> productProviderOfNullable) {
        this.keyword = keyword;
        this.productProvider = productProviderOfNullable;
        // NONE mode does no locking. It is only safe here because the constructor's own fragment()
        // call creates the instance on the constructing thread.
        this.fragmentLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            // The result page's view model reads its uniqueId from the arguments and takes only the
            // flow-bus events that carry it: the keyword (the search's request id).
            UniversalSearchResultFragment<M> fragment = new UniversalSearchResultFragment<M>();
            // Arguments are set while the fragment is still new and unattached, which Android
            // requires for setArguments.
            Bundle arguments = new Bundle();
            arguments.putString("uniqueId", keyword);
            fragment.setArguments(arguments);
            return fragment;
        });
        // fragmentLazy must already be assigned before this line. This first call runs the lambda
        // above, and every later call reuses that instance.
        fragment().setFlowBus(flowBus);
        fragment().setProductFactory(productProviderOfNullable);
        // These four hooks always start as null. To supply them, call the setters on fragment()
        // after construction.
        fragment().setItemViewFactory(null);
        fragment().setAdapterConfigurator(null);
        fragment().setViewBoundListener(null);
        fragment().setViewModelListener(null);
    }

    @NotNull
    public final UniversalSearchResultFragment<M> fragment() {
        // This unchecked cast holds because the lazy lambda only ever builds a
        // UniversalSearchResultFragment.
        return (UniversalSearchResultFragment<M>) fragmentLazy.getValue();
    }

    /**
     * 不支持无参构造，总是抛出异常
     */
    @JvmOverloads
    public UniversalSearchHelper() {
        // throw null raises a NullPointerException, so no instance can be made without arguments.
        throw null;
    }
}
