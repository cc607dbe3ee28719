/*
 * Binds view_wbs_service_new. The constructor takes left and right images and an AppCompatTextView
 * under a root ConstraintLayout. bind then sets a title text and two more images on the finished
 * instance. Both inflate overloads inflate without attaching and finish in bind, which throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

public final class ViewWbsServiceNewBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView leftImage;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView rightImage;

  @androidx.annotation.NonNull public final androidx.appcompat.widget.AppCompatTextView serviceText;
    /**
     * The constructor leaves tvTitle, ivIcon and ivBkg null. bind assigns them after the instance
     * exists, and each assignment has its own null check.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivIcon;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivBkg;

  public ViewWbsServiceNewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView leftImage,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView rightImage,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView serviceText) {
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.serviceText = serviceText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @androidx.annotation.NonNull
    public static ViewWbsServiceNewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // A null parent and no attach mean the returned root carries no parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewWbsServiceNewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attaching during inflation would make the inflater return parent, so the root is added
        // afterwards and bind still receives the layout's own root.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.view_wbs_service_new, parent, false);
        // Setting attachToParent to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewWbsServiceNewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The three constructor views come back as View and are cast only at construction. A
        // missing ID throws here, while a wrong class throws at the constructor call.
        android.view.View leftImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftImage);
        if (leftImageView == null) throw new NullPointerException("Missing required view with ID: leftImage");
        android.view.View rightImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightImage);
        if (rightImageView == null) throw new NullPointerException("Missing required view with ID: rightImage");
        android.view.View serviceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.serviceText);
        if (serviceTextView == null) throw new NullPointerException("Missing required view with ID: serviceText");
        // If tvTitle, ivIcon or ivBkg turns out to be missing below, this instance is never
        // returned.
        ViewWbsServiceNewBinding binding = new ViewWbsServiceNewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) leftImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) rightImageView, (androidx.appcompat.widget.AppCompatTextView) serviceTextView);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivIcon);
        if (binding.ivIcon == null) throw new NullPointerException("Missing required view with ID: ivIcon");
        binding.ivBkg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivBkg);
        // The generic lookup types this as DuImageLoaderView, so a view of another class under
        // ivBkg throws ClassCastException before the null check.
        if (binding.ivBkg == null) throw new NullPointerException("Missing required view with ID: ivBkg");
        return binding;
    }
}
