/*
 * Fills the merchant photo-task page from a loaded task detail, working through the activity's
 * binding. On success it first sets the page state: empty when no detail came, otherwise
 * load-more. It then sets the bottom bar, product name and product code. Next it shows the SPU
 * image row filled from the non-empty image URLs, or hides it when none remain. Last, it pushes
 * the detail, even a null one, into the view model's detail LiveData. On a business error it runs
 * the inherited handling and then the activity's onRefresh2.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo;

import android.widget.TextView;

import com.torveria.duapp.common.component.module.DuModuleAdapter;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantPhotoTaskBinding;
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.SpuImageUrlModel;
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.TakePhotoTaskDetailModel;

import java.util.ArrayList;
import java.util.List;


import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class PhotoTaskDetailCallback extends ToastErrorCallback<TakePhotoTaskDetailModel> {
    public final MerchantPhotoTaskActivity activity;

    public PhotoTaskDetailCallback(MerchantPhotoTaskActivity merchantPhotoTaskActivity) {
        // No Context is passed up, so the parent's no-argument constructor is used.
        this.activity = merchantPhotoTaskActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        this.activity.onRefresh2();
    }

    @Override
    public final void onSuccess(TakePhotoTaskDetailModel takePhotoTaskDetailModel) {
        String str;
        String str2;
        super.onSuccess(takePhotoTaskDetailModel);
        MerchantPhotoTaskActivity merchantPhotoTaskActivity = this.activity;
        // The page state is chosen before any field is filled, from whether a detail arrived at
        // all.
        if (takePhotoTaskDetailModel == null) {
            merchantPhotoTaskActivity.showEmpty();
        } else {
            merchantPhotoTaskActivity.onLoadMore();
        }
        ActivityMerchantPhotoTaskBinding activityMerchantPhotoTaskBinding = merchantPhotoTaskActivity.binding;
        if (activityMerchantPhotoTaskBinding == null) {
            activityMerchantPhotoTaskBinding = null;
        }
        // The bottom upload bar shows only when a detail exists and this is a new application (no
        // applyId yet, as the activity's add-image section). 0 is VISIBLE and 8 is GONE.
        activityMerchantPhotoTaskBinding.flBottom.setVisibility(takePhotoTaskDetailModel != null && merchantPhotoTaskActivity.getViewModel().getApplyId().length() == 0 ? 0 : 8);
        ActivityMerchantPhotoTaskBinding activityMerchantPhotoTaskBinding2 = merchantPhotoTaskActivity.binding;
        ActivityMerchantPhotoTaskBinding activityMerchantPhotoTaskBinding3 = null;
        if (activityMerchantPhotoTaskBinding2 == null) {
            activityMerchantPhotoTaskBinding2 = null;
        }
        TextView textView = activityMerchantPhotoTaskBinding2.tvProductName;
        // With no detail, setText(null) leaves the name blank instead of keeping stale text.
        if (takePhotoTaskDetailModel != null) {
            str = takePhotoTaskDetailModel.getSpuTitle();
        } else {
            str = null;
        }
        textView.setText(str);
        ActivityMerchantPhotoTaskBinding activityMerchantPhotoTaskBinding4 = merchantPhotoTaskActivity.binding;
        if (activityMerchantPhotoTaskBinding4 == null) {
            activityMerchantPhotoTaskBinding4 = null;
        }
        TextView textView2 = activityMerchantPhotoTaskBinding4.tvProductCode;
        // Same rule as the name: a null detail blanks the product code.
        if (takePhotoTaskDetailModel != null) {
            str2 = takePhotoTaskDetailModel.getArticleNumber();
        } else {
            str2 = null;
        }
        textView2.setText(str2);
        // list stays null when there is no detail or no URL list, and that sends control to the
        // branch that hides the image row.
        List<String> list = null;
        if (takePhotoTaskDetailModel != null) {
            List<String> spuImageUrls = takePhotoTaskDetailModel.getSpuImageUrls();
            if (spuImageUrls != null) {
                List<String> arrayList = new ArrayList<>();
                for (String str3 : spuImageUrls) {
                    // Null and empty URLs are dropped. For example, ["a", "", null, "b"] keeps
                    // ["a", "b"].
                    if (str3 != null && str3.length() != 0) {
                        arrayList.add(str3);
                    }
                }
                list = arrayList;
            }
        }
        // The row shows only if at least one URL survives the filter.
        if (list != null && !list.isEmpty()) {
            ActivityMerchantPhotoTaskBinding activityMerchantPhotoTaskBinding5 = merchantPhotoTaskActivity.binding;
            if (activityMerchantPhotoTaskBinding5 != null) {
                activityMerchantPhotoTaskBinding3 = activityMerchantPhotoTaskBinding5;
            }
            activityMerchantPhotoTaskBinding3.llSpuImage.setVisibility(0);
            if (takePhotoTaskDetailModel != null) {
                // The same filter runs again on the model's URLs, so it yields the same items as
                // list, in the same order.
                List<String> spuImageUrls2 = takePhotoTaskDetailModel.getSpuImageUrls();
                if (spuImageUrls2 != null) {
                    List<String> arrayList2 = new ArrayList<>();
                    for (String str4 : spuImageUrls2) {
                        if (str4 != null && str4.length() != 0) {
                            arrayList2.add(str4);
                        }
                    }
                    // Sized to the filtered count. Each kept URL becomes one SpuImageUrlModel, and
                    // the adapter's items are replaced wholesale.
                    List<SpuImageUrlModel> arrayList3 = new ArrayList<>(arrayList2.size());
                    for (String str5 : arrayList2) {
                        arrayList3.add(new SpuImageUrlModel(str5));
                    }
                    ((DuModuleAdapter) merchantPhotoTaskActivity.spuImageAdapterLazy.getValue()).setItems(arrayList3);
                }
            }
        } else {
            ActivityMerchantPhotoTaskBinding activityMerchantPhotoTaskBinding6 = merchantPhotoTaskActivity.binding;
            if (activityMerchantPhotoTaskBinding6 != null) {
                activityMerchantPhotoTaskBinding3 = activityMerchantPhotoTaskBinding6;
            }
            // With no usable URL the row is hidden, so no empty strip remains from an earlier
            // load.
            activityMerchantPhotoTaskBinding3.llSpuImage.setVisibility(8);
        }
        // This is set last, after the views, and also when the detail is null, so LiveData
        // observers get the same state the views now show.
        merchantPhotoTaskActivity.getViewModel().getDetailLiveData().setValue(takePhotoTaskDetailModel);
    }
}
