package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.search.widget.UniversalFilterMenu;

public final class LayoutUniversalMenuFilterBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final View clCon;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final UniversalFilterMenu filterMenuView;

   @NonNull
   public final View layoutTopArea;

   @NonNull
   public final View viewTop;

   /**
    * clCon, layoutTopArea and viewTop are all plain View, so their order is unchecked. clCon is
    * second, layoutTopArea third and viewTop last.
    */
   public LayoutUniversalMenuFilterBinding(@NonNull FrameLayout rootView, @NonNull View clCon,
       @NonNull View layoutTopArea, @NonNull FrameLayout container,
       @NonNull UniversalFilterMenu filterMenuView, @NonNull View viewTop) {
      this.rootView = rootView;
      this.clCon = clCon;
      this.container = container;
      this.filterMenuView = filterMenuView;
      this.layoutTopArea = layoutTopArea;
      this.viewTop = viewTop;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
