/*
 * Binds a screen whose ConstraintLayout root holds a frame, a linear layout, an icons text view, a
 * placeholder and a tab layout, plus three more views kept in non-final fields. bind resolves the
 * five constructor views first, builds the binding, and then fills iconSearch, container and
 * filterLayout one by one. It throws a NullPointerException at the first id it cannot find. Both
 * inflate overloads end in bind, so any binding they return has all eight views; one made with the
 * constructor alone still has the three extra fields null.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

public final class ActivityDepositFocusListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final DuIconsTextView iconsTextView;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final MTabLayout tabLayout;
    /**
     * Set by bind after construction, not by the constructor; being non-final, these fields can
     * also be reassigned by any caller.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconSearch;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout filterLayout;

  public ActivityDepositFocusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull DuIconsTextView iconsTextView, @NonNull PlaceholderLayout placeholderLayout,
      @NonNull MTabLayout tabLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.iconsTextView = iconsTextView;
    this.placeholderLayout = placeholderLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ActivityDepositFocusListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityDepositFocusListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is left to the
        // addView below, which runs when attachToParent is true and requires parent to be
        // non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_deposit_focus_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityDepositFocusListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups go into plain View locals and are cast only at the constructor call. A wrong
        // view class therefore surfaces there as a ClassCastException, after all five ids have
        // been found.
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        android.view.View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayoutView == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        android.view.View iconsTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconsTextView);
        if (iconsTextViewView == null) throw new NullPointerException("Missing required view with ID: iconsTextView");
        android.view.View placeholderLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayoutView == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        android.view.View tabLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tabLayout);
        if (tabLayoutView == null) throw new NullPointerException("Missing required view with ID: tabLayout");
        // The binding exists before the last three lookups, but it is returned only if they all
        // succeed; a throw leaves it unreachable.
        ActivityDepositFocusListBinding binding = new ActivityDepositFocusListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.FrameLayout) frameLayoutView, (android.widget.LinearLayout) linearLayoutView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconsTextViewView, (com.torveria.duapp.common.widget.PlaceholderLayout) placeholderLayoutView, (com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout) tabLayoutView);
        // Here the generic lookup takes the field's type, so the cast happens at this assignment.
        // For example, an iconSearch id on a view that is not an IconFontTextView throws
        // ClassCastException before the null check.
        binding.iconSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconSearch);
        if (binding.iconSearch == null) throw new NullPointerException("Missing required view with ID: iconSearch");
        binding.container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.container);
        if (binding.container == null) throw new NullPointerException("Missing required view with ID: container");
        binding.filterLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.filterLayout);
        if (binding.filterLayout == null) throw new NullPointerException("Missing required view with ID: filterLayout");
        return binding;
    }
}
