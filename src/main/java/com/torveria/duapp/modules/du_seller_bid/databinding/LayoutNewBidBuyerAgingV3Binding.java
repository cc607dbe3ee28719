/*
 * Binds a layout rooted in a ShapeConstraintLayout with four required children (an edit text, an
 * icon, a title and a unit label) plus three optional views. inflate produces the tree unattached
 * unless asked. bind then checks the required children in order and constructs the binding. After
 * that, etInputDay, iconEdit and tvTips are filled when present and left null otherwise.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutNewBidBuyerAgingV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unitView;

  public LayoutNewBidBuyerAgingV3Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull IconFontTextView iconView,
      @NonNull TextView tvTitle, @NonNull TextView unitView) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.iconView = iconView;
    this.tvTitle = tvTitle;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public android.widget.EditText etInputDay;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView iconEdit;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTips;


    @NonNull
    public static LayoutNewBidBuyerAgingV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless inflation; the root has no layout parameters from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidBuyerAgingV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_buyer_aging_v3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidBuyerAgingV3Binding bind(@NonNull View rootView) {
        // etInput is required and typed AppCompatEditText, while the optional etInputDay below is
        // typed only as EditText. A view of another class under either id fails at the assignment
        // with ClassCastException.
        AppCompatEditText etInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.etInput);
        if (etInput == null) throw new NullPointerException("Missing required view with ID: etInput");
        IconFontTextView iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconView == null) throw new NullPointerException("Missing required view with ID: iconView");
        TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        TextView unitView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.unitView);
        if (unitView == null) throw new NullPointerException("Missing required view with ID: unitView");
        // The root must be a ShapeConstraintLayout for this cast to succeed.
        LayoutNewBidBuyerAgingV3Binding binding = new LayoutNewBidBuyerAgingV3Binding((ShapeConstraintLayout) rootView, etInput, iconView, tvTitle, unitView);
        // Lookups that can return null; no exception is thrown for these three ids, so callers
        // must check each before use.
        binding.etInputDay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.etInputDay);
        binding.iconEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconEdit);
        binding.tvTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTips);
        return binding;
    }
}
