/*
 * Gives typed access to the views of the fragment_ask_price_detail_v2 layout. inflate creates the
 * tree and passes its root to bind, which can also be called on an existing tree. bind runs in two
 * phases. It first looks up and null-checks nineteen child views, casts them and passes them with
 * the ConstraintLayout root to the constructor. It then assigns sixteen more public non-final
 * fields, one lookup at a time. Either phase throws NullPointerException on the first absent ID,
 * so a returned binding has every field set, while one built through the constructor alone leaves
 * the second-phase fields null.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDBottomButtonViewV3;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDPriceInfoView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDStatusViewV3;

public final class FragmentAskPriceDetailV2Binding implements ViewBinding {
    /**
     * Typed ConstraintLayout. bind casts the view it is given to this type, so the layout's root
     * must be a ConstraintLayout or a subclass.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * First of the nineteen views the constructor receives. bind checks them in the same order as
     * these declarations, this one first, so its absence is reported before any other.
     */
    @NonNull
    public final APDBottomButtonViewV3 bottomButtonView;
    /**
     * A Material AppBarLayout, looked up under the appBarLayout ID. It is separate from the appbar
     * field below, which is a plain View found under its own ID, so the layout must carry both.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Plain View, as are spacerView here and topView, appbar, toolbarLayout1 and toolbarLayout2
     * later. These accept any view class, so for them only absence can make bind fail.
     */
    @NonNull
    public final View placeholderView;
    /**
     * firstIconText and secondIconText must both be DuIconsTextView instances. Their casts run at
     * construction, after all nineteen first-phase lookups have passed.
     */
    @NonNull
    public final DuIconsTextView firstIconText;
    @NonNull
    public final DuIconsTextView secondIconText;
    /**
     * firstImage through fifthImage are all DuImageLoaderView. A view of another class at any of
     * these IDs throws ClassCastException, not the missing-view error.
     */
    @NonNull
    public final DuImageLoaderView firstImage;
    @NonNull
    public final DuImageLoaderView secondImage;
    @NonNull
    public final DuImageLoaderView thirdImage;
    /**
     * Typed APDPriceInfoView, and statusView below is APDStatusViewV3. The views at those IDs must
     * be exactly these classes or their subclasses.
     */
    @NonNull
    public final APDPriceInfoView priceInfoView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DuImageLoaderView fourthImage;
    @NonNull
    public final DuImageLoaderView fifthImage;
    @NonNull
    public final APDStatusViewV3 statusView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Not the root of the binding: getRoot returns rootView, while rootLayout is a LinearLayout
     * that bind looks up among the views below it. Null until bind assigns it, like every field
     * from here to the end.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFeedback1;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFeedback2;
    @androidx.annotation.NonNull
    public android.view.View topView;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView statusLogo;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView statusLogo2;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout bottomContainer;
    /**
     * Must be an APDBottomInfoViewV3. Its assignment in bind casts the looked-up view to this
     * type.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDBottomInfoViewV3 apdBottomView;
    /**
     * dilvBkg, statusLogo, statusLogo2, logo1 and logo2 are each DuImageLoaderView. Their casts
     * happen on assignment in the second phase of bind.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView dilvBkg;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView logo1;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView logo2;
    /**
     * btnBack1 and btnBack2 are TextViews, as are tvFeedback1 and tvFeedback2 above.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView btnBack1;
    @androidx.annotation.NonNull
    public android.widget.TextView btnBack2;
    @androidx.annotation.NonNull
    public android.view.View appbar;
    @androidx.annotation.NonNull
    public android.view.View toolbarLayout1;
    @androidx.annotation.NonNull
    public android.view.View toolbarLayout2;

    /**
     * Stores the root and nineteen views exactly as given, with no lookup and no null check. The
     * sixteen later fields stay null until bind assigns them.
     */
    public FragmentAskPriceDetailV2Binding(@NonNull ConstraintLayout rootView, @NonNull APDBottomButtonViewV3 bottomButtonView, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout, @NonNull View placeholderView, @NonNull DuIconsTextView firstIconText, @NonNull DuIconsTextView secondIconText, @NonNull DuImageLoaderView firstImage, @NonNull DuImageLoaderView secondImage, @NonNull DuImageLoaderView thirdImage, @NonNull APDPriceInfoView priceInfoView, @NonNull RecyclerView recyclerView, @NonNull DuImageLoaderView fourthImage, @NonNull DuImageLoaderView fifthImage, @NonNull APDStatusViewV3 statusView, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull View spacerView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.bottomButtonView = bottomButtonView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.placeholderView = placeholderView;
        this.firstIconText = firstIconText;
        this.secondIconText = secondIconText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.priceInfoView = priceInfoView;
        this.recyclerView = recyclerView;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.statusView = statusView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.spacerView = spacerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the returned root stands alone.
     */
    @androidx.annotation.NonNull
    public static FragmentAskPriceDetailV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentAskPriceDetailV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params to the root, but attaching is left to the
        // addView below.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_ask_price_detail_v2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null, or this
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the views under rootView, not rootView itself, and each absent ID throws
     * NullPointerException naming it. The first phase finishes before the second starts. So if
     * statusView and statusLogo are both absent, the message names statusView, even though fields
     * such as bottomContainer sit between them in the second phase. A type mismatch among the
     * first nineteen surfaces only after all of them are found.
     */
    @androidx.annotation.NonNull
    public static FragmentAskPriceDetailV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View bottomButtonViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomButtonView);
        if (bottomButtonViewView == null) throw new NullPointerException("Missing required view with ID: bottomButtonView");
        android.view.View appBarLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.appBarLayout);
        if (appBarLayoutView == null) throw new NullPointerException("Missing required view with ID: appBarLayout");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View placeholderViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderView);
        if (placeholderViewView == null) throw new NullPointerException("Missing required view with ID: placeholderView");
        android.view.View firstIconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstIconText);
        if (firstIconTextView == null) throw new NullPointerException("Missing required view with ID: firstIconText");
        android.view.View secondIconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondIconText);
        if (secondIconTextView == null) throw new NullPointerException("Missing required view with ID: secondIconText");
        android.view.View firstImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstImage);
        if (firstImageView == null) throw new NullPointerException("Missing required view with ID: firstImage");
        android.view.View secondImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondImage);
        if (secondImageView == null) throw new NullPointerException("Missing required view with ID: secondImage");
        android.view.View thirdImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdImage);
        if (thirdImageView == null) throw new NullPointerException("Missing required view with ID: thirdImage");
        android.view.View priceInfoViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceInfoView);
        if (priceInfoViewView == null) throw new NullPointerException("Missing required view with ID: priceInfoView");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View fourthImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fourthImage);
        if (fourthImageView == null) throw new NullPointerException("Missing required view with ID: fourthImage");
        android.view.View fifthImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fifthImage);
        if (fifthImageView == null) throw new NullPointerException("Missing required view with ID: fifthImage");
        android.view.View statusViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusView);
        if (statusViewView == null) throw new NullPointerException("Missing required view with ID: statusView");
        android.view.View leftLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftLayout);
        if (leftLayoutView == null) throw new NullPointerException("Missing required view with ID: leftLayout");
        android.view.View rightLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightLayout);
        if (rightLayoutView == null) throw new NullPointerException("Missing required view with ID: rightLayout");
        android.view.View spacerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.spacerView);
        if (spacerViewView == null) throw new NullPointerException("Missing required view with ID: spacerView");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        // All nineteen casts and the root cast to ConstraintLayout run in this one expression. Any
        // mismatch throws ClassCastException here, before any second-phase lookup.
        FragmentAskPriceDetailV2Binding binding = new FragmentAskPriceDetailV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDBottomButtonViewV3) bottomButtonViewView, (com.google.android.material.appbar.AppBarLayout) appBarLayoutView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (android.view.View) placeholderViewView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) firstIconTextView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) secondIconTextView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) firstImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) secondImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) thirdImageView, (com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDPriceInfoView) priceInfoViewView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) fourthImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) fifthImageView, (com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDStatusViewV3) statusViewView, (android.widget.LinearLayout) leftLayoutView, (android.widget.LinearLayout) rightLayoutView, (android.view.View) spacerViewView, (android.widget.TextView) titleTextView, (android.widget.TextView) subtitleTextView);
        // Second phase. Each generic lookup takes its type from the target field, so a wrong view
        // class throws ClassCastException on assignment, while an absent view throws the
        // missing-view error on the next line.
        binding.rootLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rootLayout);
        if (binding.rootLayout == null) throw new NullPointerException("Missing required view with ID: rootLayout");
        binding.tvFeedback1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFeedback1);
        if (binding.tvFeedback1 == null) throw new NullPointerException("Missing required view with ID: tvFeedback1");
        binding.tvFeedback2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFeedback2);
        if (binding.tvFeedback2 == null) throw new NullPointerException("Missing required view with ID: tvFeedback2");
        binding.topView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topView);
        if (binding.topView == null) throw new NullPointerException("Missing required view with ID: topView");
        binding.statusLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusLogo);
        if (binding.statusLogo == null) throw new NullPointerException("Missing required view with ID: statusLogo");
        binding.statusLogo2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusLogo2);
        if (binding.statusLogo2 == null) throw new NullPointerException("Missing required view with ID: statusLogo2");
        // Typed LinearLayout, so the view at bottomContainer must be one.
        binding.bottomContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomContainer);
        if (binding.bottomContainer == null) throw new NullPointerException("Missing required view with ID: bottomContainer");
        binding.apdBottomView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.apdBottomView);
        if (binding.apdBottomView == null) throw new NullPointerException("Missing required view with ID: apdBottomView");
        binding.dilvBkg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dilvBkg);
        if (binding.dilvBkg == null) throw new NullPointerException("Missing required view with ID: dilvBkg");
        binding.logo1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.logo1);
        if (binding.logo1 == null) throw new NullPointerException("Missing required view with ID: logo1");
        binding.logo2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.logo2);
        if (binding.logo2 == null) throw new NullPointerException("Missing required view with ID: logo2");
        binding.btnBack1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnBack1);
        if (binding.btnBack1 == null) throw new NullPointerException("Missing required view with ID: btnBack1");
        binding.btnBack2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnBack2);
        if (binding.btnBack2 == null) throw new NullPointerException("Missing required view with ID: btnBack2");
        // Looked up under the appbar ID, independent of appBarLayout. Removing either ID from the
        // layout breaks bind.
        binding.appbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.appbar);
        if (binding.appbar == null) throw new NullPointerException("Missing required view with ID: appbar");
        binding.toolbarLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbarLayout1);
        if (binding.toolbarLayout1 == null) throw new NullPointerException("Missing required view with ID: toolbarLayout1");
        binding.toolbarLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbarLayout2);
        if (binding.toolbarLayout2 == null) throw new NullPointerException("Missing required view with ID: toolbarLayout2");
        // Reaching here means every first- and second-phase field holds a non-null view.
        return binding;
    }
}
