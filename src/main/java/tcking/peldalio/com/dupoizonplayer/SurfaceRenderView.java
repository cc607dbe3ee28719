package tcking.peldalio.com.dupoizonplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import app.player2.VideoMeasureHelper;

/**
 * SurfaceView that sizes itself to the video (through VideoMeasureHelper, as the texture views do)
 * and tells its render callbacks when its surface is created, changed and destroyed.
 */
public class SurfaceRenderView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Told about this view's surface, on the main thread.
     */
    public interface RenderCallback {
        void onSurfaceCreated(SurfaceRenderView view, SurfaceHolder holder);

        void onSurfaceChanged(SurfaceRenderView view, SurfaceHolder holder, int width, int height);

        void onSurfaceDestroyed(SurfaceRenderView view, SurfaceHolder holder);
    }

    public final VideoMeasureHelper measurer = new VideoMeasureHelper(this);
    public final CopyOnWriteArrayList<RenderCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * With the fix on, the view stays at its parent's size until the video size is known, so the
     * first frame is not drawn stretched into a zero-sized measure.
     */
    public boolean fixFirstFrameStretch;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public View getView() {
        return this;
    }

    public VideoMeasureHelper getMeasureHelper() {
        return measurer;
    }

    /**
     * A SurfaceView's buffer is laid out to the view, so a size change needs a new layout.
     */
    public boolean isSizeDependent() {
        return true;
    }

    public void setEnableFixFirstFrameStretch(boolean enabled) {
        this.fixFirstFrameStretch = enabled;
    }

    public void addRenderCallback(RenderCallback callback) {
        callbacks.add(callback);
        // A surface that already exists is reported at once.
        SurfaceHolder holder = getHolder();
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            callback.onSurfaceCreated(this, holder);
        }
    }

    public void removeRenderCallback(RenderCallback callback) {
        callbacks.remove(callback);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            measurer.videoWidth = videoWidth;
            measurer.videoHeight = videoHeight;
            getHolder().setFixedSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        if (sarNum > 0 && sarDen > 0) {
            measurer.sarNum = sarNum;
            measurer.sarDen = sarDen;
            requestLayout();
        }
    }

    public void setVideoRotation(int rotation) {
        measurer.rotation = rotation;
        setRotation(rotation);
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        measurer.scaleMode = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixFirstFrameStretch && (measurer.videoWidth == 0 || measurer.videoHeight == 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measurer.measuredWidth, measurer.measuredHeight);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        for (RenderCallback callback : callbacks) {
            callback.onSurfaceCreated(this, holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (RenderCallback callback : callbacks) {
            callback.onSurfaceChanged(this, holder, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        for (RenderCallback callback : callbacks) {
            callback.onSurfaceDestroyed(this, holder);
        }
    }
}
