/*
 * Inflates and binds a screen whose ConstraintLayout root holds a ShapeTextView, a LinearLayout
 * and a TextView, plus btnAgree, tvContent and merchantService kept in non-final fields. bind
 * finds and checks the three constructor views, constructs the binding, then finds the other
 * three. It throws a NullPointerException for the first id that is missing. Callers get a complete
 * binding from inflate or bind, and getRoot returns the root to show or attach.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ActivityDistributionServiceProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;
    /**
     * These three fields are assigned only in bind, after construction; the constructor does not
     * touch them.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView btnAgree;
    @androidx.annotation.NonNull
    public android.widget.TextView tvContent;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout merchantService;

  public ActivityDistributionServiceProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView shapeTextView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.shapeTextView = shapeTextView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ActivityDistributionServiceProtocolBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityDistributionServiceProtocolBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false lets inflate use parent only for layout params. attachToParent is then
        // honoured with addView, which requires parent to be non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_distribution_service_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityDistributionServiceProtocolBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Checks run in field order: shape text, linear layout, text view. The first null throws,
        // so a layout missing two of them reports only the earlier one.
        android.view.View shapeTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeTextView);
        if (shapeTextViewView == null) throw new NullPointerException("Missing required view with ID: shapeTextView");
        android.view.View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayoutView == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        android.view.View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textViewView == null) throw new NullPointerException("Missing required view with ID: textView");
        // The root cast requires the layout's top view to be a ConstraintLayout; otherwise it
        // throws ClassCastException.
        ActivityDistributionServiceProtocolBinding binding = new ActivityDistributionServiceProtocolBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextViewView, (android.widget.LinearLayout) linearLayoutView, (android.widget.TextView) textViewView);
        // The lookup's return type comes from the field, so a view of another class fails at this
        // assignment rather than at a separate cast.
        binding.btnAgree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnAgree);
        if (binding.btnAgree == null) throw new NullPointerException("Missing required view with ID: btnAgree");
        binding.tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (binding.tvContent == null) throw new NullPointerException("Missing required view with ID: tvContent");
        binding.merchantService = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.merchantService);
        if (binding.merchantService == null) throw new NullPointerException("Missing required view with ID: merchantService");
        return binding;
    }
}
