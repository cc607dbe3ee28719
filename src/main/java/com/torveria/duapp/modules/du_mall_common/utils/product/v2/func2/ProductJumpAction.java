/*
 * Starts a product jump from an item model. When invoked with a model and a ValueObserver, it
 * resolves an activity from the observer. It then gathers ids, source name, auction info, a
 * preview model, detail extras and ad info from the model into a MallProductJumpModel, which it
 * hands to MallProductJumpNavigator.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig2;

import com.torveria.duapp.common.component.module.ValueObserver;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_common.helper.PmPreviewModelFactory;
import com.torveria.duapp.modules.du_mall_common.model.ProductAuctionModel;
import com.torveria.duapp.modules.du_mall_common.model.product.PmPreviewModel;
import com.torveria.duapp.modules.du_mall_common.router.MallProductJumpNavigator;
import com.torveria.duapp.modules.du_mall_common.router.model.MallProductJumpModel;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductJumpAction<M extends BaseProductItemModel> implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view;
        AppCompatActivity activity;
        BaseProductItemModel baseProductItemModel = (BaseProductItemModel) obj;
        ValueObserver valueObserver = (ValueObserver) obj2;
        // The observer has to be a View itself; otherwise no activity can be found.
        if (valueObserver instanceof View) {
            view = (View) valueObserver;
        } else {
            view = null;
        }
        if (view != null) {
            activity = ViewExtensionKt.requireActivity(view);
        } else {
            activity = null;
        }
        // Without an activity, debug builds throw IllegalStateException and release builds skip
        // navigation silently. Either way, Unit is returned.
        if (activity == null) {
            if (AppConfig2.isDebug) {
                throw new IllegalStateException("context 获取失败");
            }
        } else {
            int itemType = baseProductItemModel.getItemType();
            long spuId = baseProductItemModel.getSpuId();
            long validSkuId = baseProductItemModel.getValidSkuId();
            long propertyValueId = baseProductItemModel.getPropertyValueId();
            String sourceName = baseProductItemModel.getSourceName();
            ProductAuctionModel auctionInfo = baseProductItemModel.getAuctionInfo();
            String realLoadUrl = baseProductItemModel.getRealLoadUrl();
            String logoUrl = baseProductItemModel.getLogoUrl();
            // A null logo URL is passed as an empty string.
            PmPreviewModel buildPreviewModel = PmPreviewModelFactory.buildPreviewModel(realLoadUrl, logoUrl == null ? "" : logoUrl);
            // Detail extras are passed as a JSON string, which is empty when toJson returns null.
            String extJson = GsonHelper.toJson(baseProductItemModel.getDetailExtMap());
            if (extJson == null) {
                extJson = "";
            }
            Long snsTopMediaId = baseProductItemModel.getSnsTopMediaId();
            String transformTransAdInfo = MallProductJumpModel.Companion.transformTransAdInfo(baseProductItemModel.getAdResult());
            // The fixed arguments (0, the empty string, -1, false and the nulls) are the same for
            // every item; only the values gathered above vary.
            MallProductJumpNavigator.navigate(activity, itemType, new MallProductJumpModel(spuId, validSkuId, sourceName, propertyValueId, 0, "", -1L, false, auctionInfo, null, null, buildPreviewModel, null, null, false, extJson, snsTopMediaId, transformTransAdInfo));
        }
        return Unit.INSTANCE;
    }
}
