package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Binding for the recognize row: an edit field, a ShapeTextView recognize button, and title and
 * hint texts inside contentLayout's row.
 */
public final class ViewAddressFormRecognizeItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final EditText inputEdit;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView hintText;
   @NonNull
   public final ShapeTextView recognizeButton;
   @NonNull
   public final View rootView;

   /**
    * titleText and hintText share a type, so swapping them still compiles. The first argument is
    * what getRoot returns.
    */
   public ViewAddressFormRecognizeItemBinding(@NonNull View rootView, @NonNull EditText inputEdit, @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView hintText, @NonNull ShapeTextView recognizeButton) {
      this.rootView = rootView;
      this.inputEdit = inputEdit;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.hintText = hintText;
      this.recognizeButton = recognizeButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
