/*
 * Assembles a product item view from a model class, a view factory and a registry of function
 * factories. The constructor installs a ProductJumpAction as the click handler, a new registry and
 * a default config. Callers then set callbacks and register factories before calling createView.
 * createView turns each registered factory into a function using the current defaultParams, asks
 * the view factory for a view with the same params, and binds the functions, callbacks and click
 * handler to that view.
 */
package app.product.list;

import android.content.Context;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncCallbacks;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncConfig;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncFactory;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncRegistry;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductJumpAction;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.DefaultProductItemView;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemViewFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商品视图的统一构建工具类
 */
public final class ProductViewBuilder<M extends BaseProductItemModel, V extends ProductItemView<M>> {

    public final @NotNull Class<M> modelClass;
    public final @NotNull ProductItemViewFactory viewFactory;

    public final @NotNull ProductFuncRegistry<M, V> funcRegistry;

    /**
     * This value is read when createView runs, so changes made after construction affect both the
     * created functions and the view.
     */
    public @NotNull ProductFuncConfig defaultParams;

    /**
     * 扩展回调
     */
    public @Nullable ProductFuncCallbacks viewConfig;
    /**
     * bindCallback and exposeCallback are read only while viewConfig is still null during
     * createView. Once a callbacks object exists, later changes to these two fields have no
     * effect.
     */
    public @Nullable Function2<? super M, ? super ValueObserver<M>, Unit> bindCallback;
    public @Nullable Function2<? super M, ? super ValueObserver<M>, Unit> exposeCallback;
    public @Nullable Function2<? super M, ? super ValueObserver<M>, Unit> clickHandler;

    @kotlin.Deprecated(message = "\u4e0d\u8981\u4f7f\u7528\u6784\u9020\u65b9\u6cd5\u521b\u5efa\uff0c\u66ff\u6362\u4e3aMallProductBuilderV2.create()\u521b\u5efa")
    public ProductViewBuilder(@NotNull Class<M> modelClass, @NotNull ProductItemViewFactory viewFactory) {
        this.modelClass = modelClass;
        this.viewFactory = viewFactory;
        this.clickHandler = new ProductJumpAction<>();
        this.funcRegistry = new ProductFuncRegistry<>();
        this.defaultParams = new ProductFuncConfig("Unknown", false, true, true, false);
    }

    public @NotNull V createView(@NotNull Context context) {
        // The callbacks object is created lazily and then cached, so the first createView call
        // fixes the bind and expose callbacks that every later view receives.
        if (viewConfig == null) {
            viewConfig = new ProductFuncCallbacks<>(bindCallback, exposeCallback);
        }
        ProductFuncConfig params = defaultParams;
        // The functions are handed to the view in the map's iteration order, which for a
        // LinkedHashMap is normally insertion order.
        LinkedHashMap<?, ?> factories = funcRegistry.funcMap;
        ArrayList functions = new ArrayList<>(factories.size());
        for (Map.Entry<?, ?> entry : factories.entrySet()) {
            functions.add(((ProductFuncFactory) entry.getValue()).createFunc(params));
        }
        DefaultProductItemView view = viewFactory.createView(context, defaultParams);
        view.bindItems(functions, viewConfig, clickHandler);
        // This cast is unchecked. The factory returns a DefaultProductItemView, so the caller's V
        // must be a type that this view actually is, or a ClassCastException surfaces where the
        // caller uses the result as V.
        return (V) view;
    }
}
