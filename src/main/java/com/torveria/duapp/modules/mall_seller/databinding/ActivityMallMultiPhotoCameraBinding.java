/*
 * Binds the multi-photo camera layout, whose root is a ScrollView. bind resolves fifteen child
 * views and passes them with the root to the constructor, which stores them in final fields; it
 * then fills fifteen more mutable public fields on the built object. Each of the thirty lookups
 * throws a NullPointerException naming its id when the view is absent, so any returned binding has
 * every field set. inflate creates the tree from activity_mall_multi_photo_camera, attaches it to
 * the parent only on request, and then calls bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ActivityMallMultiPhotoCameraBinding implements ViewBinding {

      /**
       * Filled from the shutterImage id; like every final field here, its id matches the field
       * name, and it is set only through the constructor.
       */
      @NonNull
      public final ImageView shutterImage;

      @NonNull
      public final ConstraintLayout contentLayout;

      @NonNull
      public final ImageView backImage;

      /**
       * First of two thumbnail loaders; firstThumbnail and secondThumbnail come from separate ids,
       * so swapping them in the constructor call would compile and exchange the images.
       */
      @NonNull
      public final DuImageLoaderView firstThumbnail;

      /**
       * Holds the TextView from hintText; hintText, tipText and nextText are adjacent TextView
       * parameters, so their order in the constructor call matters.
       */
      @NonNull
      public final TextView hintText;

      /**
       * IconFontTextView found under closeIcon; btnClose is a separate TextView field.
       */
      @NonNull
      public final IconFontTextView closeIcon;

      /**
       * The root of the tree, which getRoot returns; bind casts the inflated view to ScrollView to
       * obtain it.
       */
      @NonNull
      public final ScrollView scrollView;

      /**
       * Found under galleryImage; ivGallery below is resolved from a different id.
       */
      @NonNull
      public final ImageView galleryImage;

      /**
       * Holds the RecyclerView found under photoList; rcvPics below is a separate lookup under its
       * own id.
       */
      @NonNull
      public final RecyclerView photoList;

      /**
       * ImageView found under flashImage; ivLight is a separate ImageView field with its own id.
       */
      @NonNull
      public final ImageView flashImage;

      /**
       * TextView from nextText; ivNext is a separate ImageView.
       */
      @NonNull
      public final TextView nextText;

      /**
       * Second thumbnail loader, found under secondThumbnail.
       */
      @NonNull
      public final DuImageLoaderView secondThumbnail;

      @NonNull
      public final TextView tipText;

      /**
       * Loader view found under previewImage; ivPreview is looked up separately under a different
       * id.
       */
      @NonNull
      public final DuImageLoaderView previewImage;

      /**
       * Found under titleText; tvTitle below comes from the tvTitle id.
       */
      @NonNull
      public final TextView titleText;

      /**
       * Found under switchCameraImage and passed right after flashImage, both of them ImageView
       * parameters.
       */
      @NonNull
      public final ImageView switchCameraImage;
    /**
     * This field and the following fourteen are not final and are assigned by bind after
     * construction, so a binding made with the constructor alone leaves them null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvComplete;
    /**
     * The view under btnClose must be a TextView or a subclass of it, or the assignment in bind
     * fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView btnClose;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivLight;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivGallery;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivCancel;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivNext;
    /**
     * Typed as plain View, so any widget under the captureImageButton id is accepted without a
     * cast failure.
     */
    @androidx.annotation.NonNull
    public android.view.View captureImageButton;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivPreview;
    @androidx.annotation.NonNull
    public android.widget.TextView tvPhotoDescription;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rcvPics;
    /**
     * Assigned from the clCamera id; distinct from contentLayout, which is resolved under
     * contentLayout.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout clCamera;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    /**
     * ivSample and ivGuide are both DuImageLoaderView fields, each resolved from its own id.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivSample;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivGuide;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconDescription;

      /**
       * Several parameters share a type, such as ImageView and DuImageLoaderView, so the order
       * here must match the argument order in bind exactly; the compiler will not catch a swap.
       */
      public ActivityMallMultiPhotoCameraBinding(@NonNull ScrollView scrollView, @NonNull TextView titleText, @NonNull ImageView backImage, @NonNull ConstraintLayout contentLayout, @NonNull IconFontTextView closeIcon, @NonNull ImageView flashImage, @NonNull ImageView switchCameraImage, @NonNull DuImageLoaderView previewImage, @NonNull ImageView shutterImage, @NonNull ImageView galleryImage, @NonNull DuImageLoaderView firstThumbnail, @NonNull DuImageLoaderView secondThumbnail, @NonNull RecyclerView photoList, @NonNull TextView hintText, @NonNull TextView tipText, @NonNull TextView nextText) {
            this.scrollView = scrollView;
            this.shutterImage = shutterImage;
            this.contentLayout = contentLayout;
            this.backImage = backImage;
            this.firstThumbnail = firstThumbnail;
            this.hintText = hintText;
            this.closeIcon = closeIcon;
            this.galleryImage = galleryImage;
            this.photoList = photoList;
            this.flashImage = flashImage;
            this.nextText = nextText;
            this.secondThumbnail = secondThumbnail;
            this.tipText = tipText;
            this.previewImage = previewImage;
            this.titleText = titleText;
            this.switchCameraImage = switchCameraImage;
      }

      @Override
      @NonNull
      public View getRoot() {
            // Returns the ScrollView root, not the ConstraintLayout content.
            return scrollView;
      }
    

    @androidx.annotation.NonNull
    public static ActivityMallMultiPhotoCameraBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent, producing a detached tree.
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree for this screen and binds it; the caller owns the result and must add it to
     * a window itself unless attachToParent is true.
     */
    @androidx.annotation.NonNull
    public static ActivityMallMultiPhotoCameraBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout parameters, and the tree stays
        // detached until addView.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_mall_multi_photo_camera, parent, false);
        // A true attachToParent needs a non-null parent; the view is added before its children are
        // bound and stays attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any view whose tree contains all thirty ids; the view does not have to come from
     * inflate.
     */
    @androidx.annotation.NonNull
    public static ActivityMallMultiPhotoCameraBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Children are looked up in the same order as the constructor parameters; the first absent
        // id ends binding with a NullPointerException naming it.
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View backImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.backImage);
        if (backImageView == null) throw new NullPointerException("Missing required view with ID: backImage");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View closeIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIconView == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        android.view.View flashImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flashImage);
        if (flashImageView == null) throw new NullPointerException("Missing required view with ID: flashImage");
        android.view.View switchCameraImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchCameraImage);
        if (switchCameraImageView == null) throw new NullPointerException("Missing required view with ID: switchCameraImage");
        android.view.View previewImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.previewImage);
        if (previewImageView == null) throw new NullPointerException("Missing required view with ID: previewImage");
        android.view.View shutterImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shutterImage);
        if (shutterImageView == null) throw new NullPointerException("Missing required view with ID: shutterImage");
        android.view.View galleryImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.galleryImage);
        if (galleryImageView == null) throw new NullPointerException("Missing required view with ID: galleryImage");
        android.view.View firstThumbnailView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstThumbnail);
        if (firstThumbnailView == null) throw new NullPointerException("Missing required view with ID: firstThumbnail");
        android.view.View secondThumbnailView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondThumbnail);
        if (secondThumbnailView == null) throw new NullPointerException("Missing required view with ID: secondThumbnail");
        android.view.View photoListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.photoList);
        if (photoListView == null) throw new NullPointerException("Missing required view with ID: photoList");
        android.view.View hintTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintText);
        if (hintTextView == null) throw new NullPointerException("Missing required view with ID: hintText");
        android.view.View tipTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipText);
        if (tipTextView == null) throw new NullPointerException("Missing required view with ID: tipText");
        android.view.View nextTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nextText);
        if (nextTextView == null) throw new NullPointerException("Missing required view with ID: nextText");
        // Each View is cast to its field type here, so a layout that declares a different widget
        // type under one of these ids fails with ClassCastException.
        ActivityMallMultiPhotoCameraBinding binding = new ActivityMallMultiPhotoCameraBinding((android.widget.ScrollView) rootView, (android.widget.TextView) titleTextView, (android.widget.ImageView) backImageView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (com.torveria.duapp.common.widget.font.IconFontTextView) closeIconView, (android.widget.ImageView) flashImageView, (android.widget.ImageView) switchCameraImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) previewImageView, (android.widget.ImageView) shutterImageView, (android.widget.ImageView) galleryImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) firstThumbnailView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) secondThumbnailView, (androidx.recyclerview.widget.RecyclerView) photoListView, (android.widget.TextView) hintTextView, (android.widget.TextView) tipTextView, (android.widget.TextView) nextTextView);
        // The remaining fifteen lookups assign fields on the already built binding; because the
        // method throws on any missing id, the partial object is never returned.
        binding.tvComplete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvComplete);
        if (binding.tvComplete == null) throw new NullPointerException("Missing required view with ID: tvComplete");
        binding.btnClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnClose);
        if (binding.btnClose == null) throw new NullPointerException("Missing required view with ID: btnClose");
        binding.ivLight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivLight);
        if (binding.ivLight == null) throw new NullPointerException("Missing required view with ID: ivLight");
        binding.ivGallery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivGallery);
        if (binding.ivGallery == null) throw new NullPointerException("Missing required view with ID: ivGallery");
        binding.ivCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivCancel);
        if (binding.ivCancel == null) throw new NullPointerException("Missing required view with ID: ivCancel");
        binding.ivNext = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivNext);
        if (binding.ivNext == null) throw new NullPointerException("Missing required view with ID: ivNext");
        binding.captureImageButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.captureImageButton);
        if (binding.captureImageButton == null) throw new NullPointerException("Missing required view with ID: captureImageButton");
        binding.ivPreview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivPreview);
        if (binding.ivPreview == null) throw new NullPointerException("Missing required view with ID: ivPreview");
        binding.tvPhotoDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPhotoDescription);
        if (binding.tvPhotoDescription == null) throw new NullPointerException("Missing required view with ID: tvPhotoDescription");
        binding.rcvPics = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rcvPics);
        if (binding.rcvPics == null) throw new NullPointerException("Missing required view with ID: rcvPics");
        binding.clCamera = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clCamera);
        if (binding.clCamera == null) throw new NullPointerException("Missing required view with ID: clCamera");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.ivSample = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivSample);
        if (binding.ivSample == null) throw new NullPointerException("Missing required view with ID: ivSample");
        binding.ivGuide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivGuide);
        if (binding.ivGuide == null) throw new NullPointerException("Missing required view with ID: ivGuide");
        // Last check in bind; failing here discards the whole binding even though every other view
        // resolved.
        binding.iconDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconDescription);
        if (binding.iconDescription == null) throw new NullPointerException("Missing required view with ID: iconDescription");
        // Reached only when all thirty lookups found a view.
        return binding;
    }
}
