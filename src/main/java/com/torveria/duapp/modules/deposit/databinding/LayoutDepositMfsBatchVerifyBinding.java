/*
 * Binds one batch-verify row: inflate loads the layout and passes its root to bind, which finds
 * each required child view and builds the binding. Filling happens in two stages: fifteen views go
 * through the constructor into final fields, then bind finds ten more and writes them into plain
 * fields of the new object. Any missing view makes bind throw a NullPointerException naming its ID
 * before it returns, so a caller never receives a binding with an unset field. getRoot returns the
 * view handed to bind.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutDepositMfsBatchVerifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MallCheckBox checkBox;
    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references in the layout.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final DuIconsTextView iconsText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final OrderCommonProductView productView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * These ten fields are not final and have no constructor parameter: bind assigns them after
     * the binding is created, so a binding built by calling the constructor directly leaves them
     * null.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerPics;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout productLayout;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout levelLayout;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDes;
    /**
     * Another Group; like group, its visibility applies to every view it references.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.Group groupDetail;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconArrow;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSubTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvErrorHint;
    @androidx.annotation.NonNull
    public android.widget.TextView tvLevel;

    /**
     * Takes the fifteen views that bind has found and checked, in the order of the fields above,
     * and stores them without checks; the ten later fields are not touched here.
     */
    public LayoutDepositMfsBatchVerifyBinding(@NonNull ConstraintLayout rootLayout, @NonNull MallCheckBox checkBox, @NonNull Group group, @NonNull DuIconsTextView iconsText, @NonNull View divider, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull OrderCommonProductView productView, @NonNull RecyclerView recyclerView, @NonNull View bottomDivider, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull AppCompatTextView countText, @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.group = group;
        this.iconsText = iconsText;
        this.divider = divider;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.productView = productView;
        this.recyclerView = recyclerView;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.actionText = actionText;
    }

    /**
     * Returns the view bind received, which bind has already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Same as inflate with no parent and no attach, so the caller must add getRoot() to a
     * container itself.
     */
    @androidx.annotation.NonNull
    public static LayoutDepositMfsBatchVerifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false: when LayoutInflater attaches, it returns the parent
     * rather than the new view, and bind needs the new view. The parent is still passed so the
     * root's layout_ attributes become layout params for that parent type. When attachToParent is
     * true the root is added afterwards through addView, so parent must be non-null in that case.
     */
    @androidx.annotation.NonNull
    public static LayoutDepositMfsBatchVerifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_mfs_batch_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks every required child in a fixed order before returning and throws at the first one
     * missing; for example, a layout lacking both divider and tvLevel reports divider, because
     * divider is looked up earlier. The first fifteen lookups feed the constructor, and the
     * remaining ten are assigned to the new binding's mutable fields one by one.
     */
    @androidx.annotation.NonNull
    public static LayoutDepositMfsBatchVerifyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById searches the views below rootView, not rootView itself; each result
        // stays a plain View until the constructor call casts it.
        android.view.View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        // Messages carry the ID's name as a literal string, not a lookup of the resource name, so
        // renaming the ID in the layout also means changing this text.
        if (checkBoxView == null) throw new NullPointerException("Missing required view with ID: checkBox");
        android.view.View groupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.group);
        if (groupView == null) throw new NullPointerException("Missing required view with ID: group");
        android.view.View iconsTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconsText);
        if (iconsTextView == null) throw new NullPointerException("Missing required view with ID: iconsText");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View leftLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftLayout);
        if (leftLayoutView == null) throw new NullPointerException("Missing required view with ID: leftLayout");
        android.view.View rightLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightLayout);
        if (rightLayoutView == null) throw new NullPointerException("Missing required view with ID: rightLayout");
        android.view.View productViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productView);
        if (productViewView == null) throw new NullPointerException("Missing required view with ID: productView");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View bottomDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomDivider);
        if (bottomDividerView == null) throw new NullPointerException("Missing required view with ID: bottomDivider");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        android.view.View countTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.countText);
        if (countTextView == null) throw new NullPointerException("Missing required view with ID: countText");
        android.view.View actionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionText);
        if (actionTextView == null) throw new NullPointerException("Missing required view with ID: actionText");
        // The casts run here: if rootView is not a ConstraintLayout, or a found view is not of its
        // field's class, this line throws ClassCastException rather than the missing-view error.
        LayoutDepositMfsBatchVerifyBinding binding = new LayoutDepositMfsBatchVerifyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.views.MallCheckBox) checkBoxView, (androidx.constraintlayout.widget.Group) groupView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconsTextView, (android.view.View) dividerView, (android.widget.LinearLayout) leftLayoutView, (android.widget.LinearLayout) rightLayoutView, (com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView) productViewView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.view.View) bottomDividerView, (android.widget.TextView) titleTextView, (android.widget.TextView) subtitleTextView, (android.widget.TextView) priceTextView, (androidx.appcompat.widget.AppCompatTextView) countTextView, (androidx.appcompat.widget.AppCompatTextView) actionTextView);
        // findChildViewById is generic, so the result is cast to the field's type on assignment,
        // and the null check follows once the binding already holds the value; a failed check
        // still throws before the binding is returned.
        binding.recyclerPics = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerPics);
        if (binding.recyclerPics == null) throw new NullPointerException("Missing required view with ID: recyclerPics");
        binding.productLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productLayout);
        if (binding.productLayout == null) throw new NullPointerException("Missing required view with ID: productLayout");
        binding.levelLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.levelLayout);
        if (binding.levelLayout == null) throw new NullPointerException("Missing required view with ID: levelLayout");
        binding.tvDes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDes);
        if (binding.tvDes == null) throw new NullPointerException("Missing required view with ID: tvDes");
        binding.groupDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.groupDetail);
        if (binding.groupDetail == null) throw new NullPointerException("Missing required view with ID: groupDetail");
        binding.iconArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconArrow);
        if (binding.iconArrow == null) throw new NullPointerException("Missing required view with ID: iconArrow");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.tvSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubTitle);
        if (binding.tvSubTitle == null) throw new NullPointerException("Missing required view with ID: tvSubTitle");
        binding.tvErrorHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvErrorHint);
        if (binding.tvErrorHint == null) throw new NullPointerException("Missing required view with ID: tvErrorHint");
        binding.tvLevel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvLevel);
        if (binding.tvLevel == null) throw new NullPointerException("Missing required view with ID: tvLevel");
        // All twenty-five lookups have succeeded by now, so every field, the mutable ones
        // included, holds a view.
        return binding;
    }
}
