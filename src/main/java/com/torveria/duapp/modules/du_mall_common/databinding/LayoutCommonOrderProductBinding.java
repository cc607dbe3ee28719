package com.torveria.duapp.modules.du_mall_common.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/** The views of layout_common_order_product, which OrderCommonProductView finds and binds itself. */
public final class LayoutCommonOrderProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final DuIconsTextView poundageTag;
    @NonNull
    public final ProductImageLoaderView productImg;
    @NonNull
    public final TextView productName;
    @NonNull
    public final ImageView propLogo;
    @NonNull
    public final TextView tvArticleNumber;
    @NonNull
    public final TextView tvExpirationDate;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvMask;
    @NonNull
    public final FontText tvPrice;
    @NonNull
    public final TextView tvPricePreDesc;
    @NonNull
    public final ShapeTextView tvProductTag;
    @NonNull
    public final FontText tvRightBottomPrice;
    @NonNull
    public final FontText tvRightPrice;
    @NonNull
    public final TextView tvSizeAndNum;
    @NonNull
    public final TextView tvSn;

    public LayoutCommonOrderProductBinding(@NonNull ConstraintLayout rootView, @NonNull FlowLayout flowLayout,
            @NonNull DuIconsTextView poundageTag, @NonNull ProductImageLoaderView productImg,
            @NonNull TextView productName, @NonNull ImageView propLogo, @NonNull TextView tvArticleNumber,
            @NonNull TextView tvExpirationDate, @NonNull TextView tvIncome, @NonNull TextView tvMask,
            @NonNull FontText tvPrice, @NonNull TextView tvPricePreDesc, @NonNull ShapeTextView tvProductTag,
            @NonNull FontText tvRightBottomPrice, @NonNull FontText tvRightPrice, @NonNull TextView tvSizeAndNum,
            @NonNull TextView tvSn) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.poundageTag = poundageTag;
        this.productImg = productImg;
        this.productName = productName;
        this.propLogo = propLogo;
        this.tvArticleNumber = tvArticleNumber;
        this.tvExpirationDate = tvExpirationDate;
        this.tvIncome = tvIncome;
        this.tvMask = tvMask;
        this.tvPrice = tvPrice;
        this.tvPricePreDesc = tvPricePreDesc;
        this.tvProductTag = tvProductTag;
        this.tvRightBottomPrice = tvRightBottomPrice;
        this.tvRightPrice = tvRightPrice;
        this.tvSizeAndNum = tvSizeAndNum;
        this.tvSn = tvSn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
