package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Collection-code block with a ShapeConstraintLayout root. Code, label and value are separate text
 * views, and copyButton is an AppCompatTextView, not a Button.
 */
public final class LayoutDeliveryCollectionCodeViewBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FontText codeText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView copyButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider;

  /**
   * labelText and valueText are both TextView, so reversing them still compiles. divider takes any
   * View.
   */
  public LayoutDeliveryCollectionCodeViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FontText codeText, @NonNull TextView labelText,
      @NonNull AppCompatTextView copyButton, @NonNull TextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.codeText = codeText;
    this.labelText = labelText;
    this.copyButton = copyButton;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutDeliveryCollectionCodeViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliveryCollectionCodeViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_delivery_collection_code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliveryCollectionCodeViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        android.view.View codeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.codeText);
        if (codeTextView == null) throw new NullPointerException("Missing required view with ID: codeText");
        android.view.View labelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelTextView == null) throw new NullPointerException("Missing required view with ID: labelText");
        android.view.View copyButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.copyButton);
        if (copyButtonView == null) throw new NullPointerException("Missing required view with ID: copyButton");
        android.view.View valueTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueTextView == null) throw new NullPointerException("Missing required view with ID: valueText");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        return new LayoutDeliveryCollectionCodeViewBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (android.widget.FrameLayout) frameLayoutView, (com.torveria.duapp.common.widget.font.FontText) codeTextView, (android.widget.TextView) labelTextView, (androidx.appcompat.widget.AppCompatTextView) copyButtonView, (android.widget.TextView) valueTextView, (android.view.View) dividerView);
    }
}
