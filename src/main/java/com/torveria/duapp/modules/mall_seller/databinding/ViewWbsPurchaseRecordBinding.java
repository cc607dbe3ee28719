package com.torveria.duapp.modules.mall_seller.databinding;

/**
 * View binding for a purchase record. Its root is a ShapeConstraintLayout rather than a plain
 * ConstraintLayout, and getRoot hands back that same object.
 */
public final class ViewWbsPurchaseRecordBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final android.widget.LinearLayout itemContainer;

  @androidx.annotation.NonNull public final android.widget.TextView dateText;

  @androidx.annotation.NonNull public final androidx.appcompat.widget.AppCompatTextView statusText;

  public ViewWbsPurchaseRecordBinding(@androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout itemContainer,
      @androidx.annotation.NonNull android.widget.TextView dateText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView statusText) {
    this.rootLayout = rootLayout;
    this.itemContainer = itemContainer;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }
}
