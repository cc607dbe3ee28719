/*
 * Binds the du_share_item_common layout, a ConstraintLayout root holding an image loader view and
 * a text view, to typed fields. Callers either call inflate, which ends in bind, or pass an
 * already inflated root to bind. Either way bind throws if a required child is missing, so every
 * field is non-null once a binding exists.
 */
package com.example.social_share_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * 通用image+text布局
 */
public final class DuShareItemCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuImageLoaderView imageLoaderView;

  @NonNull
  public final TextView textView;

  public DuShareItemCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull DuImageLoaderView imageLoaderView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageLoaderView = imageLoaderView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DuShareItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching. The
    // explicit addView then attaches only when attachToParent is true, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.du_share_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuShareItemCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of the labeled block therefore
    // leaves id naming the first child not found, and the exception message turns that into a
    // resource name.
    missingId: {
      id = R.id.imageLoaderView;
      DuImageLoaderView imageLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (imageLoaderView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DuShareItemCommonBinding((ConstraintLayout) rootView, imageLoaderView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
