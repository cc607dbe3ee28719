/*
 * Binds a discount resource slot: a LinearLayout root with a title, two slot layouts each holding
 * an image loader, and several texts. inflate creates the layout and hands the root to bind, which
 * looks up ten children. The constructor stores them and adds nine alias fields that name the same
 * views by slot.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutDiscountResourceSlotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final DuImageLoaderView leftImage;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final DuImageLoaderView rightImage;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /** The same views under the ids their users read. */
  @NonNull
  public final ConstraintLayout slot1;
  @NonNull
  public final ConstraintLayout slot2;
  @NonNull
  public final DuImageLoaderView ivSlotImage1;
  @NonNull
  public final DuImageLoaderView ivSlotImage2;
  @NonNull
  public final AppCompatTextView tvTitle;
  @NonNull
  public final AppCompatTextView tvSlotTitle1;
  @NonNull
  public final AppCompatTextView tvSlotSubtitle1;
  @NonNull
  public final AppCompatTextView tvSlotTitle2;
  @NonNull
  public final AppCompatTextView tvSlotSubtitle2;

  /**
   * Parameters run images, then layouts, then the five texts as actionText, tagText, priceText,
   * subtitleText and titleText, which differs from the field order. The five texts share
   * AppCompatTextView and each pair shares a type, so a swapped argument compiles and only shows
   * on screen.
   */
  public LayoutDiscountResourceSlotBinding(@NonNull LinearLayout rootView,
      @NonNull DuImageLoaderView leftImage, @NonNull DuImageLoaderView rightImage,
      @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView tagText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.leftLayout = leftLayout;
    this.leftImage = leftImage;
    this.rightLayout = rightLayout;
    this.rightImage = rightImage;
    this.tagText = tagText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    // Slot 1 is leftLayout with leftImage, tagText as its title and priceText as its subtitle.
    // Slot 2 is rightLayout with rightImage, actionText as its title and subtitleText as its
    // subtitle. tvTitle is titleText, and each alias must follow the assignment it reads.
    this.slot1 = this.leftLayout;
    this.slot2 = this.rightLayout;
    this.ivSlotImage1 = this.leftImage;
    this.ivSlotImage2 = this.rightImage;
    this.tvTitle = this.titleText;
    this.tvSlotTitle1 = this.tagText;
    this.tvSlotSubtitle1 = this.priceText;
    this.tvSlotTitle2 = this.actionText;
    this.tvSlotSubtitle2 = this.subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static LayoutDiscountResourceSlotBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params.
        // addView then needs parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_discount_resource_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout_discount_resource_slot's views (ids are the field names). */
    @NonNull
    public static LayoutDiscountResourceSlotBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's order exactly. Absent ids come back from findViewById
        // as null and are stored unchecked, while a root that is not a LinearLayout fails the
        // cast.
        return new LayoutDiscountResourceSlotBinding((LinearLayout) rootView, (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.leftImage), (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.rightImage), (ConstraintLayout) rootView.findViewById(com.melnetec.seller.R.id.leftLayout), (ConstraintLayout) rootView.findViewById(com.melnetec.seller.R.id.rightLayout), (AppCompatTextView) rootView.findViewById(com.melnetec.seller.R.id.actionText), (AppCompatTextView) rootView.findViewById(com.melnetec.seller.R.id.tagText), (AppCompatTextView) rootView.findViewById(com.melnetec.seller.R.id.priceText), (AppCompatTextView) rootView.findViewById(com.melnetec.seller.R.id.subtitleText), (AppCompatTextView) rootView.findViewById(com.melnetec.seller.R.id.titleText));
    }
}
