/*
 * Binds a LinearLayout root holding a title TextView, a RecyclerView and a second TextView,
 * tvClassTitle. inflate builds the tree detached, adds it to parent on request, and calls bind.
 * bind finds titleText and recyclerView, constructs the binding, then finds tvClassTitle and
 * stores it in a mutable field. It throws NullPointerException at the first missing id.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutImcClassBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;
    /**
     * bind sets this after construction, so it is not final and is null on an instance made
     * through the constructor.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvClassTitle;

    /**
     * The parameters list titleText before recyclerView, the reverse of the field declarations;
     * bind passes them in this parameter order.
     */
    public LayoutImcClassBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcClassBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcClassBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies LayoutParams. The root joins parent
        // through the addView below, which requires parent to be non-null when attachToParent is
        // true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcClassBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        // The root must be a LinearLayout and recyclerView must be a RecyclerView, or these casts
        // throw ClassCastException.
        LayoutImcClassBinding binding = new LayoutImcClassBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) titleTextView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView);
        binding.tvClassTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvClassTitle);
        if (binding.tvClassTitle == null) throw new NullPointerException("Missing required view with ID: tvClassTitle");
        return binding;
    }
}
