/*
 * Binds dialog_switch_pay_method: a ConstraintLayout root with a close icon, two ShapeTextView
 * buttons and two text views, found by id in bind. bind throws NullPointerException on the first
 * missing id. Each of the five children is also stored under a second name that points to the same
 * object. The aliases are copied in the constructor, not looked up, so the layout needs only the
 * five ids.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogSwitchPayMethodBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the root given to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView closeIcon;

    /**
     * Also exposed as tvConfirmPay; both names hold this one button.
     */
    @NonNull
    public final ShapeTextView firstButton;

    /**
     * Also exposed as tvConfirmPayTag; both names hold this one button.
     */
    @NonNull
    public final ShapeTextView secondButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final TextView tvTitle;
    /**
     * Same TextView as subtitleText, so text set through either name shows in one place.
     */
    @NonNull
    public final TextView tvContent;
    /**
     * Same ShapeTextView as firstButton.
     */
    @NonNull
    public final ShapeTextView tvConfirmPay;
    /**
     * Same ShapeTextView as secondButton.
     */
    @NonNull
    public final ShapeTextView tvConfirmPayTag;
    /**
     * Same IconFontTextView as closeIcon.
     */
    @NonNull
    public final IconFontTextView ivClose;

    /**
     * Takes six parameters; the five aliases are derived from them, so callers cannot make an
     * alias and its primary field differ.
     */
    public DialogSwitchPayMethodBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull IconFontTextView closeIcon,
        @NonNull ShapeTextView firstButton,
        @NonNull ShapeTextView secondButton,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvTitle = titleText;
        this.tvContent = subtitleText;
        this.tvConfirmPay = firstButton;
        this.tvConfirmPayTag = secondButton;
        this.ivClose = closeIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchPayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below and only when asked.
        View root = inflater.inflate(R.layout.dialog_switch_pay_method, parent, false);
        // A true value with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchPayMethodBinding bind(@NonNull View rootView) {
        // Only these five ids are required; the alias names need no ids of their own.
        IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, R.id.firstButton);
        if (firstButton == null) throw new NullPointerException("Missing required view with ID: firstButton");
        ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, R.id.secondButton);
        if (secondButton == null) throw new NullPointerException("Missing required view with ID: secondButton");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new DialogSwitchPayMethodBinding((ConstraintLayout) rootView, closeIcon, firstButton, secondButton, titleText, subtitleText);
    }
}
