/*
 * Binds the views of the item_ma_wx_only_score_use_info layout and exposes each one under two
 * field names. inflate builds the layout detached, adds it to the parent when asked, and hands the
 * root to bind. bind looks up the five children by id and passes them to the constructor. The
 * constructor then copies each view into an alias field, so imageFirst and ivMethodIcon, for
 * example, refer to the same object.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemMaWxOnlyScoreUseInfoBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView imageFirst;

    @NonNull
    public final DuImageLoaderView imageSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView ivMethodIcon;
    @NonNull
    public final DuImageLoaderView ivUse;
    @NonNull
    public final TextView tvAmountTitle;
    @NonNull
    public final TextView tvMethodName;
    @NonNull
    public final TextView tvUseTitle;

    public ItemMaWxOnlyScoreUseInfoBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull DuImageLoaderView imageFirst, @NonNull DuImageLoaderView imageSecond,
            @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        // The aliases are assigned after the primary fields so they read the values just stored;
        // each pair then holds the same view reference.
        this.ivMethodIcon = this.imageFirst;
        this.ivUse = this.imageSecond;
        this.tvAmountTitle = this.textFirst;
        this.tvMethodName = this.textSecond;
        this.tvUseTitle = this.textThird;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaWxOnlyScoreUseInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root itself, so the attachToParent
        // branch below is the only place the view is added, and it is added once.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_ma_wx_only_score_use_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_ma_wx_only_score_use_info's views (ids are the field names). */
    @NonNull
    public static ItemMaWxOnlyScoreUseInfoBinding bind(@NonNull View rootView) {
        // Each findViewById result is cast to its declared type, and a layout whose root is not a
        // ShapeConstraintLayout fails here with a ClassCastException.
        return new ItemMaWxOnlyScoreUseInfoBinding((ShapeConstraintLayout) rootView, (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.imageFirst), (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.imageSecond), (TextView) rootView.findViewById(com.melnetec.seller.R.id.textFirst), (TextView) rootView.findViewById(com.melnetec.seller.R.id.textSecond), (TextView) rootView.findViewById(com.melnetec.seller.R.id.textThird));
    }
}
