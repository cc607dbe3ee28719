package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.videoplayer.DuVideoTextureView;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

/**
 * Binding for the video player layout, rooted at a FrameLayout.
 */
public final class LayoutVideoPlayerViewBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final FrameLayout fivCover;

   @NonNull
   public final FrameLayout flControlContainer;

   @NonNull
   public final RatioFrameLayout rfl;

   @NonNull
   public final DuVideoTextureView videoTextureView;

   /**
    * fivCover and flControlContainer are both FrameLayout, so a swap compiles. The cover must come
    * before the control container.
    */
   public LayoutVideoPlayerViewBinding(@NonNull FrameLayout rootView,
       @NonNull FrameLayout fivCover, @NonNull FrameLayout flControlContainer,
       @NonNull RatioFrameLayout rfl, @NonNull DuVideoTextureView videoTextureView) {
      this.rootView = rootView;
      this.fivCover = fivCover;
      this.flControlContainer = flControlContainer;
      this.rfl = rfl;
      this.videoTextureView = videoTextureView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
