/*
 * Binds layout_bl_recommend_bank, a ConstraintLayout row with a bank icon and three text views. It
 * maps layout ids onto differently named fields: imgBankIcon to bankLogo, tvBankName to nameText,
 * tvRightContent to tagText and tvShowContent to descText. inflate hands the new view tree to
 * bind, which resolves each id in that order and throws on the first one that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutBlRecommendBankBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final DuImageLoaderView bankLogo;
   @NonNull
   public final TextView descText;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView tagText;

   /**
    * The TextViews come in the layout ids' order (tvBankName, tvRightContent, tvShowContent), as
    * BlRecommendBankView.createViewBinding passes them: the name, the right text, the offer line.
    */
   public LayoutBlRecommendBankBinding(@NonNull ConstraintLayout root, @NonNull DuImageLoaderView bankLogo, @NonNull TextView nameText, @NonNull TextView tagText, @NonNull TextView descText) {
      this.root = root;
      this.bankLogo = bankLogo;
      // Assignment order differs from the parameter list (name, tag, desc); it has no effect, and
      // only the parameter positions matter to callers.
      this.descText = descText;
      this.nameText = nameText;
      this.tagText = tagText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.root;
   }

    @NonNull
    public static LayoutBlRecommendBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBlRecommendBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row's own root instead of parent;
        // attaching is done separately, and bind needs that root to find the four children.
        View root = inflater.inflate(R.layout.layout_bl_recommend_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBlRecommendBankBinding bind(@NonNull View rootView) {
        // The icon is typed as DuImageLoaderView at this assignment, so a view of another class
        // under imgBankIcon fails with a ClassCastException here rather than a
        // NullPointerException.
        DuImageLoaderView bankLogo = ViewBindings.findChildViewById(rootView, R.id.imgBankIcon);
        if (bankLogo == null) throw new NullPointerException("Missing required view with ID: imgBankIcon");
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tvBankName);
        if (nameText == null) throw new NullPointerException("Missing required view with ID: tvBankName");
        TextView tagText = ViewBindings.findChildViewById(rootView, R.id.tvRightContent);
        if (tagText == null) throw new NullPointerException("Missing required view with ID: tvRightContent");
        TextView descText = ViewBindings.findChildViewById(rootView, R.id.tvShowContent);
        if (descText == null) throw new NullPointerException("Missing required view with ID: tvShowContent");
        return new LayoutBlRecommendBankBinding((ConstraintLayout) rootView, bankLogo, nameText, tagText, descText);
    }
}
