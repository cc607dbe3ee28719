/*
 * Extends PlayerControl with two members: one returns the non-null control layout binding, the
 * other attaches a DuVideoPlayer to the control.
 */
package com.torveria.duapp.modules.du_mall_common.player.view;

import com.torveria.duapp.libs.videoplayer.DuVideoPlayer;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutVideoControlViewBinding;

import org.jetbrains.annotations.NotNull;

import player.control.PlayerControl;

public interface VideoControlView extends PlayerControl {
    @NotNull
    LayoutVideoControlViewBinding getControlBinding();

    void setVideoPlayer(@NotNull DuVideoPlayer videoPlayer);
}
