/*
 * A ViewBinding type with no view fields and no constructor arguments; it declares only the root
 * accessor.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSearchMobileHistoryBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
