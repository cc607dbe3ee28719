/*
 * Lets a tap anywhere on the seek bar jump playback: on DOWN or UP the touch x is mapped to a
 * progress value, and on UP that value is applied and the player seeks. Returning false leaves the
 * event to the SeekBar's own handling.
 */
package com.torveria.duapp.libs.seller_rn;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.torveria.duapp.libs.video.view.DuVideoView;

import kotlin.ranges.RangesKt;

public final class SeekBarTouchListener implements View.OnTouchListener {
    public final DuPeldalioPlayerActivity activity;

    public SeekBarTouchListener(DuPeldalioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = DuPeldalioPlayerActivity.ZERO;
        if (motionEvent.getAction() == 0 || motionEvent.getAction() == 1) {
            SeekBar seekBar = (SeekBar) view;
            // Maps the touch position onto the bar's progress range
            int trackWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
            int touchX = (int) motionEvent.getX() - seekBar.getPaddingLeft();
            // E.g. width 540, padding 20 each side, max 1000: track 500, x 270 gives 250*1000/500
            // = 500; an x inside the left padding goes negative and clamps to 0.
            int progress = RangesKt.coerceIn((int) ((float) (seekBar.getMax() * touchX) / trackWidth), 0, seekBar.getMax());
            if (motionEvent.getAction() == 1) {
                seekBar.setProgress(progress);
                DuPeldalioPlayerActivity activity = this.activity;
                DuVideoView player = activity.player;
                long duration;
                if (player != null) {
                    duration = player.getCurrentTotalDuration();
                } else {
                    duration = 0L;
                }
                if (duration > 0L) {
                    // Progress 500 with a duration of 60000 seeks to 30000; the long duration
                    // keeps the product from overflowing int.
                    long position = progress * duration / 1000L;
                    if (player != null) {
                        player.getPlayer().seekTo(position);
                    }
                }
                activity.showControllerTemporarily();
            }
        }
        return false;
    }
}
