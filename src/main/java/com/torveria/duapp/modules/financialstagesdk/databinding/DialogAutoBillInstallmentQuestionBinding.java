/*
 * Binds the question dialog of auto-bill installments: an icon-font text, a content container and
 * a question text under a LinearLayout root. inflate creates and optionally attaches the layout,
 * then calls bind. bind looks up the three ids in a loop, throws naming the first missing one, and
 * casts the results into the constructor in array order.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogAutoBillInstallmentQuestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * An IconFontTextView, so a plain TextView under the iconText id would fail the cast in bind.
     */
    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView questionText;

    public DialogAutoBillInstallmentQuestionBinding(@NonNull LinearLayout rootLayout,
            @NonNull IconFontTextView iconText, @NonNull LinearLayout contentLayout,
            @NonNull TextView questionText) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.contentLayout = contentLayout;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAutoBillInstallmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the parent's layout params without adding the view. The manual
        // addView requires a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.dialog_auto_bill_installment_question, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds dialog_auto_bill_installment_question; throws naming the first missing view. */
    @NonNull
    public static DialogAutoBillInstallmentQuestionBinding bind(@NonNull View rootView) {
        // Order matters: index 0 is cast to IconFontTextView, 1 to LinearLayout and 2 to TextView.
        // Reordering the ids without the casts throws ClassCastException or misassigns views. The
        // lookup searches descendants only.
        int[] ids = {R.id.iconText, R.id.contentLayout, R.id.questionText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Reached only when all three lookups are non-null. The root must be a LinearLayout for
        // the cast to succeed.
        return new DialogAutoBillInstallmentQuestionBinding((LinearLayout) rootView, (IconFontTextView) views[0], (LinearLayout) views[1], (TextView) views[2]);
    }
}
