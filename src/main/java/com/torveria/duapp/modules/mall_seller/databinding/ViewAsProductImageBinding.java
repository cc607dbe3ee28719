/*
 * Binds the view_as_product_image layout: two icon text views, a RecyclerView and a title under a
 * ConstraintLayout root, plus two icon-font views. bind works in two stages. It first finds the
 * four views the constructor takes and builds the binding. It then fills the non-final public
 * fields on that instance, checking each one for null. Both inflate overloads lead into bind, so
 * every binding they return has all of its fields set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

public final class ViewAsProductImageBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView firstIcon;

  @androidx.annotation.NonNull public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView secondIcon;

  @androidx.annotation.NonNull public final android.widget.TextView titleText;
    /**
     * bind sets this after construction, not the constructor. A binding made by calling the
     * constructor directly leaves this field and icNotPhysical null until something assigns them.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView icPhysical;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView icNotPhysical;
    /** The tagRecycler view, under the name PhotoTaskAddImageView reads. */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvProduct;

  // tagRecycler is accepted but not kept as a field.
  public ViewAsProductImageBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView firstIcon,
      @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView secondIcon,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView tagRecycler,
      @androidx.annotation.NonNull android.widget.TextView titleText) {
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @androidx.annotation.NonNull
    public static ViewAsProductImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewAsProductImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but nothing is attached during inflation, so the
        // inflater returns the new root that bind needs rather than the parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.view_as_product_image, parent, false);
        // When this flag is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewAsProductImageBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // These lookups return plain View and are cast only at the constructor call. A missing ID
        // throws here, but a wrong view class surfaces as ClassCastException at construction.
        android.view.View firstIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstIcon);
        if (firstIconView == null) throw new NullPointerException("Missing required view with ID: firstIcon");
        android.view.View secondIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondIcon);
        if (secondIconView == null) throw new NullPointerException("Missing required view with ID: secondIcon");
        android.view.View tagRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagRecycler);
        if (tagRecyclerView == null) throw new NullPointerException("Missing required view with ID: tagRecycler");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        ViewAsProductImageBinding binding = new ViewAsProductImageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) firstIconView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) secondIconView, (androidx.recyclerview.widget.RecyclerView) tagRecyclerView, (android.widget.TextView) titleTextView);
        // The constructor drops tagRecycler, so the same RecyclerView is stored here under
        // rvProduct. Without this line, rvProduct would be null on every bound instance.
        binding.rvProduct = (androidx.recyclerview.widget.RecyclerView) tagRecyclerView;
        // The generic return casts straight to IconFontTextView. The null check then turns a
        // missing ID into the same NullPointerException message that the earlier lookups use.
        binding.icPhysical = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icPhysical);
        if (binding.icPhysical == null) throw new NullPointerException("Missing required view with ID: icPhysical");
        binding.icNotPhysical = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icNotPhysical);
        if (binding.icNotPhysical == null) throw new NullPointerException("Missing required view with ID: icNotPhysical");
        // This return is reached only after all seven child lookups succeed, so no partly filled
        // binding leaves bind.
        return binding;
    }
}
