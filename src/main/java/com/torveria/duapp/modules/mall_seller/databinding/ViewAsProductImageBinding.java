package com.torveria.duapp.modules.mall_seller.databinding;

/**
 * View binding for the product image layout, with two icon text views and a title.
 */
public final class ViewAsProductImageBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView firstIcon;

  @androidx.annotation.NonNull public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView secondIcon;

  @androidx.annotation.NonNull public final android.widget.TextView titleText;

  // tagRecycler is accepted but not kept as a field.
  public ViewAsProductImageBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView firstIcon,
      @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView secondIcon,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView tagRecycler,
      @androidx.annotation.NonNull android.widget.TextView titleText) {
    // The parameter order is firstIcon, secondIcon, tagRecycler, titleText. The two icon views
    // share a type, so a swapped call compiles and binds them the wrong way round.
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
}
