/*
 * Inflates and binds a view whose LinearLayout root holds an ImageView and a TextView, plus
 * ivLoading and tvMessage in non-final fields. bind checks the two constructor ids, builds the
 * binding and then checks the other two. It throws a NullPointerException for the first missing
 * id. The inflate overloads only create the root and pass it to bind.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogConfirmPullBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;
    /**
     * Assigned by bind after construction, so a binding made through the constructor alone has
     * both fields null.
     */
    @androidx.annotation.NonNull
    public android.widget.ImageView ivLoading;
    @androidx.annotation.NonNull
    public android.widget.TextView tvMessage;

  /**
   * The image view comes first and the root second, unlike the field order, and bind passes its
   * arguments in this same order.
   */
  public DialogConfirmPullBinding(@NonNull ImageView imageView,
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static DialogConfirmPullBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogConfirmPullBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. attachToParent adds the root afterwards and
        // requires a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_confirm_pull, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogConfirmPullBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textViewView == null) throw new NullPointerException("Missing required view with ID: textView");
        // The casts here require a LinearLayout root, an ImageView and a TextView, or they throw
        // ClassCastException.
        DialogConfirmPullBinding binding = new DialogConfirmPullBinding((android.widget.ImageView) imageViewView, (android.widget.LinearLayout) rootView, (android.widget.TextView) textViewView);
        binding.ivLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivLoading);
        if (binding.ivLoading == null) throw new NullPointerException("Missing required view with ID: ivLoading");
        binding.tvMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMessage);
        if (binding.tvMessage == null) throw new NullPointerException("Missing required view with ID: tvMessage");
        return binding;
    }
}
