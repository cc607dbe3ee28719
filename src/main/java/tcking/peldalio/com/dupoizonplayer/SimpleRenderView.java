/*
 * TextureView acting as its own surface-texture listener. It keeps the first texture it receives
 * and reattaches it on each later available event, so one texture persists across detach and
 * reattach. Measuring goes through VideoMeasureHelper, which also stores the rotation and scale
 * mode.
 */
package tcking.peldalio.com.dupoizonplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.log2.AppLogger;

import app.player2.VideoMeasureHelper;

public class SimpleRenderView extends TextureView implements TextureView.SurfaceTextureListener {
  public final VideoMeasureHelper measurer = new VideoMeasureHelper(this);
  public SurfaceTexture savedSurfaceTexture;

  public SimpleRenderView(Context context) {
    super(context);
    setSurfaceTextureListener(this);
  }

  public SimpleRenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSurfaceTextureListener(this);
  }

  public SimpleRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setSurfaceTextureListener(this);
  }

  public View getView() {
    return this;
  }

  public void setSurface(SurfaceTexture surface) {
    // A texture set here is adopted at the next available event in place of the framework's new
    // one.
    this.savedSurfaceTexture = surface;
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measurer.measure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(measurer.measuredWidth, measurer.measuredHeight);
  }

  public void setVideoRotation(int rotation) {
    // Stored only; it takes effect at the next measure.
    measurer.rotation = rotation;
  }

  public void setAspectRatio(int aspectRatio) {
    measurer.scaleMode = aspectRatio;
    requestLayout();
  }

  @Override
  public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    AppLogger.tag("SimpleRenderView").info("onSurfaceTextureAvailable");

    if (savedSurfaceTexture != null) {
      // The new surface is dropped in favour of the saved one.
      setSurfaceTexture(savedSurfaceTexture);
    } else {
      savedSurfaceTexture = surface;
      Surface surface1 = new Surface(surface);
      surface1.release();
    }
  }

  @Override
  public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    // Returning false stops TextureView from releasing the texture, which the saved field still
    // refers to.
    return false;
  }

  @Override
  public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }
}
