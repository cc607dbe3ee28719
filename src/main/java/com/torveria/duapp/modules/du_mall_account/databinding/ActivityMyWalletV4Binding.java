/*
 * Binds activity_my_wallet_v4: a ConstraintLayout holding an image loader view, a
 * PlaceholderLayout, a plain View, a RecyclerView, a DuSmartLayout, a DuToolbar and a TextView.
 * inflate produces the tree, and bind fetches the seven children by id and hands them to the
 * constructor. The constructor stores them and exposes the plain View a second time as
 * proxyStatusBar. All fields are final and set once, so the binding keeps the views it found at
 * bind time even if the tree changes later.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.dutoolbar.DuToolbar;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class ActivityMyWalletV4Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuImageLoaderView imageLoaderView;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    /**
     * This field is declared as View rather than a subclass, so bind's cast succeeds for any view
     * found under the contentView id.
     */
    @NonNull
    public final View contentView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DuSmartLayout smartLayout;
    @NonNull
    public final DuToolbar toolbar;
    @NonNull
    public final TextView textView;

    /** The same views under the ids their users read. */
    @NonNull
    public final View proxyStatusBar;

    public ActivityMyWalletV4Binding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull DuImageLoaderView imageLoaderView,
                                     @NonNull PlaceholderLayout placeholderLayout,
                                     @NonNull View contentView,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull DuSmartLayout smartLayout,
                                     @NonNull DuToolbar toolbar,
                                     @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.imageLoaderView = imageLoaderView;
        this.placeholderLayout = placeholderLayout;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
        this.toolbar = toolbar;
        this.textView = textView;
        // proxyStatusBar and contentView hold the same object, so code that sizes or hides one
        // affects the other.
        this.proxyStatusBar = this.contentView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The root is inflated detached and added to parent only when asked. A null parent with
     * attachToParent true throws NullPointerException.
     */
    @NonNull
    public static ActivityMyWalletV4Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_my_wallet_v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_my_wallet_v4's views (ids are the field names). */
    @NonNull
    public static ActivityMyWalletV4Binding bind(@NonNull View rootView) {
        // Arguments go in constructor order. The DuImageLoaderView, DuSmartLayout and DuToolbar
        // casts require the layout to declare those exact types for those ids, or a
        // ClassCastException follows.
        return new ActivityMyWalletV4Binding((ConstraintLayout) rootView, (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.imageLoaderView), (PlaceholderLayout) rootView.findViewById(com.melnetec.seller.R.id.placeholderLayout), (View) rootView.findViewById(com.melnetec.seller.R.id.contentView), (RecyclerView) rootView.findViewById(com.melnetec.seller.R.id.recyclerView), (DuSmartLayout) rootView.findViewById(com.melnetec.seller.R.id.smartLayout), (DuToolbar) rootView.findViewById(com.melnetec.seller.R.id.toolbar), (TextView) rootView.findViewById(com.melnetec.seller.R.id.textView));
    }
}
