/*
 * Handles the response of a goods photo search and writes it into MerGoodsPhotoSearchActivity. A
 * business error or a null response makes the activity run onRefresh2. A non-null response is
 * stored in the activity's searchModel and onLoadMore runs. Then the product name, image name and
 * button title go into the bound views, the category and brand rows appear when matching tips
 * exist, and the product image goes to the photo selector view. Every view update reads the
 * activity's binding field, so the binding has to be set before a response arrives.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management;

import android.widget.TextView;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.extension.TextViewExtensionsKt;
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellerGoodsPhotoSearchBinding;
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MGMCategoryTipsModel;
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MGMProductImageModel;
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MGMProductInfoModel;
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MerGoodsSearchModel;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

/**
 * The ToastErrorCallback superclass gets the activity through the constructor, and the same
 * activity is kept in a field so that results can be written straight into its fields and views.
 */
public final class GoodsPhotoSearchCallback extends ToastErrorCallback<MerGoodsSearchModel> {

    /**
     * Target of every result; this callback reads and writes its searchModel and binding fields
     * directly.
     */
    public final MerGoodsPhotoSearchActivity activity;

    public GoodsPhotoSearchCallback(MerGoodsPhotoSearchActivity merGoodsPhotoSearchActivity) {
        super(merGoodsPhotoSearchActivity);
        this.activity = merGoodsPhotoSearchActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // The superclass handling runs first, then onRefresh2 lets the activity react to the
        // failed search.
        super.onBzError(simpleErrorMsg);
        this.activity.onRefresh2();
    }

