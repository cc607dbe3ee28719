/*
 * Gives typed access to the views of the dialog_wbs_service_branding_v4 layout. inflate builds the
 * tree and passes its root to bind, and bind can also be called on a tree that already exists.
 * Only the LinearLayout root, the RecyclerView and the FloatingTitleView pass through the
 * constructor. Every other field is public and non-final and is assigned by bind afterwards, one
 * lookup and null check at a time. A binding is therefore complete only when it comes out of bind,
 * which either returns one with every field set or throws on the first absent ID.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingTitleView;

public final class DialogWbsServiceBrandingV4Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Resolved before construction, so if it is absent bind throws before any of the later fields
     * are looked up.
     */
    @NonNull
    public final FloatingTitleView floatingTitleView;
    /**
     * Null until bind assigns it. A binding made by calling the constructor directly leaves this
     * field and all those declared below it null.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView itemIcon;
    @androidx.annotation.NonNull
    public android.widget.TextView itemTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView itemContent;
    @androidx.annotation.NonNull
    public android.widget.TextView itemTitleRight;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView brandImage;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView avatarImage;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView badgeImage;
    /**
     * Declared as IconFontTextView, so bind's assignment throws ClassCastException if the view at
     * iconText is of another class.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconText;
    /**
     * The containers declared here and below are typed LinearLayout. The view at each of their IDs
     * must be a LinearLayout or a subclass for bind to succeed.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout leftContainer;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout topContainer;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout rightContainer;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout bottomContainer;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView leftImage;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView rightImage;
    /**
     * brandDescText, rightsText and brandNameText must be TextViews or subclasses, like itemTitle,
     * itemContent and itemTitleRight above.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView brandDescText;
    @androidx.annotation.NonNull
    public android.widget.TextView rightsText;
    @androidx.annotation.NonNull
    public android.widget.TextView brandNameText;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout footerContainer;
    /**
     * Typed as plain View, so any view class at middleDivider, itemDivider, secureRecognitionView
     * or topDivider satisfies bind. For these four, only absence can make it fail.
     */
    @androidx.annotation.NonNull
    public android.view.View middleDivider;
    @androidx.annotation.NonNull
    public android.view.View itemDivider;
    @androidx.annotation.NonNull
    public android.view.View secureRecognitionView;
    @androidx.annotation.NonNull
    public android.view.View topDivider;

    /**
     * Takes only the three views resolved before construction. It neither looks anything up nor
     * checks for null, so a caller other than bind gets a binding whose later fields are unset.
     */
    public DialogWbsServiceBrandingV4Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FloatingTitleView floatingTitleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.floatingTitleView = floatingTitleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating detached, with no parent to supply layout params.
     */
    @androidx.annotation.NonNull
    public static DialogWbsServiceBrandingV4Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogWbsServiceBrandingV4Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the parent can supply layout params.
        // Attaching, if wanted, is done by addView below.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_wbs_service_branding_v4, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null, or this
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views under rootView, not rootView itself, and a null result throws
     * NullPointerException with a message naming the ID. The checks run top to bottom, so if both
     * floatingTitleView and topDivider are absent, the error names floatingTitleView.
     */
    @androidx.annotation.NonNull
    public static DialogWbsServiceBrandingV4Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View floatingTitleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.floatingTitleView);
        if (floatingTitleViewView == null) throw new NullPointerException("Missing required view with ID: floatingTitleView");
        // rootView must be a LinearLayout here. A root of another class throws ClassCastException
        // once both pre-construction lookups have passed.
        DialogWbsServiceBrandingV4Binding binding = new DialogWbsServiceBrandingV4Binding((android.widget.LinearLayout) rootView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingTitleView) floatingTitleViewView);
        // From here on each generic lookup takes its type from the target field, so the cast
        // happens on assignment. A wrong view class throws ClassCastException, and an absent one
        // throws the missing-view error.
        binding.itemIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemIcon);
        if (binding.itemIcon == null) throw new NullPointerException("Missing required view with ID: itemIcon");
        binding.itemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemTitle);
        if (binding.itemTitle == null) throw new NullPointerException("Missing required view with ID: itemTitle");
        binding.itemContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemContent);
        if (binding.itemContent == null) throw new NullPointerException("Missing required view with ID: itemContent");
        binding.itemTitleRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemTitleRight);
        if (binding.itemTitleRight == null) throw new NullPointerException("Missing required view with ID: itemTitleRight");
        // brandImage, avatarImage and badgeImage must each be a DuImageLoaderView, as must
        // leftImage and rightImage further down.
        binding.brandImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.brandImage);
        if (binding.brandImage == null) throw new NullPointerException("Missing required view with ID: brandImage");
        binding.avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.avatarImage);
        if (binding.avatarImage == null) throw new NullPointerException("Missing required view with ID: avatarImage");
        binding.badgeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.badgeImage);
        if (binding.badgeImage == null) throw new NullPointerException("Missing required view with ID: badgeImage");
        binding.iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (binding.iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        binding.leftContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftContainer);
        if (binding.leftContainer == null) throw new NullPointerException("Missing required view with ID: leftContainer");
        binding.topContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topContainer);
        if (binding.topContainer == null) throw new NullPointerException("Missing required view with ID: topContainer");
        binding.rightContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightContainer);
        if (binding.rightContainer == null) throw new NullPointerException("Missing required view with ID: rightContainer");
        binding.bottomContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomContainer);
        if (binding.bottomContainer == null) throw new NullPointerException("Missing required view with ID: bottomContainer");
        binding.leftImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftImage);
        if (binding.leftImage == null) throw new NullPointerException("Missing required view with ID: leftImage");
        binding.rightImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightImage);
        if (binding.rightImage == null) throw new NullPointerException("Missing required view with ID: rightImage");
        binding.brandDescText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.brandDescText);
        if (binding.brandDescText == null) throw new NullPointerException("Missing required view with ID: brandDescText");
        binding.rightsText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightsText);
        if (binding.rightsText == null) throw new NullPointerException("Missing required view with ID: rightsText");
        binding.brandNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.brandNameText);
        if (binding.brandNameText == null) throw new NullPointerException("Missing required view with ID: brandNameText");
        binding.footerContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.footerContainer);
        if (binding.footerContainer == null) throw new NullPointerException("Missing required view with ID: footerContainer");
        binding.middleDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.middleDivider);
        if (binding.middleDivider == null) throw new NullPointerException("Missing required view with ID: middleDivider");
        binding.itemDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemDivider);
        if (binding.itemDivider == null) throw new NullPointerException("Missing required view with ID: itemDivider");
        binding.secureRecognitionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secureRecognitionView);
        if (binding.secureRecognitionView == null) throw new NullPointerException("Missing required view with ID: secureRecognitionView");
        binding.topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topDivider);
        if (binding.topDivider == null) throw new NullPointerException("Missing required view with ID: topDivider");
        // Reaching this return means every field holds a non-null view of its declared type.
        return binding;
    }
}
