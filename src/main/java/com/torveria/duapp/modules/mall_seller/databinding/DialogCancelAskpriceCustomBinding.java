/*
 * Binds the dialog_cancel_askprice_custom layout, a ConstraintLayout root with eight required
 * children. The root and four children are passed through the constructor into final fields. bind
 * then fills four non-final public fields, which stay null on a binding built any other way.
 * Lookups run in a fixed order, and the first absent ID ends bind with NullPointerException.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class DialogCancelAskpriceCustomBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * A MallCheckBoxView. It is separate from the later checkBox field, which is a platform
    * CheckBox found under its own ID.
    */
   @NonNull
   public final MallCheckBoxView checkBoxView;

   /**
    * contentLayout and favLayout are both LinearLayouts but come from different IDs.
    */
   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;
    /**
     * Not final and set only in bind. tvContent, favLayout, tvFavDes and checkBox all follow this
     * rule.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvContent;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout favLayout;
    @androidx.annotation.NonNull
    public android.widget.TextView tvFavDes;
    /**
     * The view under the checkBox ID must be a CheckBox or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public android.widget.CheckBox checkBox;

   /**
    * Stores the root and four children exactly as given; it does not touch the four fields that
    * bind sets later.
    */
   public DialogCancelAskpriceCustomBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull MallCheckBoxView checkBoxView,
                                             @NonNull LinearLayout contentLayout,
                                             @NonNull TextView firstText,
                                             @NonNull TextView secondText) {
       this.rootLayout = rootLayout;
       this.checkBoxView = checkBoxView;
       this.contentLayout = contentLayout;
       this.firstText = firstText;
       this.secondText = secondText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Detached shorthand: the parent is null and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static DialogCancelAskpriceCustomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching; the root is added to parent only when attachToParent is true,
     * and a null parent with true fails at addView.
     */
    @androidx.annotation.NonNull
    public static DialogCancelAskpriceCustomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_cancel_askprice_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if checkBoxView and contentLayout are found but firstText is not, the exception
     * names firstText, and secondText and the four later IDs are never searched.
     */
    @androidx.annotation.NonNull
    public static DialogCancelAskpriceCustomBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View checkBoxViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBoxView);
        if (checkBoxViewView == null) throw new NullPointerException("Missing required view with ID: checkBoxView");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        // All four casts for the constructor happen here together, after every one of those
        // lookups has passed.
        DialogCancelAskpriceCustomBinding binding = new DialogCancelAskpriceCustomBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView) checkBoxViewView, (android.widget.LinearLayout) contentLayoutView, (android.widget.TextView) firstTextView, (android.widget.TextView) secondTextView);
        // Each of these lookups casts as it assigns into the already built binding; a failure
        // discards that binding.
        binding.tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (binding.tvContent == null) throw new NullPointerException("Missing required view with ID: tvContent");
        binding.favLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.favLayout);
        if (binding.favLayout == null) throw new NullPointerException("Missing required view with ID: favLayout");
        binding.tvFavDes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFavDes);
        if (binding.tvFavDes == null) throw new NullPointerException("Missing required view with ID: tvFavDes");
        binding.checkBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (binding.checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        return binding;
    }
}