    @Override
    public final void onSuccess(MerGoodsSearchModel merGoodsSearchModel) {
        // The superclass success handling runs before anything is written into the activity.
        super.onSuccess(merGoodsSearchModel);
        MerGoodsPhotoSearchActivity merGoodsPhotoSearchActivity = this.activity;
        // A null body is treated like an error: onRefresh2 runs and no view is touched.
        if (merGoodsSearchModel == null) {
            merGoodsPhotoSearchActivity.onRefresh2();
            return;
        }
        // The model is stored before onLoadMore runs and then read back from the field, so the
        // views show whatever searchModel holds once onLoadMore returns, not necessarily the
        // response object itself.
        merGoodsPhotoSearchActivity.searchModel = merGoodsSearchModel;
        merGoodsPhotoSearchActivity.onLoadMore();
        MerGoodsSearchModel merGoodsSearchModel2 = merGoodsPhotoSearchActivity.searchModel;
        // If searchModel is null after onLoadMore, no view is updated.
        if (merGoodsSearchModel2 != null) {
            ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding = merGoodsPhotoSearchActivity.binding;
            if (activitySellerGoodsPhotoSearchBinding == null) {
                activitySellerGoodsPhotoSearchBinding = null;
            }
            TextView textView = activitySellerGoodsPhotoSearchBinding.tvProductTitle;
            MGMProductInfoModel productInfo = merGoodsSearchModel2.getProductInfo();
            // When productInfo is missing the title is set to null, which leaves the TextView
            // empty; the image title below follows the same rule.
            textView.setText(productInfo != null ? productInfo.getName() : null);
            ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding2 = merGoodsPhotoSearchActivity.binding;
            if (activitySellerGoodsPhotoSearchBinding2 == null) {
                activitySellerGoodsPhotoSearchBinding2 = null;
            }
            // highlightFirstStar is given the title view only after its new text is set, and the
            // image title gets the same treatment.
            TextViewExtensionsKt.highlightFirstStar(activitySellerGoodsPhotoSearchBinding2.tvProductTitle);
            ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding3 = merGoodsPhotoSearchActivity.binding;
            if (activitySellerGoodsPhotoSearchBinding3 == null) {
                activitySellerGoodsPhotoSearchBinding3 = null;
            }
            TextView textView2 = activitySellerGoodsPhotoSearchBinding3.tvImageTitle;
            MGMProductImageModel productImage = merGoodsSearchModel2.getProductImage();
            textView2.setText(productImage != null ? productImage.getName() : null);
            ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding4 = merGoodsPhotoSearchActivity.binding;
            if (activitySellerGoodsPhotoSearchBinding4 == null) {
                activitySellerGoodsPhotoSearchBinding4 = null;
            }
            TextViewExtensionsKt.highlightFirstStar(activitySellerGoodsPhotoSearchBinding4.tvImageTitle);
            ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding5 = merGoodsPhotoSearchActivity.binding;
            if (activitySellerGoodsPhotoSearchBinding5 == null) {
                activitySellerGoodsPhotoSearchBinding5 = null;
            }
            // The search button label comes from the model's button title.
            activitySellerGoodsPhotoSearchBinding5.tvSearch.setText(merGoodsSearchModel2.getButtonTitle());
            // first category tip of type 1
            MGMCategoryTipsModel next2 = null;
            MGMProductInfoModel productInfo2 = merGoodsSearchModel2.getProductInfo();
            List<MGMCategoryTipsModel> categoryTips2;
            // Linear scan that stops at the first tip whose type is 1. next2 stays null when
            // productInfo or its tip list is missing, the list is empty, or nothing matches; for
            // tips of types [2, 1, 1] the second tip is chosen.
            if (!(productInfo2 == null || (categoryTips2 = productInfo2.getCategoryTips()) == null)) {
                Iterator<MGMCategoryTipsModel> it2 = categoryTips2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it2.next();
                    if (next2.getType() == 1) {
                        break;
                    }
                }
            }
            // The category row is only made visible (0 is View.VISIBLE) when a type 1 tip exists;
            // with no match its visibility is left as it was.
            if (next2 != null) {
                ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding6 = merGoodsPhotoSearchActivity.binding;
                if (activitySellerGoodsPhotoSearchBinding6 == null) {
                    activitySellerGoodsPhotoSearchBinding6 = null;
                }
                activitySellerGoodsPhotoSearchBinding6.clCategory.setVisibility(0);
                ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding7 = merGoodsPhotoSearchActivity.binding;
                if (activitySellerGoodsPhotoSearchBinding7 == null) {
                    activitySellerGoodsPhotoSearchBinding7 = null;
                }
                activitySellerGoodsPhotoSearchBinding7.tvCategoryName.setText(next2.getTitle());
                ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding8 = merGoodsPhotoSearchActivity.binding;
                // Tapping the category row runs a SelectCategoryAction bound to this activity.
                ViewExtensionKt.setDefaultClickListener((activitySellerGoodsPhotoSearchBinding8 == null ? null : activitySellerGoodsPhotoSearchBinding8).clCategory, new SelectCategoryAction(merGoodsPhotoSearchActivity));
            }
            // first category tip of type 2
            MGMCategoryTipsModel next3 = null;
            MGMProductInfoModel productInfo3 = merGoodsSearchModel2.getProductInfo();
            List<MGMCategoryTipsModel> categoryTips3;
            // Same first-match scan, this time for type 2, whose tip drives the brand row instead
            // of the category row.
            if (!(productInfo3 == null || (categoryTips3 = productInfo3.getCategoryTips()) == null)) {
                Iterator<MGMCategoryTipsModel> it3 = categoryTips3.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        next3 = null;
                        break;
                    }
                    next3 = it3.next();
                    if (next3.getType() == 2) {
                        break;
                    }
                }
            }
            if (next3 != null) {
                ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding9 = merGoodsPhotoSearchActivity.binding;
                if (activitySellerGoodsPhotoSearchBinding9 == null) {
                    activitySellerGoodsPhotoSearchBinding9 = null;
                }
                // Brand row shown and titled only when a type 2 tip was found.
                activitySellerGoodsPhotoSearchBinding9.clBrand.setVisibility(0);
                ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding10 = merGoodsPhotoSearchActivity.binding;
                if (activitySellerGoodsPhotoSearchBinding10 == null) {
                    activitySellerGoodsPhotoSearchBinding10 = null;
                }
                activitySellerGoodsPhotoSearchBinding10.tvBrandName.setText(next3.getTitle());
                ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding11 = merGoodsPhotoSearchActivity.binding;
                // Tapping the brand row runs a SelectBrandAction bound to this activity.
                ViewExtensionKt.setDefaultClickListener((activitySellerGoodsPhotoSearchBinding11 == null ? null : activitySellerGoodsPhotoSearchBinding11).clBrand, new SelectBrandAction(merGoodsPhotoSearchActivity));
            }
            MGMProductImageModel productImage2 = merGoodsSearchModel2.getProductImage();
            // The photo selector view is only updated when the model carries a product image;
            // otherwise it keeps its previous content.
            if (productImage2 != null) {
                ActivitySellerGoodsPhotoSearchBinding activitySellerGoodsPhotoSearchBinding12 = merGoodsPhotoSearchActivity.binding;
                (activitySellerGoodsPhotoSearchBinding12 != null ? activitySellerGoodsPhotoSearchBinding12 : null).viewPhotoSelect.update(productImage2);
            }
        }
    }
}
