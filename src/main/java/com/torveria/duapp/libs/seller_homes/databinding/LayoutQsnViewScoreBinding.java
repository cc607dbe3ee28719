package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_qsn_view_score (QsnScoreStarView binds its views by hand and calls this
 * constructor): five star images and the tip under them.
 */
public final class LayoutQsnViewScoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView scoreStar1;
    @NonNull
    public final ImageView scoreStar2;
    @NonNull
    public final ImageView scoreStar3;
    @NonNull
    public final ImageView scoreStar4;
    @NonNull
    public final ImageView scoreStar5;
    @NonNull
    public final TextView scoreTip;

    public LayoutQsnViewScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView scoreStar1,
                                     @NonNull ImageView scoreStar2, @NonNull ImageView scoreStar3,
                                     @NonNull ImageView scoreStar4, @NonNull ImageView scoreStar5,
                                     @NonNull TextView scoreTip) {
        this.rootView = rootView;
        this.scoreStar1 = scoreStar1;
        this.scoreStar2 = scoreStar2;
        this.scoreStar3 = scoreStar3;
        this.scoreStar4 = scoreStar4;
        this.scoreStar5 = scoreStar5;
        this.scoreTip = scoreTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
