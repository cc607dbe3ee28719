/*
 * Declares only getRoot and keeps no view references.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

public final class ViewArtistImageBinding implements androidx.viewbinding.ViewBinding {

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return null;
  }
}
