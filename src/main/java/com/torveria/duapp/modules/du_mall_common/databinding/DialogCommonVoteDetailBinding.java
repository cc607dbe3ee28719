package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * The views of dialog_common_vote_detail, in the order PmVoteDetailDialog.onCreateViewBinding finds
 * and passes them (it builds the binding itself after its own lookups).
 */
public final class DialogCommonVoteDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clVote;
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final TextView tvVote;
    @NonNull
    public final TextView tvVoteDetail;

    public DialogCommonVoteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clVote,
                                         @NonNull IconFontTextView closeIcon, @NonNull TextView dialogTitle,
                                         @NonNull ImageView ivLike, @NonNull TextView tvVote,
                                         @NonNull TextView tvVoteDetail) {
        this.rootView = rootView;
        this.clVote = clVote;
        this.closeIcon = closeIcon;
        this.dialogTitle = dialogTitle;
        this.ivLike = ivLike;
        this.tvVote = tvVote;
        this.tvVoteDetail = tvVoteDetail;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
