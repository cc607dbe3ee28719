/*
 * Binds the item_ma_wx_score_setting_qa_old layout, a question-and-answer row with an icon, a
 * title and a content text inside a content layout. inflate creates the root detached, attaches it
 * only on request and passes it to bind, which finds the four children by id. The constructor
 * keeps each view and exposes three of them under a second name. titleText is also read as
 * tvQuestion, and contentText as tvAnswer.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemMaWxScoreSettingQaOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DuImageLoaderView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView ivQa;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvQuestion;

    public ItemMaWxScoreSettingQaOldBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull DuImageLoaderView icon,
            @NonNull TextView titleText, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.contentText = contentText;
        // The aliases cross over: tvAnswer takes contentText and tvQuestion takes titleText.
        // Swapping these lines would swap question and answer for every caller that reads the
        // alias names.
        this.ivQa = this.icon;
        this.tvAnswer = this.contentText;
        this.tvQuestion = this.titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaWxScoreSettingQaOldBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_ma_wx_score_setting_qa_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_ma_wx_score_setting_qa_old's views (ids are the field names). */
    @NonNull
    public static ItemMaWxScoreSettingQaOldBinding bind(@NonNull View rootView) {
        // The arguments must follow the constructor's order: root, contentLayout, icon, titleText,
        // contentText. Root and contentLayout are both ConstraintLayouts, and the two texts are
        // both TextViews, so a swapped pair would compile but bind the wrong view.
        return new ItemMaWxScoreSettingQaOldBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView.findViewById(com.melnetec.seller.R.id.contentLayout), (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.icon), (TextView) rootView.findViewById(com.melnetec.seller.R.id.titleText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.contentText));
    }
}
