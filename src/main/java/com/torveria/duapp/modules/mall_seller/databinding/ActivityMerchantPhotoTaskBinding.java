package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of activity_merchant_photo_task.xml; MerchantPhotoTaskActivity builds it from the views it looks up. */
public final class ActivityMerchantPhotoTaskBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.PhotoTaskAddImageView addImage;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.ApplyPhotoView applyImage;
    @androidx.annotation.NonNull
    public final android.view.View bottomView;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flBottom;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flContent;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSpuImage;
    @androidx.annotation.NonNull
    public final android.view.View midView;
    @androidx.annotation.NonNull
    public final android.view.View pcLine;
    @androidx.annotation.NonNull
    public final android.view.View pnLine;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpuImage;
    @androidx.annotation.NonNull
    public final android.view.View titleLine;
    @androidx.annotation.NonNull
    public final android.view.View topView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvProductCode;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvProductCodeDesc;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvProductName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvProductNameDesc;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSubmit;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public ActivityMerchantPhotoTaskBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.PhotoTaskAddImageView addImage, @androidx.annotation.NonNull com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.ApplyPhotoView applyImage, @androidx.annotation.NonNull android.view.View bottomView, @androidx.annotation.NonNull android.widget.FrameLayout flBottom, @androidx.annotation.NonNull android.widget.FrameLayout flContent, @androidx.annotation.NonNull android.widget.LinearLayout llSpuImage, @androidx.annotation.NonNull android.view.View midView, @androidx.annotation.NonNull android.view.View pcLine, @androidx.annotation.NonNull android.view.View pnLine, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvSpuImage, @androidx.annotation.NonNull android.view.View titleLine, @androidx.annotation.NonNull android.view.View topView, @androidx.annotation.NonNull android.widget.TextView tvProductCode, @androidx.annotation.NonNull android.widget.TextView tvProductCodeDesc, @androidx.annotation.NonNull android.widget.TextView tvProductName, @androidx.annotation.NonNull android.widget.TextView tvProductNameDesc, @androidx.annotation.NonNull android.widget.TextView tvSubmit, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.applyImage = applyImage;
        this.bottomView = bottomView;
        this.flBottom = flBottom;
        this.flContent = flContent;
        this.llSpuImage = llSpuImage;
        this.midView = midView;
        this.pcLine = pcLine;
        this.pnLine = pnLine;
        this.rvSpuImage = rvSpuImage;
        this.titleLine = titleLine;
        this.topView = topView;
        this.tvProductCode = tvProductCode;
        this.tvProductCodeDesc = tvProductCodeDesc;
        this.tvProductName = tvProductName;
        this.tvProductNameDesc = tvProductNameDesc;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
