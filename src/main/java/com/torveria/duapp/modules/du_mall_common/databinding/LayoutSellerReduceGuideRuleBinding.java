/*
 * Binds a rule section whose linear root holds a rule text and a title text, exposing both again
 * as tvRuleContent and tvRuleTitle. inflate builds the layout, may add it to a parent, and passes
 * the root to bind. bind finds the rule text first and the title second, throwing on the first id
 * it cannot find.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSellerReduceGuideRuleBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView reduceRuleText;

   @NonNull
   public final TextView titleText;

   /** The same views under the names the dialog reads. */
   @NonNull
   public final TextView tvRuleContent;
   @NonNull
   public final TextView tvRuleTitle;

   /**
    * Both text parameters are TextView, so swapping reduceRuleText and titleText compiles and
    * binds each under the other's name.
    */
   public LayoutSellerReduceGuideRuleBinding(@NonNull LinearLayout rootView,
       @NonNull TextView reduceRuleText, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.reduceRuleText = reduceRuleText;
      this.titleText = titleText;
      // These aliases copy the parameters rather than the fields, so their place among the
      // assignments does not matter.
      this.tvRuleContent = reduceRuleText;
      this.tvRuleTitle = titleText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static LayoutSellerReduceGuideRuleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerReduceGuideRuleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout params; with attachToParent true the parent must
        // be non-null, or the addView below throws.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_reduce_guide_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerReduceGuideRuleBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView; a missing reduceRuleText is reported before
        // titleText is even tried.
        View reduceRuleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.reduceRuleText);
        if (reduceRuleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.reduceRuleText));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        // rootView must be a LinearLayout and both children TextViews, or these casts throw
        // ClassCastException.
        return new LayoutSellerReduceGuideRuleBinding((LinearLayout) rootView, (TextView) reduceRuleTextView, (TextView) titleTextView);
    }
}
