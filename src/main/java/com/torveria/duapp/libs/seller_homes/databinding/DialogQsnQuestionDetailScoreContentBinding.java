package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, the list and the score text of the score question-detail content.
 */
public final class DialogQsnQuestionDetailScoreContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView scoreText;

    public DialogQsnQuestionDetailScoreContentBinding(@NonNull LinearLayout rootLayout,
                                                      @NonNull LayoutQsnQuestionSubmitButtonBinding layoutQsnQuestionSubmitButtonBinding,
                                                      @NonNull RecyclerView recyclerView,
                                                      @NonNull TextView scoreTextView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        // scoreTextView is the last argument, after the RecyclerView.
        this.scoreText = scoreTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The LinearLayout passed first is the root.
        return this.rootLayout;
    }
}
