/*
 * Binds the layout_ali_unsign_pass_free_reason layout on a ConstraintLayout root. inflate inflates
 * it detached, appends it to a parent on request, and calls bind. bind looks up twelve children in
 * a fixed order, throws a NullPointerException naming the first absent id, and passes the views to
 * the constructor. Paired fields come from different ids: editText and etReason are both
 * EditTexts, group is a ConstraintLayout Group while groupInput is a plain View, and textPrimary
 * and tvReason are separate TextViews.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LayoutAliUnsignPassFreeReasonBinding implements ViewBinding {
    /**
     * Found under the etReason id, separate from editText, so it is a different EditText from
     * editText.
     */
    @NonNull
    public final android.widget.EditText etReason;
    @NonNull
    public final android.widget.TextView tvEditCount;
    @NonNull
    public final android.widget.TextView tvReason;
    /**
     * Declared with the full MallCheckBoxView class name and filled from the lowercase checkbox
     * id.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkbox;
    /**
     * A plain View from the groupInput id, unlike group, which bind types as a ConstraintLayout
     * Group.
     */
    @NonNull
    public final android.view.View groupInput;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View secondDividerView;

    @NonNull
    public final EditText editText;

    /**
     * A ConstraintLayout Group, a helper that applies its visibility to the views it references
     * rather than holding them as children.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * rootView leads, then seven generic views, then etReason, tvEditCount, tvReason, checkbox and
     * groupInput. With several parameters of type View, TextView or EditText, swapped arguments
     * still compile.
     */
    public LayoutAliUnsignPassFreeReasonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull View dividerView, @NonNull View secondDividerView,
            @NonNull EditText editText, @NonNull Group group, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary, @NonNull android.widget.EditText etReason, @NonNull android.widget.TextView tvEditCount, @NonNull android.widget.TextView tvReason, @NonNull com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkbox, @NonNull android.view.View groupInput) {
        this.etReason = etReason;
        this.tvEditCount = tvEditCount;
        this.tvReason = tvReason;
        this.checkbox = checkbox;
        this.groupInput = groupInput;
        this.rootView = rootView;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.secondDividerView = secondDividerView;
        this.editText = editText;
        this.group = group;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAliUnsignPassFreeReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root joins parent only through the explicit addView when attachToParent is true, which
     * then needs a non-null parent.
     */
    @NonNull
    public static LayoutAliUnsignPassFreeReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ali_unsign_pass_free_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first absent id. For example, with
     * secondDividerView and tvEditCount both absent, the message names secondDividerView and
     * tvEditCount is never searched.
     */
    @NonNull
    public static LayoutAliUnsignPassFreeReasonBinding bind(@NonNull View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: imageView");
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        View secondDividerView = ViewBindings.findChildViewById(rootView, R.id.secondDividerView);
        if (secondDividerView == null) throw new NullPointerException("Missing required view with ID: secondDividerView");
        EditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
        if (editText == null) throw new NullPointerException("Missing required view with ID: editText");
        // Typed Group, so a view of another class under the group id fails with ClassCastException
        // here.
        Group group = ViewBindings.findChildViewById(rootView, R.id.group);
        if (group == null) throw new NullPointerException("Missing required view with ID: group");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        TextView textSecondary = ViewBindings.findChildViewById(rootView, R.id.textSecondary);
        if (textSecondary == null) throw new NullPointerException("Missing required view with ID: textSecondary");
        // A second EditText lookup, under etReason, made after editText has already been found.
        android.widget.EditText etReason = ViewBindings.findChildViewById(rootView, R.id.etReason);
        if (etReason == null) throw new NullPointerException("Missing required view with ID: etReason");
        android.widget.TextView tvEditCount = ViewBindings.findChildViewById(rootView, R.id.tvEditCount);
        if (tvEditCount == null) throw new NullPointerException("Missing required view with ID: tvEditCount");
        android.widget.TextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tvReason);
        if (tvReason == null) throw new NullPointerException("Missing required view with ID: tvReason");
        com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) throw new NullPointerException("Missing required view with ID: checkbox");
        android.view.View groupInput = ViewBindings.findChildViewById(rootView, R.id.groupInput);
        if (groupInput == null) throw new NullPointerException("Missing required view with ID: groupInput");
        // The root is cast to ConstraintLayout only after all twelve lookups succeed.
        return new LayoutAliUnsignPassFreeReasonBinding((ConstraintLayout) rootView, imageView, dividerView, secondDividerView, editText, group, textPrimary, textSecondary, etReason, tvEditCount, tvReason, checkbox, groupInput);
    }
}
