/*
 * TextureView that sizes itself from the video's dimensions, sample aspect ratio, scale mode and
 * rotation, all held in a VideoMeasureHelper. Each setter writes into the helper and calls
 * requestLayout. The next onMeasure then has the helper compute the size from the parent's measure
 * specs and applies the result with setMeasuredDimension. The three constructors mirror the
 * TextureView ones and start from the same state: scale mode SCALE_MODE_NONE and a fresh
 * DebugLogger.
 */
package com.torveria.duapp.libs.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.torveria.duapp.libs.video.IVideoPlayer;
import com.torveria.duapp.libs.videoplayer.helper.DebugLogger;

import app.player2.VideoMeasureHelper;

public class DuVideoTextureView extends TextureView {
    public IVideoPlayer.ScaleMode scaleMode;
    public final VideoMeasureHelper measureHelper;
    public final DebugLogger logger;

    public DuVideoTextureView(Context context) {
        super(context);
        this.scaleMode = IVideoPlayer.ScaleMode.SCALE_MODE_NONE;
        this.measureHelper = new VideoMeasureHelper(this);
        this.logger = new DebugLogger("DuVideoTextureView");
    }

    public DuVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleMode = IVideoPlayer.ScaleMode.SCALE_MODE_NONE;
        this.measureHelper = new VideoMeasureHelper(this);
        this.logger = new DebugLogger("DuVideoTextureView");
    }

    public DuVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scaleMode = IVideoPlayer.ScaleMode.SCALE_MODE_NONE;
        this.measureHelper = new VideoMeasureHelper(this);
        this.logger = new DebugLogger("DuVideoTextureView");
    }

    public final void setVideoSize(int videoWidth, int videoHeight) {
        // A zero in either dimension means the size is not known yet. Such a call is dropped, the
        // previous size stays, and no layout is requested.
        if (videoWidth != 0 && videoHeight != 0) {
            this.logger.logInfo("setVideoSize: (" + videoHeight + "," + videoWidth + ")");
            VideoMeasureHelper videoMeasureHelper = this.measureHelper;
            videoMeasureHelper.videoWidth = videoWidth;
            videoMeasureHelper.videoHeight = videoHeight;
            requestLayout();
        }
    }

    public final void setVideoSampleAspectRatio(int num, int den) {
        // Both parts of the ratio must be non-zero, since a zero denominator cannot form a ratio.
        // A call with a zero leaves the old ratio in place.
        if (num != 0 && den != 0) {
            this.logger.logInfo("setVideoSampleAspectRatio: (" + num + "," + den + ")");
            VideoMeasureHelper videoMeasureHelper = this.measureHelper;
            videoMeasureHelper.sarNum = num;
            videoMeasureHelper.sarDen = den;
            requestLayout();
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        VideoMeasureHelper videoMeasureHelper = this.measureHelper;
        // measure must run before measuredWidth and measuredHeight are read; reading them first
        // would return the previous pass's size.
        videoMeasureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        this.logger.logInfo(new StringBuilder("onMeasure: (").append(videoMeasureHelper.measuredWidth).append(",").append(videoMeasureHelper.measuredHeight).append(")").toString());
        setMeasuredDimension(videoMeasureHelper.measuredWidth, videoMeasureHelper.measuredHeight);
    }

    public IVideoPlayer.ScaleMode getScaleMode() {
        return this.scaleMode;
    }

    public void setScaleMode(IVideoPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
        // The helper keeps the mode's int value, while getScaleMode returns the enum kept on the
        // view, so both must be set together.
        this.measureHelper.scaleMode = scaleMode.getValue();
        requestLayout();
    }

    /**
     * Rotation is stored for measuring and also applied to the view itself. A new layout pass is
     * requested here.
     */
    public void setVideoRotation(int rotation) {
        this.measureHelper.rotation = rotation;
        setRotation(rotation);
        requestLayout();
    }
}
