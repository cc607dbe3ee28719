/*
 * Binds the dialog_apd_edit_phone layout, which has a ShapeConstraintLayout root. The root and ten
 * children fill final fields through the constructor. bind then looks up four more IDs into
 * non-final public fields, so a binding built with the constructor alone has those four set to
 * null. Any lookup that finds nothing throws NullPointerException naming its ID, so a binding that
 * bind returns has all fifteen fields set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class DialogApdEditPhoneBinding implements ViewBinding {

   @NonNull
   public final ShapeConstraintLayout rootLayout;

   /**
    * Typed as plain View, so any widget class found under this ID passes the cast in bind.
    */
   @NonNull
   public final View dividerOne;

   @NonNull
   public final TextView titleText;

   /**
    * Like dividerOne, separatorOne, separatorTwo and separatorThree are plain Views, so their
    * casts in bind cannot fail; only a missing ID stops them.
    */
   @NonNull
   public final View separatorOne;

   @NonNull
   public final View separatorTwo;

   @NonNull
   public final View separatorThree;

   /**
    * An EditText kept apart from etPhone. The two come from different IDs and can be different
    * views.
    */
   @NonNull
   public final EditText phoneEditText;

   /**
    * firstIconImage and secondIconImage must be ImageView instances or subclasses, or the cast in
    * bind's constructor call throws.
    */
   @NonNull
   public final ImageView firstIconImage;

   @NonNull
   public final ImageView secondIconImage;

   /**
    * Has the same class as the root but is found by its own ID among the descendants, never as the
    * root itself.
    */
   @NonNull
   public final ShapeConstraintLayout actionShapeLayout;

   @NonNull
   public final TextView actionText;
    /**
     * Not final and assigned only in bind, after construction. This field is null on a binding
     * that did not come from bind.
     */
    @androidx.annotation.NonNull
    public android.widget.EditText etPhone;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivClose;
    @androidx.annotation.NonNull
    public android.widget.TextView btnSave;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivClear;

   /**
    * Stores the eleven views as given, with no lookups or null checks; etPhone, ivClose, btnSave
    * and ivClear are left null here.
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

    /**
     * Detached variant: the parent is null and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static DialogApdEditPhoneBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false during inflation; the root joins parent only through addView when
     * attachToParent is true, and that call throws if parent is null.
     */
    @androidx.annotation.NonNull
    public static DialogApdEditPhoneBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_apd_edit_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ten constructor IDs in order before anything is built. Example: if dividerOne
     * and titleText exist but separatorOne does not, the message names separatorOne and the later
     * twelve IDs are never searched.
     */
    @androidx.annotation.NonNull
    public static DialogApdEditPhoneBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View dividerOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerOne);
        if (dividerOneView == null) throw new NullPointerException("Missing required view with ID: dividerOne");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View separatorOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.separatorOne);
        if (separatorOneView == null) throw new NullPointerException("Missing required view with ID: separatorOne");
        android.view.View separatorTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.separatorTwo);
        if (separatorTwoView == null) throw new NullPointerException("Missing required view with ID: separatorTwo");
        android.view.View separatorThreeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.separatorThree);
        if (separatorThreeView == null) throw new NullPointerException("Missing required view with ID: separatorThree");
        android.view.View phoneEditTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.phoneEditText);
        if (phoneEditTextView == null) throw new NullPointerException("Missing required view with ID: phoneEditText");
        android.view.View firstIconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstIconImage);
        if (firstIconImageView == null) throw new NullPointerException("Missing required view with ID: firstIconImage");
        android.view.View secondIconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondIconImage);
        if (secondIconImageView == null) throw new NullPointerException("Missing required view with ID: secondIconImage");
        android.view.View actionShapeLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionShapeLayout);
        if (actionShapeLayoutView == null) throw new NullPointerException("Missing required view with ID: actionShapeLayout");
        android.view.View actionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionText);
        if (actionTextView == null) throw new NullPointerException("Missing required view with ID: actionText");
        // Every cast for the constructor happens in this one call, so a wrong class under any of
        // the ten IDs throws ClassCastException only after all of them were found.
        DialogApdEditPhoneBinding binding = new DialogApdEditPhoneBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (android.view.View) dividerOneView, (android.widget.TextView) titleTextView, (android.view.View) separatorOneView, (android.view.View) separatorTwoView, (android.view.View) separatorThreeView, (android.widget.EditText) phoneEditTextView, (android.widget.ImageView) firstIconImageView, (android.widget.ImageView) secondIconImageView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) actionShapeLayoutView, (android.widget.TextView) actionTextView);
        // From here the binding object exists; each of these four lookups stores straight into its
        // field and casts as it does, and a throw discards the partly filled binding.
        binding.etPhone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.etPhone);
        if (binding.etPhone == null) throw new NullPointerException("Missing required view with ID: etPhone");
        binding.ivClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivClose);
        if (binding.ivClose == null) throw new NullPointerException("Missing required view with ID: ivClose");
        binding.btnSave = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnSave);
        if (binding.btnSave == null) throw new NullPointerException("Missing required view with ID: btnSave");
        binding.ivClear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivClear);
        if (binding.ivClear == null) throw new NullPointerException("Missing required view with ID: ivClear");
        // Reaching this return means all fourteen child lookups succeeded.
        return binding;
    }
}
