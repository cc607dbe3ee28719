package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Three separators and dividerOne are typed as plain View. Only View members are reachable through
 * them without a cast.
 */
public final class DialogApdEditPhoneBinding implements ViewBinding {

   @NonNull
   public final ShapeConstraintLayout rootLayout;

   @NonNull
   public final View dividerOne;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final View separatorOne;

   @NonNull
   public final View separatorTwo;

   @NonNull
   public final View separatorThree;

   @NonNull
   public final EditText phoneEditText;

   @NonNull
   public final ImageView firstIconImage;

   @NonNull
   public final ImageView secondIconImage;

   @NonNull
   public final ShapeConstraintLayout actionShapeLayout;

   @NonNull
   public final TextView actionText;

   /**
    * Four parameters are bare View, two are ImageView, two are TextView and two are
    * ShapeConstraintLayout. Swapping within any group compiles silently. A ShapeConstraintLayout
    * is also accepted in any View slot.
    */
   public DialogApdEditPhoneBinding(@NonNull ShapeConstraintLayout rootLayout,
                                     @NonNull View dividerOne,
                                     @NonNull TextView titleText,
                                     @NonNull View separatorOne,
                                     @NonNull View separatorTwo,
                                     @NonNull View separatorThree,
                                     @NonNull EditText phoneEditText,
                                     @NonNull ImageView firstIconImage,
                                     @NonNull ImageView secondIconImage,
                                     @NonNull ShapeConstraintLayout actionShapeLayout,
                                     @NonNull TextView actionText) {
       this.rootLayout = rootLayout;
       this.dividerOne = dividerOne;
       this.titleText = titleText;
       this.separatorOne = separatorOne;
       this.separatorTwo = separatorTwo;
       this.separatorThree = separatorThree;
       this.phoneEditText = phoneEditText;
       this.firstIconImage = firstIconImage;
       this.secondIconImage = secondIconImage;
       this.actionShapeLayout = actionShapeLayout;
       this.actionText = actionText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
