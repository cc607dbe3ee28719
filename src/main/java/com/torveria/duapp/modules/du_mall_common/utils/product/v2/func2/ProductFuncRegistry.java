/*
 * On construction, builds a map of five product function factories keyed by type. Each factory's
 * getPair entry goes into a LinkedHashMap, so iteration follows the order of the factory array.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2;

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ProductFuncRegistry<M extends BaseProductItemModel, V extends ProductItemView<M>> {
    @NotNull
    public final LinkedHashMap funcMap;

    public ProductFuncRegistry() {
        ProductFuncFactory[] productFuncFactoryArr = {new ProductRootFuncFactory(), new ImageFuncFactory(), new ProductTitleDefaultFuncFactory(), new ProductFrontLabelDefaultFuncFactory(), new BottomInfoFuncFactory()};
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        // The bound 5 equals the array length, so adding a factory means changing both. If two
        // factories shared a type, the later entry would replace the earlier one in the map.
        while (i2 < 5) {
            ProductFuncFactory productFuncFactory = productFuncFactoryArr[i2];
            i2++;
            arrayList.add(productFuncFactory.getPair());
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        MapsKt.toMap(arrayList, linkedHashMap);
        this.funcMap = linkedHashMap;
    }
}
