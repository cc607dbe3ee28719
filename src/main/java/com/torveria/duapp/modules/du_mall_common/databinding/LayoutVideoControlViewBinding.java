/*
 * Holds the views of a video control overlay: a progress bar, a seek bar, play and total time
 * labels, three image views and a bottom constraint layout. Most of them are also exposed under a
 * second name. There is no inflate or bind, so whoever constructs it must pass views already found
 * in the layout, in the parameter order shown. Both bottomBar and controlLayout point at
 * bottomLayout, giving three names for one view.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoControlViewBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ConstraintLayout bottomLayout;

   @NonNull
   public final ImageView ivCenterAction;

   @NonNull
   public final ImageView ivFullscreen;

   @NonNull
   public final ImageView ivMenu;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final SeekBar seekBar;

   @NonNull
   public final TextView tvPlayTime;

   @NonNull
   public final TextView tvTotalTime;

   /**
    * The same views under the names MallVideoControlView and MallVideoView read. MallVideoControlView
    * passes its play button third and its volume button fourth, so they arrive as ivFullscreen and
    * ivMenu.
    */
   @NonNull
   public final ImageView backIcon;
   @NonNull
   public final ImageView moreIcon;
   @NonNull
   public final TextView currentTimeText;
   @NonNull
   public final TextView totalTimeText;
   @NonNull
   public final ConstraintLayout bottomBar;
   @NonNull
   public final ConstraintLayout controlLayout;

   /**
    * Three ImageView and two TextView parameters sit side by side, so a swap within either group
    * compiles and silently rebinds the views.
    */
   public LayoutVideoControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageView ivCenterAction,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivMenu,
      @NonNull ConstraintLayout bottomLayout, @NonNull SeekBar seekBar,
      @NonNull TextView tvPlayTime, @NonNull TextView tvTotalTime) {
      this.rootView = rootView;
      this.bottomLayout = bottomLayout;
      this.ivCenterAction = ivCenterAction;
      this.ivFullscreen = ivFullscreen;
      this.ivMenu = ivMenu;
      this.progressBar = progressBar;
      this.seekBar = seekBar;
      this.tvPlayTime = tvPlayTime;
      this.tvTotalTime = tvTotalTime;
      // Aliases copy the parameters rather than the fields, so their order relative to the
      // assignments above does not matter.
      this.backIcon = ivFullscreen;
      this.moreIcon = ivMenu;
      this.currentTimeText = tvPlayTime;
      this.totalTimeText = tvTotalTime;
      // Two aliases share bottomLayout, so changes made through bottomBar, controlLayout or
      // bottomLayout all act on the same layout.
      this.bottomBar = bottomLayout;
      this.controlLayout = bottomLayout;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
