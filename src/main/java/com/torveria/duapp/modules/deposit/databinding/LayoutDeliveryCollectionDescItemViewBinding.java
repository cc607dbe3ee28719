/*
 * Implements ViewBinding with no fields, constructor parameters, inflate or bind methods; getRoot
 * is its only member.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryCollectionDescItemViewBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
