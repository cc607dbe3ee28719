/*
 * Implements ViewBinding without holding any views, and its getRoot returns null instead of a
 * view.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DepositToolbarRightIconBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
