/*
 * TextureView render target for a player. A SurfaceListener records the current SurfaceTexture and
 * its size and sends created, changed and destroyed events to the registered PlayerEvent
 * callbacks, while VideoMeasureHelper sizes the view from the video size, sample aspect ratio,
 * scale mode and rotation. SurfaceHolderImpl pairs the view with a texture and binds a media
 * player to it. The static reSurface flag, set through setTestAB, is shared by every instance and
 * feeds the decision on whether a destroyed texture is released.
 */
package tcking.peldalio.com.dupoizonplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log2.AppLogger;

import app.media.TextureMediaPlayer;

import app.player2.VideoMeasureHelper;

import com.torveria.media.player.IMediaPlayer;

import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

@TargetApi(14)
public class LiveRenderView extends TextureView implements PlayerRenderView {

  /**
   * Static, so setTestAB on any instance changes the destroy behaviour of every LiveRenderView.
   */
  public static boolean reSurface = false;

  public VideoMeasureHelper measurer;
  public SurfaceListener surfaceListener;

  public LiveRenderView(Context context) {
    super(context);
    initViews();
  }

  public LiveRenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public LiveRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  @Override
  public void setTestAB(boolean test){
    LiveRenderView.reSurface = test;
    AppLogger.tag("LiveRenderView").info("isReSurface:" + test);
  }

  public final void initViews() {
    measurer = new VideoMeasureHelper(this);
    surfaceListener = new SurfaceListener(this);
    // The listener holds the surface state that addSurfaceCallback and getSurfaceHolder read.
    setSurfaceTextureListener(surfaceListener);
  }

  @Override
  public View getView() {
    return this;
  }

  public void setLive(boolean live) {
  }

  @Override
  public final boolean supportsSurfaceReuse() {
    return false;
  }

  public PlayerRenderView.PlayerSurfaceHolder getSurfaceHolder() {
    // Before the first available callback the texture is null, so the holder carries none.
    return new SurfaceHolderImpl(this, surfaceListener.surfaceTexture);
  }

  @Override
  public final void removeSurfaceCallback(DuLiveView.SurfaceCallback callback) {
    surfaceListener.callbacks.remove(callback);
  }

  @Override
  public final void addSurfaceCallback(PlayerRenderView.PlayerEvent callback) {
    // Keyed by itself so the map works as a concurrent set; adding the same callback twice keeps
    // one entry.
    surfaceListener.callbacks.put(callback, callback);
    SurfaceHolderImpl surfaceHolder = null;
    if (surfaceListener.surfaceTexture != null) {
      surfaceHolder = new SurfaceHolderImpl(surfaceListener.viewRef.get(),
          surfaceListener.surfaceTexture);
      callback.onSurfaceCreated(surfaceHolder);
    }
    // onSurfaceChanged is replayed only if a size change arrived after the last available or
    // destroyed event, using the stored width and height.
    if (surfaceListener.surfaceChanged) {
      if (surfaceHolder == null) {
        surfaceHolder = new SurfaceHolderImpl(surfaceListener.viewRef.get(),
            surfaceListener.surfaceTexture);
      }
      callback.onSurfaceChanged(surfaceHolder, surfaceListener.width, surfaceListener.height);
    }
  }

