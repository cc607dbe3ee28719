/*
 * Turns finance DSL or delivery data into a marketing banner inside a caller's FrameLayout.
 * showDslBanner builds virtual trees from the DSL model through the DSL service and wraps them,
 * with the model's dynamic data, into a DslDeliverModel. showBanner then extracts the banner info,
 * fills a new FinanceMarketingBannerView and makes it the layout's only child.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.content.Context;
import android.widget.FrameLayout;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService;
import com.torveria.duapp.modules.financialstagesdk.model.DslDeliverModel;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceMarketingBannerModel;
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FinanceMarketingBannerView;
import com.torveria.duapp.modules.financialstagesdk.utils.extension.FinanceViewExt;

import app.dsl.DslServiceHolder;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FinanceBannerHelper {
   
   public static void showDslBanner(@NotNull Context ctx, @Nullable DslModel model, @NotNull FrameLayout layout, @Nullable String bizLine, @Nullable String bizScene, @Nullable String abValue) {
      ArrayList shadowTrees = ((IDslService) DslServiceHolder.dslService.getValue()).buildVirtualTree(model);
      Map modelData;
      if (model != null) {
         modelData = model.getDynamicdatas();
      } else {
         modelData = null;
      }
      
      Map dynamicData;
      // Missing dynamic data becomes an empty map, so DslDeliverModel never receives null for it.
      if (modelData == null) {
         dynamicData = MapsKt.emptyMap();
      } else {
         dynamicData = modelData;
      }
      
      showBanner(ctx, new DslDeliverModel(shadowTrees, dynamicData), layout, bizLine, bizScene, abValue);
   }
   
   public static void showBanner(@NotNull Context ctx, @Nullable DslDeliverModel deliverModel, @NotNull FrameLayout layout, @Nullable String bizLine, @Nullable String bizScene, @Nullable String abValue) {
      FinancePopWindowModel fin = null;
      
      if (deliverModel != null) {
         fin = deliverModel.fetchBannerInfoDTO();
      }
      
      // Without banner info nothing changes: the layout keeps its previous children and
      // visibility.
      if (fin != null) {
         FinanceMarketingBannerView bannerView = new FinanceMarketingBannerView(ctx);
         OperationInfo operationInfo;
         // The operation SPM object is serialized to JSON, or null when operation info is absent,
         // and goes into the banner model with the biz line. bizScene and abValue are passed to
         // update separately.
         bannerView.update(new FinanceMarketingBannerModel(fin.loanDialogImgUrl(), fin.loanDialogRouterUrl(), bizLine,
               GsonHelper.toJson((operationInfo = fin.getOperationInfo()) != null
               ? operationInfo.getOperationSpmObject() : null)), bizScene, abValue);
         layout.removeAllViews();
         FinanceViewExt.addChildView(layout, bannerView, true, false, 0, 0, 0);
         // 0 is View.VISIBLE, so the layout is shown only once the new banner has replaced its old
         // content.
         layout.setVisibility(0);
      }
   }
}
