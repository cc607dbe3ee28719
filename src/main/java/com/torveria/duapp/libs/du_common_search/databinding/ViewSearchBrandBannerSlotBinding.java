/*
 * Holds the views of a brand banner slot under a ConstraintLayout root: a banner image, a product
 * image, left and right images, title and subtitle texts, an overlay, and a slot container. Three
 * item rows are nested ViewSearchBrandBannerSlotItemBinding objects, each with its own root.
 * getRoot returns only the outer ConstraintLayout, so code that needs an item row's root goes
 * through that item's binding. With no bind method here, the caller builds the nested item
 * bindings first and then passes them in.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewSearchBrandBannerSlotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuImageLoaderView bannerImage;

  @NonNull
  public final DuImageLoaderView imageLeft;

  @NonNull
  public final DuImageLoaderView imageRight;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeView overlay;

  @NonNull
  public final ProductImageLoaderView productImage;

  @NonNull
  public final ShapeLinearLayout slotContainer;

  @NonNull
  public final ViewSearchBrandBannerSlotItemBinding slotItemOne;

  @NonNull
  public final ViewSearchBrandBannerSlotItemBinding slotItemThree;

  @NonNull
  public final ViewSearchBrandBannerSlotItemBinding slotItemTwo;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are positional and several share a type. The three DuImageLoaderViews go banner,
   * left, right; the two AppCompatTextViews go title, then subtitle. The slot items go one, two,
   * three, though the fields are declared one, three, two. The divider comes second and the
   * overlay last.
   */
  public ViewSearchBrandBannerSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull DuImageLoaderView bannerImage,
      @NonNull ProductImageLoaderView productImage,
      @NonNull DuImageLoaderView imageLeft, @NonNull DuImageLoaderView imageRight,
      @NonNull ShapeLinearLayout slotContainer, @NonNull LinearLayout itemContainer,
      @NonNull ViewSearchBrandBannerSlotItemBinding slotItemOne,
      @NonNull ViewSearchBrandBannerSlotItemBinding slotItemTwo,
      @NonNull ViewSearchBrandBannerSlotItemBinding slotItemThree,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ShapeView overlay) {
    this.rootView = rootView;
    this.divider = divider;
    this.bannerImage = bannerImage;
    this.productImage = productImage;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.slotContainer = slotContainer;
    this.itemContainer = itemContainer;
    this.slotItemOne = slotItemOne;
    this.slotItemTwo = slotItemTwo;
    this.slotItemThree = slotItemThree;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
