/*
 * Configures how a product list builds and handles its items for model type M. It records an
 * optional model class, a fixed source of "other", slots for expose, action and click callbacks,
 * and an ordered list of item funcs. The constructor fills funcs with the default container,
 * image, title, price, sold, discount-price and front-label funcs, and sets clickCallback to
 * ProductClickFunc. eventHandler, actionCallback and exposeCallback start null and are left for
 * callers to assign.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductClickFunc;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductContainerFunc;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductDiscountPriceDefaultFunc;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductFrontLabelDefaultFunc;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductImgDefaultFunc;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductItemFuncHandler;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductPriceDefaultFunc;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductSoldDefaultFunc;
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductTitleDefaultFunc;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductListConfig<M extends BaseProductItemModel> {

    public final boolean flag;
    @NotNull
    public final String source;
    @Nullable
    public final Class<M> modelClass;
    @Nullable
    public ProductItemFuncHandler<M> eventHandler;
    @Nullable
    public Function2<? super M, ? super ValueObserver<M>, Unit> actionCallback;
    @Nullable
    public Function2<? super M, ? super ValueObserver<M>, Unit> exposeCallback;
    @Nullable
    public Function2<? super M, ? super ValueObserver<M>, Unit> clickCallback;
    /**
     * Raw list of item funcs in the order the constructor adds them, with the container func
     * first.
     */
    @NotNull
    public final ArrayList funcs;

    public ProductListConfig() {
        // Mask 7 has bit 1 set, so the no-argument form always leaves modelClass null.
        this(null, 7);
    }

    /**
     * The int is a bit mask of omitted arguments, and only bit 1 is read, for cls; for example, a
     * mask of 0 keeps cls and a mask of 7 drops it.
     */
    public ProductListConfig(Class cls, int i) {
        Class<M> cls2;
        // Bit 1 of the mask means the model class was left out
        if ((i & 1) != 0) {
            cls2 = null;
        } else {
            cls2 = cls;
        }
        this.modelClass = cls2;
        this.flag = false;
        this.source = "other";
        this.clickCallback = new ProductClickFunc<>();
        // funcs starts empty and receives the defaults at index 0, so the defaults make up the
        // whole list in the order added.
        ArrayList funcList = new ArrayList<>();
        this.funcs = funcList;
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new ProductContainerFunc(false, true));
        arrayList.add(new ProductImgDefaultFunc());
        arrayList.add(new ProductTitleDefaultFunc(false, true));
        arrayList.add(new ProductPriceDefaultFunc(false));
        arrayList.add(new ProductSoldDefaultFunc(false));
        arrayList.add(new ProductDiscountPriceDefaultFunc(false));
        arrayList.add(new ProductFrontLabelDefaultFunc(false));
        funcList.addAll(0, arrayList);
    }
}
