/*
 * Binds the layout_appoint_pay_way_view layout to typed fields in three steps. inflate builds the
 * tree from the layout; bind looks up nine children and passes them with the root to the
 * constructor; then bind fills fifteen more non-final fields on the new binding. Each lookup that
 * finds nothing throws NullPointerException naming the ID, so bind returns only when all
 * twenty-four IDs are present. getRoot returns the LinearLayout root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutAppointPayWayViewBinding implements ViewBinding {
    /**
     * The ten final fields are set only by the constructor. bind gets nine of them by ID lookup
     * and uses the inflated root itself for rootView.
     */
    @NonNull
    public final DuIconsTextView arrowIcon;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final DuIconsTextView checkIcon;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ShapeLinearLayout optionLayout;
    @NonNull
    public final ShapeLinearLayout payWayLayout;
    @NonNull
    public final TextView titleText;
    /**
     * rootView is the inflated root, cast to LinearLayout, and is what getRoot returns. It is the
     * view the caller adds to a container when inflate was not asked to attach.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final DuImageLoaderView logoImage;
    /**
     * weixin and the fourteen fields after it are not final, and the constructor does not touch
     * them. bind assigns each one after construction, so a binding made by calling the constructor
     * directly leaves all fifteen null.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView weixin;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView alipay;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout discountPayLayout;
    @androidx.annotation.NonNull
    public android.view.View onLinePayAccount;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconCheck1;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconCheck2;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFreightBondPayName;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFreightAccountInfo;
    /**
     * freightBondChosenView, onLinePayAccount, onlineChosenView and the two select views are typed
     * as plain View, so callers can reach only View methods on them without a cast.
     */
    @androidx.annotation.NonNull
    public android.view.View freightBondChosenView;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout freightBondItem;
    @androidx.annotation.NonNull
    public android.widget.TextView tvOnlinePayName;
    @androidx.annotation.NonNull
    public android.view.View onlineChosenView;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout onlineItem;
    @androidx.annotation.NonNull
    public android.view.View freightBondSelectView;
    @androidx.annotation.NonNull
    public android.view.View onlinePaySelectView;

    /**
     * Arguments arrive in lookup order (imageView second), while the fields are declared in
     * another order, and the constructor just stores each one. Neighbouring arguments of the same
     * type, such as the three TextViews or the two ShapeLinearLayouts, would be swapped silently
     * if passed out of order.
     */
    public LayoutAppointPayWayViewBinding(@NonNull LinearLayout rootView, @NonNull DuImageLoaderView imageView, @NonNull ShapeLinearLayout payWayLayout, @NonNull DuIconsTextView checkIcon, @NonNull DuIconsTextView arrowIcon, @NonNull ShapeLinearLayout optionLayout, @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView amountText, @NonNull DuImageLoaderView logoImage) {
        this.rootView = rootView;
        this.payWayLayout = payWayLayout;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.optionLayout = optionLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.amountText = amountText;
        this.imageView = imageView;
        this.logoImage = logoImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutAppointPayWayViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root has no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointPayWayViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here, because attachToRoot is false. Attaching
        // happens through addView below, and attachToParent true with a null parent throws
        // NullPointerException there.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_appoint_pay_way_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing ID leaves the root added to the parent while
        // the call throws.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointPayWayViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup searches rootView's descendants, not rootView itself. The checks run in this
        // order, so when several IDs are absent the exception names the first one reached,
        // imageView before payWayLayout and so on.
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View payWayLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.payWayLayout);
        if (payWayLayoutView == null) throw new NullPointerException("Missing required view with ID: payWayLayout");
        android.view.View checkIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkIcon);
        if (checkIconView == null) throw new NullPointerException("Missing required view with ID: checkIcon");
        android.view.View arrowIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIconView == null) throw new NullPointerException("Missing required view with ID: arrowIcon");
        android.view.View optionLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.optionLayout);
        if (optionLayoutView == null) throw new NullPointerException("Missing required view with ID: optionLayout");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View descTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descTextView == null) throw new NullPointerException("Missing required view with ID: descText");
        android.view.View amountTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.amountText);
        if (amountTextView == null) throw new NullPointerException("Missing required view with ID: amountText");
        android.view.View logoImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.logoImage);
        if (logoImageView == null) throw new NullPointerException("Missing required view with ID: logoImage");
        // The casts turn each found View into its field type. A view with the right ID but another
        // class throws ClassCastException, and rootView must be a LinearLayout.
        LayoutAppointPayWayViewBinding binding = new LayoutAppointPayWayViewBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) imageViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) payWayLayoutView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) checkIconView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) arrowIconView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) optionLayoutView, (android.widget.TextView) titleTextView, (android.widget.TextView) descTextView, (android.widget.TextView) amountTextView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) logoImageView);
        // These lookups write straight into the binding's fields, relying on the generic return
        // type of findChildViewById for the cast. The null check follows each assignment, so on
        // failure the partly filled binding is dropped and never returned.
        binding.weixin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.weixin);
        if (binding.weixin == null) throw new NullPointerException("Missing required view with ID: weixin");
        binding.alipay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.alipay);
        if (binding.alipay == null) throw new NullPointerException("Missing required view with ID: alipay");
        binding.discountPayLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.discountPayLayout);
        if (binding.discountPayLayout == null) throw new NullPointerException("Missing required view with ID: discountPayLayout");
        binding.onLinePayAccount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.onLinePayAccount);
        if (binding.onLinePayAccount == null) throw new NullPointerException("Missing required view with ID: onLinePayAccount");
        // iconCheck1 and iconCheck2 are IconFontTextView, a different class from the
        // DuIconsTextView used for checkIcon and arrowIcon, so the layout must declare each ID
        // with its matching class.
        binding.iconCheck1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconCheck1);
        if (binding.iconCheck1 == null) throw new NullPointerException("Missing required view with ID: iconCheck1");
        binding.iconCheck2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconCheck2);
        if (binding.iconCheck2 == null) throw new NullPointerException("Missing required view with ID: iconCheck2");
        binding.tvFreightBondPayName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFreightBondPayName);
        if (binding.tvFreightBondPayName == null) throw new NullPointerException("Missing required view with ID: tvFreightBondPayName");
        binding.tvFreightAccountInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFreightAccountInfo);
        if (binding.tvFreightAccountInfo == null) throw new NullPointerException("Missing required view with ID: tvFreightAccountInfo");
        binding.freightBondChosenView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.freightBondChosenView);
        if (binding.freightBondChosenView == null) throw new NullPointerException("Missing required view with ID: freightBondChosenView");
        // freightBondItem and onlineItem are LinearLayouts. Lookups run in the order listed, so a
        // missing freightBondItem is reported before tvOnlinePayName is even looked up.
        binding.freightBondItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.freightBondItem);
        if (binding.freightBondItem == null) throw new NullPointerException("Missing required view with ID: freightBondItem");
        binding.tvOnlinePayName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOnlinePayName);
        if (binding.tvOnlinePayName == null) throw new NullPointerException("Missing required view with ID: tvOnlinePayName");
        binding.onlineChosenView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.onlineChosenView);
        if (binding.onlineChosenView == null) throw new NullPointerException("Missing required view with ID: onlineChosenView");
        binding.onlineItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.onlineItem);
        if (binding.onlineItem == null) throw new NullPointerException("Missing required view with ID: onlineItem");
        binding.freightBondSelectView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.freightBondSelectView);
        if (binding.freightBondSelectView == null) throw new NullPointerException("Missing required view with ID: freightBondSelectView");
        binding.onlinePaySelectView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.onlinePaySelectView);
        if (binding.onlinePaySelectView == null) throw new NullPointerException("Missing required view with ID: onlinePaySelectView");
        // Reached only when all twenty-four lookups found a view.
        return binding;
    }
}
