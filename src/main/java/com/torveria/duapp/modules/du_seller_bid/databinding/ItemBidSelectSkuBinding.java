package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * rootView and infoLayout are both ConstraintLayout, and nameText and priceText are both TextView.
 * The constructor tells each pair apart by position only.
 */
public final class ItemBidSelectSkuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final FontText labelText;

    public ItemBidSelectSkuBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imageView,
                                    @NonNull ConstraintLayout infoLayout, @NonNull TextView nameText,
                                    @NonNull TextView priceText, @NonNull FontText labelText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
