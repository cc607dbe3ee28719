/*
 * A ViewBinding without view fields; calling getRoot yields null rather than a layout.
 */
package com.torveria.duapp.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCommonEmptyBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
