/*
 * Binds the score variant of the question-detail content. inflate builds
 * dialog_qsn_question_detail_score_content and passes the result to bind. bind casts the root to
 * LinearLayout, binds the nested submit button and finds the RecyclerView and score text by id.
 * getRoot returns the LinearLayout.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.seller_homes.R;

public final class DialogQsnQuestionDetailScoreContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final LayoutQsnQuestionSubmitButtonBinding layoutSubmitButton;

    /**
     * The submit binding comes second here although it is declared last among the fields;
     * scoreTextView is taken last.
     */
    public DialogQsnQuestionDetailScoreContentBinding(@NonNull LinearLayout rootLayout,
                                                      @NonNull LayoutQsnQuestionSubmitButtonBinding layoutQsnQuestionSubmitButtonBinding,
                                                      @NonNull RecyclerView recyclerView,
                                                      @NonNull TextView scoreTextView) {
        this.rootLayout = rootLayout;
        this.layoutSubmitButton = layoutQsnQuestionSubmitButtonBinding;
        this.recyclerView = recyclerView;
        this.scoreText = scoreTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogQsnQuestionDetailScoreContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false gives the view the parent's layout parameters, and the
        // addView below attaches it only when attachToParent is true and the parent is not null.
        View root = inflater.inflate(R.layout.dialog_qsn_question_detail_score_content, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQsnQuestionDetailScoreContentBinding bind(@NonNull View rootView) {
        // Argument order must match the constructor: root, nested submit binding, RecyclerView,
        // then scoreText. The layoutSubmitButton id has to exist for the nested bind.
        return new DialogQsnQuestionDetailScoreContentBinding((LinearLayout) rootView,
                LayoutQsnQuestionSubmitButtonBinding.bind(rootView.findViewById(R.id.layoutSubmitButton)),
                rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.scoreText));
    }
}
