/*
 * Binds layout_imc_identity_info, the largest layout in this set. Its constructor takes the root
 * plus twenty-one child views, and twenty-one more views go into mutable fields. inflate builds
 * the tree and delegates to bind. bind resolves the constructor views in argument order, creates
 * the binding, then resolves the remaining IDs one by one and writes them onto it. A missing ID
 * stops bind at once with a NullPointerException naming it, and a view of the wrong class stops it
 * with ClassCastException, so a returned binding has all forty-two child references non-null.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutImcIdentityInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind receives it as rootView and casts it without a lookup, so
     * the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The three ConstraintLayout sections are found by their own IDs. Their fields are declared
     * alphabetically, but the constructor takes them as sectionOne, sectionTwo, shapeLayout,
     * sectionThree.
     */
    @NonNull
    public final ConstraintLayout sectionOne;
    @NonNull
    public final ConstraintLayout sectionThree;
    @NonNull
    public final ConstraintLayout sectionTwo;
    /**
     * image is a plain ImageView and iconImage an AppCompatImageView. bind casts the views found
     * under IDs image and iconImage to exactly these types, so changing either element class in
     * the layout needs a matching change here.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final IconFontTextView iconText;
    /**
     * loaderOne to loaderThree are DuImageLoaderView, while imageOne to imageThree are
     * DarkThemeDuImageLoaderView. Each cast in bind checks its own class, so a view swapped
     * between the two groups in XML throws ClassCastException.
     */
    @NonNull
    public final DuImageLoaderView loaderOne;
    @NonNull
    public final DuImageLoaderView loaderThree;
    @NonNull
    public final DuImageLoaderView loaderTwo;
    @NonNull
    public final DarkThemeDuImageLoaderView imageOne;
    @NonNull
    public final DarkThemeDuImageLoaderView imageThree;
    @NonNull
    public final DarkThemeDuImageLoaderView imageTwo;
    /**
     * shapeFrame is the first view bind looks up; if the layout lacks it, no later lookup runs and
     * the exception names shapeFrame.
     */
    @NonNull
    public final ShapeFrameLayout shapeFrame;
    @NonNull
    public final ShapeTextView shapeText;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ShapeLinearLayout shapeLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    /**
     * From here on the fields are not final. The constructor never sets them, and bind assigns
     * each after the binding is built, so a binding obtained only through the constructor has all
     * twenty-one of them null.
     */
    @androidx.annotation.NonNull
    public android.widget.ImageView ivVipTag;
    /**
     * icNotice, icRightService, icSettings, imageSwitch, imgAvatar and ivMcTag are
     * DuImageLoaderView references, while ivVipTag and ivBuildRecordPoint are plain ImageViews.
     * The assignment in bind narrows each lookup to these declared types.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView icNotice;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView icRightService;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView icSettings;
    /**
     * rightContainer, leftContainer, llSwitch, layService and layComplex are LinearLayouts;
     * flNoticeCount below is a FrameLayout. Each is resolved by its own ID with no check on how
     * they nest.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout rightContainer;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout leftContainer;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llSwitch;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageSwitch;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAvatar;
    @androidx.annotation.NonNull
    public android.widget.TextView tvPersonalName;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivMcTag;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivBuildRecordPoint;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDate;
    @androidx.annotation.NonNull
    public android.widget.TextView tvServiceRateLabel;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout layService;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout layComplex;
    @androidx.annotation.NonNull
    public android.widget.TextView tvComplexRateLabel;
    @androidx.annotation.NonNull
    public android.widget.TextView tvComplexRate;
    @androidx.annotation.NonNull
    public android.widget.FrameLayout flNoticeCount;
    @androidx.annotation.NonNull
    public android.widget.TextView tvNoticeCount;
    /**
     * icBack is an IconFontTextView like iconText, and it is the last ID bind checks before
     * returning.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView icBack;

    /**
     * Argument order follows bind's lookup order, not field declaration order. Many parameters
     * share a type, so swapping two of the same type still compiles but stores the wrong view;
     * keep this list and the call in bind aligned.
     */
    public LayoutImcIdentityInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeFrameLayout shapeFrame,
                                        @NonNull IconFontTextView iconText, @NonNull DarkThemeDuImageLoaderView imageOne,
                                        @NonNull DarkThemeDuImageLoaderView imageTwo, @NonNull DarkThemeDuImageLoaderView imageThree,
                                        @NonNull DuImageLoaderView loaderOne, @NonNull DuImageLoaderView loaderTwo,
                                        @NonNull AppCompatImageView iconImage, @NonNull DuImageLoaderView loaderThree,
                                        @NonNull ImageView image, @NonNull LinearLayout linearLayout,
                                        @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
                                        @NonNull ShapeLinearLayout shapeLayout, @NonNull ConstraintLayout sectionThree,
                                        @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
                                        @NonNull ShapeTextView shapeText, @NonNull TextView textFour,
                                        @NonNull TextView textFive) {
        this.rootLayout = rootLayout;
        this.shapeFrame = shapeFrame;
        this.iconText = iconText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.loaderOne = loaderOne;
        this.loaderTwo = loaderTwo;
        this.iconImage = iconImage;
        this.loaderThree = loaderThree;
        this.image = image;
        this.linearLayout = linearLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.shapeLayout = shapeLayout;
        this.sectionThree = sectionThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.shapeText = shapeText;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcIdentityInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no container to
        // interpret them until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcIdentityInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root, not the parent; bind
        // needs that root to search for the children.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_identity_info, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcIdentityInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow constructor argument order. findChildViewById walks the views below
        // rootView, so an ID on the root itself is not matched.
        android.view.View shapeFrameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeFrame);
        if (shapeFrameView == null) throw new NullPointerException("Missing required view with ID: shapeFrame");
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View imageOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageOne);
        if (imageOneView == null) throw new NullPointerException("Missing required view with ID: imageOne");
        android.view.View imageTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageTwo);
        if (imageTwoView == null) throw new NullPointerException("Missing required view with ID: imageTwo");
        android.view.View imageThreeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageThree);
        if (imageThreeView == null) throw new NullPointerException("Missing required view with ID: imageThree");
        android.view.View loaderOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loaderOne);
        if (loaderOneView == null) throw new NullPointerException("Missing required view with ID: loaderOne");
        android.view.View loaderTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loaderTwo);
        if (loaderTwoView == null) throw new NullPointerException("Missing required view with ID: loaderTwo");
        android.view.View iconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconImage);
        if (iconImageView == null) throw new NullPointerException("Missing required view with ID: iconImage");
        android.view.View loaderThreeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loaderThree);
        if (loaderThreeView == null) throw new NullPointerException("Missing required view with ID: loaderThree");
        // The local named imageView holds the view with ID image, not a view with ID imageView; it
        // is cast to ImageView for the image field.
        android.view.View imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.image);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: image");
        android.view.View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayoutView == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        android.view.View sectionOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sectionOne);
        if (sectionOneView == null) throw new NullPointerException("Missing required view with ID: sectionOne");
        android.view.View sectionTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sectionTwo);
        if (sectionTwoView == null) throw new NullPointerException("Missing required view with ID: sectionTwo");
        android.view.View shapeLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeLayout);
        if (shapeLayoutView == null) throw new NullPointerException("Missing required view with ID: shapeLayout");
        android.view.View sectionThreeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sectionThree);
        if (sectionThreeView == null) throw new NullPointerException("Missing required view with ID: sectionThree");
        // The text views are looked up as textOne, textTwo, textThree, shapeText, textFour,
        // textFive, the same order the constructor takes them in.
        android.view.View textOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textOne);
        if (textOneView == null) throw new NullPointerException("Missing required view with ID: textOne");
        android.view.View textTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textTwo);
        if (textTwoView == null) throw new NullPointerException("Missing required view with ID: textTwo");
        android.view.View textThreeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textThree);
        if (textThreeView == null) throw new NullPointerException("Missing required view with ID: textThree");
        android.view.View shapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeText);
        if (shapeTextView == null) throw new NullPointerException("Missing required view with ID: shapeText");
        android.view.View textFourView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textFour);
        if (textFourView == null) throw new NullPointerException("Missing required view with ID: textFour");
        android.view.View textFiveView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textFive);
        if (textFiveView == null) throw new NullPointerException("Missing required view with ID: textFive");
        // All twenty-two casts happen in this single call. One failure throws ClassCastException,
        // and no binding is created.
        LayoutImcIdentityInfoBinding binding = new LayoutImcIdentityInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout) shapeFrameView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconTextView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) imageOneView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) imageTwoView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) imageThreeView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) loaderOneView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) loaderTwoView, (androidx.appcompat.widget.AppCompatImageView) iconImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) loaderThreeView, (android.widget.ImageView) imageView, (android.widget.LinearLayout) linearLayoutView, (androidx.constraintlayout.widget.ConstraintLayout) sectionOneView, (androidx.constraintlayout.widget.ConstraintLayout) sectionTwoView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) shapeLayoutView, (androidx.constraintlayout.widget.ConstraintLayout) sectionThreeView, (android.widget.TextView) textOneView, (android.widget.TextView) textTwoView, (android.widget.TextView) textThreeView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextView, (android.widget.TextView) textFourView, (android.widget.TextView) textFiveView);
        // The remaining twenty-one views are written straight onto the new binding. A missing ID
        // here throws after the object exists, but bind does not return it, so callers never see a
        // partly filled binding.
        binding.ivVipTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivVipTag);
        if (binding.ivVipTag == null) throw new NullPointerException("Missing required view with ID: ivVipTag");
        binding.icNotice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icNotice);
        if (binding.icNotice == null) throw new NullPointerException("Missing required view with ID: icNotice");
        binding.icRightService = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icRightService);
        if (binding.icRightService == null) throw new NullPointerException("Missing required view with ID: icRightService");
        binding.icSettings = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icSettings);
        if (binding.icSettings == null) throw new NullPointerException("Missing required view with ID: icSettings");
        binding.rightContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightContainer);
        if (binding.rightContainer == null) throw new NullPointerException("Missing required view with ID: rightContainer");
        binding.leftContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftContainer);
        if (binding.leftContainer == null) throw new NullPointerException("Missing required view with ID: leftContainer");
        binding.llSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llSwitch);
        if (binding.llSwitch == null) throw new NullPointerException("Missing required view with ID: llSwitch");
        binding.imageSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageSwitch);
        if (binding.imageSwitch == null) throw new NullPointerException("Missing required view with ID: imageSwitch");
        binding.imgAvatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgAvatar);
        if (binding.imgAvatar == null) throw new NullPointerException("Missing required view with ID: imgAvatar");
        // A failure at this or any later lookup still aborts the whole bind, even though every
        // earlier lookup succeeded.
        binding.tvPersonalName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPersonalName);
        if (binding.tvPersonalName == null) throw new NullPointerException("Missing required view with ID: tvPersonalName");
        binding.ivMcTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivMcTag);
        if (binding.ivMcTag == null) throw new NullPointerException("Missing required view with ID: ivMcTag");
        binding.ivBuildRecordPoint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivBuildRecordPoint);
        if (binding.ivBuildRecordPoint == null) throw new NullPointerException("Missing required view with ID: ivBuildRecordPoint");
        binding.tvDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDate);
        if (binding.tvDate == null) throw new NullPointerException("Missing required view with ID: tvDate");
        binding.tvServiceRateLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvServiceRateLabel);
        if (binding.tvServiceRateLabel == null) throw new NullPointerException("Missing required view with ID: tvServiceRateLabel");
        binding.layService = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layService);
        if (binding.layService == null) throw new NullPointerException("Missing required view with ID: layService");
        binding.layComplex = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layComplex);
        if (binding.layComplex == null) throw new NullPointerException("Missing required view with ID: layComplex");
        binding.tvComplexRateLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvComplexRateLabel);
        if (binding.tvComplexRateLabel == null) throw new NullPointerException("Missing required view with ID: tvComplexRateLabel");
        binding.tvComplexRate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvComplexRate);
        if (binding.tvComplexRate == null) throw new NullPointerException("Missing required view with ID: tvComplexRate");
        binding.flNoticeCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flNoticeCount);
        if (binding.flNoticeCount == null) throw new NullPointerException("Missing required view with ID: flNoticeCount");
        binding.tvNoticeCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNoticeCount);
        if (binding.tvNoticeCount == null) throw new NullPointerException("Missing required view with ID: tvNoticeCount");
        binding.icBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icBack);
        if (binding.icBack == null) throw new NullPointerException("Missing required view with ID: icBack");
        // Reaching this return means all forty-two lookups found a view of the expected class.
        return binding;
    }
}
