/*
 * Binds layout_dialog_un_bind_select_type: a ConstraintLayout body with a close icon-font view,
 * two divider views, a separator view, a RecyclerView, and the tvSelectType and unbindFinishText
 * TextViews. inflate builds the tree and passes the root to bind. bind finds all seven children in
 * order and throws a NullPointerException naming the first missing id. This binding has no alias
 * fields, so each view is reachable only under its id name.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutDialogUnBindSelectTypeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final IconFontTextView closeText;
   @NonNull
   public final View divider;
   @NonNull
   public final View divider2;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final View separator;
   @NonNull
   public final TextView tvSelectType;
   @NonNull
   public final TextView unbindFinishText;

   /**
    * Parameters follow bind's lookup order (divider, divider2, closeText, recyclerView, separator,
    * tvSelectType, unbindFinishText), not the field declaration order, where closeText comes
    * first.
    */
   public LayoutDialogUnBindSelectTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull View divider2, @NonNull IconFontTextView closeText, @NonNull RecyclerView recyclerView, @NonNull View separator, @NonNull TextView tvSelectType, @NonNull TextView unbindFinishText) {
      this.rootView = rootView;
      this.divider = divider;
      this.divider2 = divider2;
      this.closeText = closeText;
      this.recyclerView = recyclerView;
      this.separator = separator;
      this.tvSelectType = tvSelectType;
      this.unbindFinishText = unbindFinishText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }

    @NonNull
    public static LayoutDialogUnBindSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogUnBindSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflater returns this dialog layout's root rather than
        // parent; addView attaches it afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_un_bind_select_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogUnBindSelectTypeBinding bind(@NonNull View rootView) {
        // The three plain View lookups (divider, divider2 and separator) accept any view class.
        // closeText, recyclerView and the two texts are cast to their declared types and throw a
        // ClassCastException on a mismatch.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
        if (divider2 == null) throw new NullPointerException("Missing required view with ID: divider2");
        IconFontTextView closeText = ViewBindings.findChildViewById(rootView, R.id.closeText);
        if (closeText == null) throw new NullPointerException("Missing required view with ID: closeText");
        // The RecyclerView is only located here; this binding gives it no adapter or layout
        // manager.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
        if (separator == null) throw new NullPointerException("Missing required view with ID: separator");
        TextView tvSelectType = ViewBindings.findChildViewById(rootView, R.id.tvSelectType);
        if (tvSelectType == null) throw new NullPointerException("Missing required view with ID: tvSelectType");
        TextView unbindFinishText = ViewBindings.findChildViewById(rootView, R.id.unbindFinishText);
        if (unbindFinishText == null) throw new NullPointerException("Missing required view with ID: unbindFinishText");
        // The root must be a ConstraintLayout for this cast to succeed.
        return new LayoutDialogUnBindSelectTypeBinding((ConstraintLayout) rootView, divider, divider2, closeText, recyclerView, separator, tvSelectType, unbindFinishText);
    }
}
