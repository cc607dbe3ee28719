/*
 * Binds the dialog_oversea_select_real_name layout, whose root is a ShapeLinearLayout, to ten
 * typed view fields. inflate creates the tree and hands it to bind. bind looks up nine children by
 * id in a fixed order, throws NullPointerException naming the first absent one, then casts each
 * result and passes it to the constructor. Several field names differ from the ids they are filled
 * from.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.nestedceiling.widget.NestedChildRecyclerView;

public final class DialogOverseaSelectRealNameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final IconFontTextView closeIcon;

    /**
     * Filled from the cancelButton id, because bind passes that view as the second ShapeTextView.
     */
    @NonNull
    public final ShapeTextView btnAdd;

    /**
     * Filled from the confirmButton id, the first ShapeTextView that bind passes.
     */
    @NonNull
    public final ShapeTextView btnPay;

    /**
     * Filled from the countryRecyclerView id.
     */
    @NonNull
    public final NestedChildRecyclerView layContent;

    @NonNull
    public final View maskView;

    /**
     * Filled from the placeholderLayout id.
     */
    @NonNull
    public final PlaceholderLayout placeHolder;

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Same-typed arguments bind by position. The first ShapeTextView is btnPay and the
     * second is btnAdd; the first TextView is titleText and the second is subtitleText.
     * maskView is the plain View argument, not the root.
     */
    public DialogOverseaSelectRealNameBinding(@NonNull ShapeLinearLayout shapeLinearLayout,
            @NonNull View view, @NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2,
            @NonNull IconFontTextView iconFontTextView, @NonNull FrameLayout frameLayout, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull NestedChildRecyclerView nestedChildRecyclerView,
            @NonNull PlaceholderLayout placeholderLayout2) {
        this.rootLayout = shapeLinearLayout;
        this.maskView = view;
        this.btnPay = shapeTextView;
        this.btnAdd = shapeTextView2;
        this.closeIcon = iconFontTextView;
        this.frameContainer = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.layContent = nestedChildRecyclerView;
        this.placeHolder = placeholderLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogOverseaSelectRealNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOverseaSelectRealNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only shapes the layout params. A true attachToParent then
        // adds the root and needs parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_oversea_select_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOverseaSelectRealNameBinding bind(@NonNull View rootView) {
        // Lookup order matches the constructor's parameter order and decides which id is reported
        // when several are absent. For example, if both confirmButton and cancelButton are
        // missing, the message names confirmButton.
        View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.maskView);
        if (viewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.maskView));
        }
        View shapeTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (shapeTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.confirmButton));
        }
        View shapeTextView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelButton);
        if (shapeTextView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.cancelButton));
        }
        View iconFontTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (iconFontTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.closeIcon));
        }
        View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.frameContainer));
        }
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View textView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (textView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.subtitleText));
        }
        View nestedChildRecyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.countryRecyclerView);
        if (nestedChildRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.countryRecyclerView));
        }
        View placeholderLayout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.placeholderLayout));
        }
        // Each cast assumes the view under that id has the declared type, and rootView must be a
        // ShapeLinearLayout. The two ShapeTextView and two TextView arguments must keep this
        // order, or the paired fields swap.
        return new DialogOverseaSelectRealNameBinding((ShapeLinearLayout) rootView, (View) viewView, (ShapeTextView) shapeTextViewView, (ShapeTextView) shapeTextView2View, (IconFontTextView) iconFontTextViewView, (FrameLayout) frameLayoutView, (TextView) textViewView, (TextView) textView2View, (NestedChildRecyclerView) nestedChildRecyclerViewView, (PlaceholderLayout) placeholderLayout2View);
    }
}
