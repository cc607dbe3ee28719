/*
 * Binds a video player layout with a frame root holding a cover frame, a control container, a
 * ratio frame and a texture view. Each child is also exposed under a second name. inflate creates
 * the layout, may add it to a parent, and passes the root to bind. bind requires the four ids in
 * turn and throws on the first one it cannot find.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.videoplayer.DuVideoTextureView;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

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

   /** The same views under the ids their users read. */
   @NonNull
   public final FrameLayout layControlView;
   @NonNull
   public final FrameLayout layTitleView;
   @NonNull
   public final RatioFrameLayout videoContainer;
   @NonNull
   public final DuVideoTextureView videoView;

   /**
    * fivCover and flControlContainer are both FrameLayout, so swapping them compiles and binds
    * each under the other's name.
    */
   public LayoutVideoPlayerViewBinding(@NonNull FrameLayout rootView,
       @NonNull FrameLayout fivCover, @NonNull FrameLayout flControlContainer,
       @NonNull RatioFrameLayout rfl, @NonNull DuVideoTextureView videoTextureView) {
      this.rootView = rootView;
      this.fivCover = fivCover;
      this.flControlContainer = flControlContainer;
      this.rfl = rfl;
      this.videoTextureView = videoTextureView;
      // Aliases read the fields through this, so they must stay after the assignments above.
      this.layControlView = this.flControlContainer;
      // layTitleView is fivCover, so writes to either name affect the cover frame.
      this.layTitleView = this.fivCover;
      // videoContainer keeps the RatioFrameLayout type, so ratio-specific methods stay reachable
      // under the alias.
      this.videoContainer = this.rfl;
      this.videoView = this.videoTextureView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static LayoutVideoPlayerViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoPlayerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; bind always receives the inflated root, never
        // the parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_video_player_view, parent, false);
        // With attachToParent true a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoPlayerViewBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor order, so a missing fivCover is reported before the other
        // three ids are tried.
        View fivCoverView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fivCover);
        if (fivCoverView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.fivCover));
        }
        View flControlContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flControlContainer);
        if (flControlContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.flControlContainer));
        }
        View rflView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rfl);
        if (rflView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.rfl));
        }
        View videoTextureViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.videoTextureView);
        if (videoTextureViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.videoTextureView));
        }
        // The root must be a FrameLayout and the texture view a DuVideoTextureView, or these casts
        // throw ClassCastException.
        return new LayoutVideoPlayerViewBinding((FrameLayout) rootView, (FrameLayout) fivCoverView, (FrameLayout) flControlContainerView, (RatioFrameLayout) rflView, (DuVideoTextureView) videoTextureViewView);
    }
}
