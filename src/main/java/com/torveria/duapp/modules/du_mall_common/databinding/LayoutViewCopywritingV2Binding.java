/*
 * Binds a copywriting strip whose constraint root holds an inner constraint layout, two icon font
 * views and a marquee text. All four children are also exposed under second names. inflate creates
 * the layout, may add it to a parent, and passes the root to bind. bind looks the children up in
 * order and throws on the first id it cannot find.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

public final class LayoutViewCopywritingV2Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout itemRootView;

   @NonNull
   public final IconFontTextView leftIv;

   @NonNull
   public final IconFontTextView rightIv;

   @NonNull
   public final MarqueeTextView textView;

   /** The same views under the ids their users read. */
   @NonNull
   public final IconFontTextView ifArrow;
   @NonNull
   public final IconFontTextView ifTv;
   @NonNull
   public final ConstraintLayout innerLayout;
   @NonNull
   public final MarqueeTextView marqueeText;

   /**
    * leftIv and rightIv share a type, so swapping them compiles and exchanges the two icons.
    */
   public LayoutViewCopywritingV2Binding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout itemRootView, @NonNull IconFontTextView leftIv,
       @NonNull IconFontTextView rightIv, @NonNull MarqueeTextView textView) {
      this.rootView = rootView;
      this.itemRootView = itemRootView;
      this.leftIv = leftIv;
      this.rightIv = rightIv;
      this.textView = textView;
      // Aliases read the fields through this, so they must stay after the assignments; ifArrow is
      // the right icon and ifTv the left one.
      this.ifArrow = this.rightIv;
      this.ifTv = this.leftIv;
      // innerLayout is the inner itemRootView, not the binding's root, so layout changes through
      // it leave getRoot's view untouched.
      this.innerLayout = this.itemRootView;
      this.marqueeText = this.textView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static LayoutViewCopywritingV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewCopywritingV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attachment is done by the explicit addView
        // below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_view_copywriting_v2, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewCopywritingV2Binding bind(@NonNull View rootView) {
        // The ids are searched in the constructor's order, so a missing itemRootView is reported
        // first.
        View itemRootViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemRootView);
        if (itemRootViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.itemRootView));
        }
        View leftIvView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftIv);
        if (leftIvView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.leftIv));
        }
        View rightIvView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightIv);
        if (rightIvView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.rightIv));
        }
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.textView));
        }
        // The root and the inner layout must both be ConstraintLayouts, and textView must be a
        // MarqueeTextView, or the casts throw.
        return new LayoutViewCopywritingV2Binding((ConstraintLayout) rootView, (ConstraintLayout) itemRootViewView, (IconFontTextView) leftIvView, (IconFontTextView) rightIvView, (MarqueeTextView) textViewView);
    }
}
