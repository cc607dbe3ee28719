/*
 * Binds the pay item layout, a root ConstraintLayout with nineteen required children, to typed
 * fields. inflate builds the layout and calls bind. bind looks up every child in a fixed order and
 * hands them, with the root, to the constructor. Several fields share a type, such as two
 * DuImageLoaderViews, two IconFontTextViews, two ProgressWheels and eight TextViews. Each field is
 * its own lookup by its own id.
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
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.statemanager.ProgressWheel;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

public final class LayoutPayItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView itemIcon;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found by findChildViewById among the root's children, so this is a nested ConstraintLayout
     * and not the root itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DuImageLoaderView iconImage;
    @NonNull
    public final DuIconsTextView iconsText;
    @NonNull
    public final IconFontTextView iconFont;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View divider;
    @NonNull
    public final CashierTagView tagView;
    /**
     * One of two ProgressWheels; itemLoading is looked up separately by its own id.
     */
    @NonNull
    public final ProgressWheel progressWheel;
    /**
     * Same type as iconFont, written fully qualified, and bound to a different id.
     */
    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView itemCheckBox;
    @NonNull
    public final TextView itemSubTitle;
    @NonNull
    public final TextView itemSummary;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final View transNoticeView;
    @NonNull
    public final ProgressWheel itemLoading;

    /**
     * Twenty parameters, in the order bind passes them. Many share a type, so swapping two
     * arguments of the same type still compiles but binds the wrong views. Keep this order in step
     * with the call in bind.
     */
    public LayoutPayItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull IconFontTextView iconFont, @NonNull DuImageLoaderView iconImage, @NonNull ProgressWheel progressWheel,@NonNull TextView titleText, @NonNull DuIconsTextView iconsText,
      @NonNull TextView subtitleText, @NonNull CashierTagView tagView, @NonNull ConstraintLayout contentLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View divider, @NonNull android.widget.TextView itemTitle, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView itemIcon, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView itemCheckBox, @NonNull TextView itemSubTitle, @NonNull TextView itemSummary, @NonNull TextView tvNotice, @NonNull View transNoticeView, @NonNull ProgressWheel itemLoading) {
        this.itemCheckBox = itemCheckBox;
        this.itemSubTitle = itemSubTitle;
        this.itemSummary = itemSummary;
        this.tvNotice = tvNotice;
        this.transNoticeView = transNoticeView;
        this.itemLoading = itemLoading;
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
        this.rootLayout = rootLayout;
        this.iconFont = iconFont;
        this.iconImage = iconImage;
        this.progressWheel = progressWheel;
        this.titleText = titleText;
        this.iconsText = iconsText;
        this.subtitleText = subtitleText;
        this.tagView = tagView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. The addView call
        // below attaches it on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_pay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayItemBinding bind(@NonNull View rootView) {
        // The nineteen lookups run one after another, and each fails as soon as it finds null.
        // Example: if iconImage and tagView are both missing, only iconImage is reported, because
        // its check comes second and tagView's comes seventh.
        IconFontTextView iconFont = ViewBindings.findChildViewById(rootView, R.id.iconFont);
        if (iconFont == null) throw new NullPointerException("Missing required view with ID: iconFont");
        DuImageLoaderView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
        if (iconImage == null) throw new NullPointerException("Missing required view with ID: iconImage");
        ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, R.id.progressWheel);
        if (progressWheel == null) throw new NullPointerException("Missing required view with ID: progressWheel");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        DuIconsTextView iconsText = ViewBindings.findChildViewById(rootView, R.id.iconsText);
        if (iconsText == null) throw new NullPointerException("Missing required view with ID: iconsText");
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        CashierTagView tagView = ViewBindings.findChildViewById(rootView, R.id.tagView);
        if (tagView == null) throw new NullPointerException("Missing required view with ID: tagView");
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
        if (firstText == null) throw new NullPointerException("Missing required view with ID: firstText");
        TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
        if (secondText == null) throw new NullPointerException("Missing required view with ID: secondText");
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        // From here on, itemTitle, itemIcon, itemCheckBox and the rest share types with earlier
        // fields but are found by their own ids, so they are distinct from titleText, iconImage
        // and iconFont.
        android.widget.TextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.itemTitle);
        if (itemTitle == null) throw new NullPointerException("Missing required view with ID: itemTitle");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView itemIcon = ViewBindings.findChildViewById(rootView, R.id.itemIcon);
        if (itemIcon == null) throw new NullPointerException("Missing required view with ID: itemIcon");
        com.torveria.duapp.common.widget.font.IconFontTextView itemCheckBox = ViewBindings.findChildViewById(rootView, R.id.itemCheckBox);
        if (itemCheckBox == null) throw new NullPointerException("Missing required view with ID: itemCheckBox");
        TextView itemSubTitle = ViewBindings.findChildViewById(rootView, R.id.itemSubTitle);
        if (itemSubTitle == null) throw new NullPointerException("Missing required view with ID: itemSubTitle");
        TextView itemSummary = ViewBindings.findChildViewById(rootView, R.id.itemSummary);
        if (itemSummary == null) throw new NullPointerException("Missing required view with ID: itemSummary");
        TextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tvNotice);
        if (tvNotice == null) throw new NullPointerException("Missing required view with ID: tvNotice");
        View transNoticeView = ViewBindings.findChildViewById(rootView, R.id.transNoticeView);
        if (transNoticeView == null) throw new NullPointerException("Missing required view with ID: transNoticeView");
        ProgressWheel itemLoading = ViewBindings.findChildViewById(rootView, R.id.itemLoading);
        if (itemLoading == null) throw new NullPointerException("Missing required view with ID: itemLoading");
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new LayoutPayItemBinding((ConstraintLayout) rootView, iconFont, iconImage, progressWheel, titleText, iconsText, subtitleText, tagView, contentLayout, firstText, secondText, divider, itemTitle, itemIcon, itemCheckBox, itemSubTitle, itemSummary, tvNotice, transNoticeView, itemLoading);
    }
}
