/*
 * Binds the children of the layout_imc_sale_manage_v2 layout to typed fields, so a screen can
 * reach each one without doing its own lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds every required child by id, casts it to the field's widget
 * type, and throws a NullPointerException naming the first id it cannot find. Twenty references
 * reach final fields through the constructor, and the other nineteen are assigned onto the
 * finished object, so a binding is fully populated only when it comes from bind. The root itself
 * is never searched for, only cast.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Any instance returned by inflate or bind has all thirty-nine references non-null, while an
 * instance built by calling the constructor directly has only the twenty constructor values set.
 */
public final class LayoutImcSaleManageV2Binding implements ViewBinding {
    /**
     * Set from the view handed to bind and cast to ConstraintLayout, so bind throws
     * ClassCastException if the layout's root is any other class; getRoot returns this reference.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group found under the id group; bind casts it to Group, so a different
     * widget at that id fails with ClassCastException rather than with the missing-view message.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final DuImageLoaderView topImage;
    @NonNull
    public final DuImageLoaderView bottomImage;
    /**
     * Typed as a plain View, so the cast in bind accepts any widget placed under the id divider.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Found under the id saleLayout and cast to the ShapeLinearLayout subclass rather than a plain
     * LinearLayout, so the layout must use that class there.
     */
    @NonNull
    public final ShapeLinearLayout saleLayout;
    /**
     * bind only finds and casts this RecyclerView and bannerList; setting an adapter and a layout
     * manager on them is left to the caller.
     */
    @NonNull
    public final RecyclerView toolsList;
    @NonNull
    public final RecyclerView bannerList;
    /**
     * primaryButton, secondaryButton and actionButton are ShapeTextView, a different class from
     * plain TextView fields such as titleText, and bind casts each of them accordingly.
     */
    @NonNull
    public final ShapeTextView primaryButton;
    @NonNull
    public final ShapeTextView secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    /**
     * Cast to DuIconsTextView in bind, so the view under arrowIcon must be that class or a
     * subclass of it.
     */
    @NonNull
    public final DuIconsTextView arrowIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final TextView footerText;
    /**
     * This field and every field below it are not final, and the constructor does not touch them;
     * they stay null until bind assigns them, each from the id that matches its name.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llTaskCenter;
    /**
     * rvSaleProducts and rvOpportunityCommoditys are two separate RecyclerViews under their own
     * ids, distinct from toolsList and bannerList above.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvSaleProducts;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvOpportunityCommoditys;
    /**
     * A second Group, separate from group, looked up under the id groupTaskCenter.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.Group groupTaskCenter;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTaskCenterTitle;
    /**
     * Declared as a plain View, so any widget under lineTaskCenterInfo satisfies the assignment in
     * bind.
     */
    @androidx.annotation.NonNull
    public android.view.View lineTaskCenterInfo;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTaskCenterInfo;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTaskCenterJump;
    /**
     * llTopSale, llSale and llTodo are plain LinearLayouts, unlike saleLayout, which must be a
     * ShapeLinearLayout.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llTopSale;
    /**
     * imageTopBk and imageTopDivider are both DuImageLoaderView, so the implicit cast in bind
     * fails if either id holds another class.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageTopBk;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageTopDivider;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llSale;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSaleTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSaleInfo;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llTodo;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTodoTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTodoInfo;
    /**
     * tvBtnCalculate and tvBtnSale are typed as plain TextView, so bind accepts a ShapeTextView or
     * any other TextView subclass under these ids.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvBtnCalculate;
    @androidx.annotation.NonNull
    public android.widget.TextView tvBtnSale;

    public LayoutImcSaleManageV2Binding(@NonNull ConstraintLayout rootView, @NonNull Group group, @NonNull DuImageLoaderView topImage, @NonNull DuImageLoaderView bottomImage, @NonNull View divider, @NonNull LinearLayout toolsLayout, @NonNull LinearLayout bannerLayout, @NonNull LinearLayout contentLayout, @NonNull ShapeLinearLayout saleLayout, @NonNull RecyclerView toolsList, @NonNull RecyclerView bannerList, @NonNull ShapeTextView primaryButton, @NonNull ShapeTextView secondaryButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull DuIconsTextView arrowIcon, @NonNull TextView hintText, @NonNull ShapeTextView actionButton, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.group = group;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.divider = divider;
        this.toolsLayout = toolsLayout;
        this.bannerLayout = bannerLayout;
        this.contentLayout = contentLayout;
        this.saleLayout = saleLayout;
        this.toolsList = toolsList;
        this.bannerList = bannerList;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.arrowIcon = arrowIcon;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment; without a parent, the inflater builds no layout
     * params from the root's layout attributes, so the caller must supply them when adding the
     * view.
     */
    @androidx.annotation.NonNull
    public static LayoutImcSaleManageV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcSaleManageV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the root gets layout params suited to it, but attachment is
        // always false here. Attaching is done below by hand, so bind receives the inflated root
        // and not the parent, which an attaching inflate would return.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_sale_manage_v2, parent, false);
        // With attachToParent true, the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order, so when several ids are absent the message names the
     * earliest one checked; for example, it reports group before topImage.
     */
    @androidx.annotation.NonNull
    public static LayoutImcSaleManageV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById searches only below rootView and returns null when rootView is not a
        // ViewGroup, which surfaces as the missing-view error for group.
        android.view.View groupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.group);
        if (groupView == null) throw new NullPointerException("Missing required view with ID: group");
        android.view.View topImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topImage);
        if (topImageView == null) throw new NullPointerException("Missing required view with ID: topImage");
        android.view.View bottomImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomImage);
        if (bottomImageView == null) throw new NullPointerException("Missing required view with ID: bottomImage");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View toolsLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolsLayout);
        if (toolsLayoutView == null) throw new NullPointerException("Missing required view with ID: toolsLayout");
        android.view.View bannerLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bannerLayout);
        if (bannerLayoutView == null) throw new NullPointerException("Missing required view with ID: bannerLayout");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View saleLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.saleLayout);
        if (saleLayoutView == null) throw new NullPointerException("Missing required view with ID: saleLayout");
        android.view.View toolsListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolsList);
        if (toolsListView == null) throw new NullPointerException("Missing required view with ID: toolsList");
        android.view.View bannerListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bannerList);
        if (bannerListView == null) throw new NullPointerException("Missing required view with ID: bannerList");
        android.view.View primaryButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.primaryButton);
        if (primaryButtonView == null) throw new NullPointerException("Missing required view with ID: primaryButton");
        android.view.View secondaryButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondaryButton);
        if (secondaryButtonView == null) throw new NullPointerException("Missing required view with ID: secondaryButton");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        android.view.View arrowIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIconView == null) throw new NullPointerException("Missing required view with ID: arrowIcon");
        android.view.View hintTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintText);
        if (hintTextView == null) throw new NullPointerException("Missing required view with ID: hintText");
        android.view.View actionButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButtonView == null) throw new NullPointerException("Missing required view with ID: actionButton");
        android.view.View footerTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.footerText);
        if (footerTextView == null) throw new NullPointerException("Missing required view with ID: footerText");
        // Each raw View is cast here to its field type, so a layout that uses a different class at
        // any of these ids fails with ClassCastException at this point, after all twenty presence
        // checks have passed.
        LayoutImcSaleManageV2Binding binding = new LayoutImcSaleManageV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.Group) groupView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) topImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) bottomImageView, (android.view.View) dividerView, (android.widget.LinearLayout) toolsLayoutView, (android.widget.LinearLayout) bannerLayoutView, (android.widget.LinearLayout) contentLayoutView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) saleLayoutView, (androidx.recyclerview.widget.RecyclerView) toolsListView, (androidx.recyclerview.widget.RecyclerView) bannerListView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) primaryButtonView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) secondaryButtonView, (android.widget.TextView) titleTextView, (android.widget.TextView) subtitleTextView, (android.widget.TextView) priceTextView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) arrowIconView, (android.widget.TextView) hintTextView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) actionButtonView, (android.widget.TextView) footerTextView);
        // From here on, the remaining references are assigned onto the already built binding.
        // findChildViewById is generic, so each assignment casts to the field's declared type, and
        // a wrong class fails with ClassCastException before the null check runs.
        binding.llTaskCenter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llTaskCenter);
        // A failure here means the partly filled binding is never returned, so no caller sees an
        // object with some of these fields still null.
        if (binding.llTaskCenter == null) throw new NullPointerException("Missing required view with ID: llTaskCenter");
        binding.rvSaleProducts = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvSaleProducts);
        if (binding.rvSaleProducts == null) throw new NullPointerException("Missing required view with ID: rvSaleProducts");
        binding.rvOpportunityCommoditys = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvOpportunityCommoditys);
        if (binding.rvOpportunityCommoditys == null) throw new NullPointerException("Missing required view with ID: rvOpportunityCommoditys");
        binding.groupTaskCenter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.groupTaskCenter);
        if (binding.groupTaskCenter == null) throw new NullPointerException("Missing required view with ID: groupTaskCenter");
        binding.tvTaskCenterTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTaskCenterTitle);
        if (binding.tvTaskCenterTitle == null) throw new NullPointerException("Missing required view with ID: tvTaskCenterTitle");
        binding.lineTaskCenterInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.lineTaskCenterInfo);
        if (binding.lineTaskCenterInfo == null) throw new NullPointerException("Missing required view with ID: lineTaskCenterInfo");
        binding.tvTaskCenterInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTaskCenterInfo);
        if (binding.tvTaskCenterInfo == null) throw new NullPointerException("Missing required view with ID: tvTaskCenterInfo");
        binding.tvTaskCenterJump = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTaskCenterJump);
        if (binding.tvTaskCenterJump == null) throw new NullPointerException("Missing required view with ID: tvTaskCenterJump");
        binding.llTopSale = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llTopSale);
        if (binding.llTopSale == null) throw new NullPointerException("Missing required view with ID: llTopSale");
        binding.imageTopBk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageTopBk);
        if (binding.imageTopBk == null) throw new NullPointerException("Missing required view with ID: imageTopBk");
        binding.imageTopDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageTopDivider);
        if (binding.imageTopDivider == null) throw new NullPointerException("Missing required view with ID: imageTopDivider");
        binding.llSale = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llSale);
        if (binding.llSale == null) throw new NullPointerException("Missing required view with ID: llSale");
        binding.tvSaleTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSaleTitle);
        if (binding.tvSaleTitle == null) throw new NullPointerException("Missing required view with ID: tvSaleTitle");
        binding.tvSaleInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSaleInfo);
        if (binding.tvSaleInfo == null) throw new NullPointerException("Missing required view with ID: tvSaleInfo");
        binding.llTodo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llTodo);
        if (binding.llTodo == null) throw new NullPointerException("Missing required view with ID: llTodo");
        binding.tvTodoTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTodoTitle);
        if (binding.tvTodoTitle == null) throw new NullPointerException("Missing required view with ID: tvTodoTitle");
        binding.tvTodoInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTodoInfo);
        if (binding.tvTodoInfo == null) throw new NullPointerException("Missing required view with ID: tvTodoInfo");
        binding.tvBtnCalculate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBtnCalculate);
        if (binding.tvBtnCalculate == null) throw new NullPointerException("Missing required view with ID: tvBtnCalculate");
        binding.tvBtnSale = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBtnSale);
        if (binding.tvBtnSale == null) throw new NullPointerException("Missing required view with ID: tvBtnSale");
        // Reached only after all thirty-nine references have been found and cast.
        return binding;
    }
}