  @Override
  public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    // Accessibility reports TextureRenderView's class name rather than this class's.
    event.setClassName(TextureRenderView.class.getName());
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setClassName(TextureRenderView.class.getName());
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measurer.measure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(measurer.measuredWidth, measurer.measuredHeight);
  }

  @Override
  public final void setSampleAspectRatio(int aspectRatio, int num) {
    // Both parts must be positive: (16, 9) sets numerator 16 and denominator 9, while (0, 9) keeps
    // the old ratio.
    if (aspectRatio > 0 && num > 0) {
      measurer.sarNum = aspectRatio;
      measurer.sarDen = num;
      requestLayout();
    }
  }

  @Override
  public final void setVideoSize(int aspectRatio, int num) {
    // Stores the width and height under the same rule, e.g. (1920, 1080) triggers a relayout and
    // (1920, 0) is ignored.
    if (aspectRatio > 0 && num > 0) {
      measurer.videoWidth = aspectRatio;
      measurer.videoHeight = num;
      requestLayout();
    }
  }

  @Override
  public void setAspectRatio(int aspectRatio) {
    measurer.scaleMode = aspectRatio;
    requestLayout();
  }

  @Override
  public void setVideoRotation(int rotation) {
    measurer.rotation = rotation;
    // Rotates the view itself and stores the angle for the helper's next measure.
    setRotation(rotation);
  }

  public static final class SurfaceHolderImpl implements PlayerRenderView.PlayerSurfaceHolder {

    @NonNull
    public final LiveRenderView view;
    @Nullable
    public final SurfaceTexture surfaceTexture;

    public SurfaceHolderImpl(@NonNull LiveRenderView view,
        @Nullable SurfaceTexture surfaceTexture) {
      this.view = view;
      this.surfaceTexture = surfaceTexture;
    }

    @TargetApi(16)
    @Override
    public final void bindMediaPlayer(IMediaPlayer mp) {
      if (mp == null) {
        return;
      }
      // A player that already owns a texture makes the view adopt it; otherwise the player
      // receives this holder's texture, which may be null.
      if (mp instanceof TextureMediaPlayer) {
        TextureMediaPlayer tmp = (TextureMediaPlayer) mp;
        SurfaceTexture surface = tmp.getSurfaceTexture();
        if (surface != null) {
          this.view.setSurfaceTexture(surface);
        } else {
          tmp.setSurfaceTexture(surfaceTexture);
        }
      } else if (!mp.isSetSurface()) {
        // Other players get a new Surface only if none is set yet; a null texture sets a null
        // surface.
        mp.setSurface(surfaceTexture == null ? null : new Surface(surfaceTexture));
      }
    }

    @NonNull
    @Override
    public final PlayerRenderView getRenderView() {
      return view;
    }
  }

  public final class SurfaceListener implements SurfaceTextureListener {

    @NonNull
    public final WeakReference<LiveRenderView> viewRef;
    @Nullable
    public SurfaceTexture surfaceTexture;

    public final ConcurrentHashMap<PlayerRenderView.PlayerEvent, PlayerRenderView.PlayerEvent> callbacks = new ConcurrentHashMap<>();
    public boolean surfaceChanged;
    public int width;
    public int height;

    public SurfaceListener(@NonNull LiveRenderView view) {
      this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
      // Keep reusing a previously retained texture so playback survives view re-attachment
      if (surfaceTexture == null) {
        surfaceTexture = surface;
      } else {
        // Because the retained texture is reattached, the texture passed in is not used for the
        // holder below.
        setSurfaceTexture(surfaceTexture);
      }
      // A new surface counts as unsized until the next size change, so replays skip
      // onSurfaceChanged until then.
      surfaceChanged = false;
      this.width = 0;
      this.height = 0;
      SurfaceHolderImpl h = new SurfaceHolderImpl(viewRef.get(), surfaceTexture);
      // keys() on ConcurrentHashMap is weakly consistent, so callbacks added or removed during the
      // loop do not throw.
      Enumeration<PlayerRenderView.PlayerEvent> elements = callbacks.keys();

      while (elements.hasMoreElements()) {
        PlayerRenderView.PlayerEvent next = elements.nextElement();
        next.onSurfaceCreated(h);
      }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      // The stored texture is replaced by the one passed with the new size.
      surfaceTexture = surface;
      surfaceChanged = true;
      this.width = width;
      this.height = height;
      SurfaceHolderImpl h = new SurfaceHolderImpl(viewRef.get(), surface);
      Enumeration<PlayerRenderView.PlayerEvent> elements = callbacks.keys();

      while (elements.hasMoreElements()) {
        PlayerRenderView.PlayerEvent next = elements.nextElement();
        next.onSurfaceChanged(h, width, height);
      }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
      // Size is reset so later registrants are not replayed a size change for a destroyed surface.
      surfaceChanged = false;
      width = 0;
      height = 0;
      SurfaceHolderImpl h = new SurfaceHolderImpl(viewRef.get(), surface);
      Enumeration<PlayerRenderView.PlayerEvent> elements = callbacks.keys();

      while (elements.hasMoreElements()) {
        PlayerRenderView.PlayerEvent next = elements.nextElement();
        next.onSurfaceDestroyed(h);
      }
      // Returning true lets TextureView release the texture. This listener never clears
      // surfaceTexture, so once one is stored this returns false and the texture is kept for
      // reuse.
      return !reSurface && surfaceTexture == null;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
  }
}
