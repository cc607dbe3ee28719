/*
 * Default click action for a product item. It resolves the activity that hosts the item view and
 * builds a preview model from the item's load URL and logo. It then navigates to the product page
 * for the item's type through MallProductJumpNavigator. When no activity is found, it throws in
 * debuggable builds and otherwise does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.debug.EnvFlags;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.du_mall_common.helper.PmPreviewModelFactory;
import com.torveria.duapp.modules.du_mall_common.model.product.PmPreviewModel;
import com.torveria.duapp.modules.du_mall_common.router.MallProductJumpNavigator;
import com.torveria.duapp.modules.du_mall_common.router.model.MallProductJumpModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductClickFunc<M extends BaseProductItemModel> implements Function2<M, ValueObserver<M>, Unit> {
    @Override
    public Unit invoke(M model, ValueObserver<M> view) {
        AppCompatActivity appCompatActivity;
        // A ValueObserver that is not a View yields no activity and takes the failure branch.
        if (view instanceof View) {
            appCompatActivity = ViewExtensionKt.requireActivity((View) view);
        } else {
            appCompatActivity = null;
        }
        if (appCompatActivity == null) {
            // Release builds skip the navigation silently and still return Unit.
            if (EnvFlags.debuggable) {
                throw new IllegalStateException("context 获取失败");
            }
        } else {
            String logoUrl = model.getLogoUrl();
            // A null logo URL is passed as an empty string.
            PmPreviewModel previewModel = PmPreviewModelFactory.buildPreviewModel(model.getRealLoadUrl(), logoUrl == null ? "" : logoUrl);
            // The arguments other than the ids, source, auction and preview keep the model's defaults.
            MallProductJumpNavigator.navigate(appCompatActivity, model.getItemType(), new MallProductJumpModel(model.getSpuId(), model.getValidSkuId(), model.getSourceName(), model.getPropertyValueId(), 0, "", -1L, false, model.getAuctionInfo(), null, null, previewModel, null, null, false, "", null, null));
        }
        return Unit.INSTANCE;
    }
}
