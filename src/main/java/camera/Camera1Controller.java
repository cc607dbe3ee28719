/*
 * Drives a device camera through the legacy android.hardware.Camera API. chooseCamera picks the
 * first camera whose facing matches, and openCamera opens it and runs configureParameters to set
 * picture and preview sizes, rotation, focus and flash. setUpPreview attaches the output's
 * SurfaceTexture, and startPreview starts frames, optionally forwarding each one to the listener.
 * The camera, cameraParameters, opened and previewing fields are shared state, and most setters
 * reach the device only while camera is non-null. stopPreview releases the camera, so the next
 * startPreview reopens it; tap focus runs autofocus and posts a FocusResetTask three seconds
 * later.
 */
package camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.RectUtils;
import com.torveria.poizoncamera.PeldalioPreviewOutput;
import com.torveria.poizoncamera.Size;
import com.torveria.poizoncamera.log.CameraLog;
import cameraengine.CameraBase2;
import cameraengine.CameraCallbacks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Camera1Controller
  extends CameraBase2
{
  static final String TAG = "b";
  /**
   * Maps the integer flashMode to Camera.Parameters flash-mode strings; configureParameters looks
   * values up here, and an unlisted key yields null.
   */
  public static final SparseArrayCompat<String> FLASH_MODES = new SparseArrayCompat();
  /**
   * Overwritten by each probe in chooseCamera, so after a successful choice it holds the chosen
   * camera's facing and orientation, which computePictureRotation and computeDisplayOrientation
   * read.
   */
  public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
  public final AtomicBoolean autoFocusPending = new AtomicBoolean(false);
  public final AtomicBoolean focusRequested = new AtomicBoolean(false);
  /**
   * -1 means no camera has been chosen yet; getCameraOrientation then reports 0.
   */
  public int cameraId = -1;
  public int displayOrientation;
  public boolean opened;
  public boolean previewing;
  /**
   * Sensor orientation read in openCamera and passed with every preview frame to onFrame.
   */
  public int cameraOrientation = 0;
  /**
   * Last zoom fraction that setZoom applied successfully.
   */
  public float zoom = 0.0F;
  public Camera camera;
  public Camera.Parameters cameraParameters;
  public int facing;
  public Size pictureSize;
  public Size previewSize;
  public int flashMode;
  public boolean autoFocusEnabled;
  /**
   * Bound to the Looper of the constructing thread; it holds the delayed FocusResetTask posts,
   * which tap focus and stopPreview clear.
   */
  public final Handler handler = new Handler();
  
  static
  {
    FLASH_MODES.put(0, "off");
    FLASH_MODES.put(1, "on");
    FLASH_MODES.put(2, "torch");
    FLASH_MODES.put(3, "auto");
    FLASH_MODES.put(4, "red-eye");
  }
  
  public Camera1Controller(CameraBase2.CameraEngineListener listener, PeldalioPreviewOutput outputClass, Context context)
  {
    super(listener, outputClass);
    Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    Size screenCase = new Size(size.x, size.y);
    if (this.previewOutput != null)
    {
      // Once the output reports ready, the listener reattaches the preview texture and
      // reconfigures parameters, covering a startPreview that ran before the surface existed.
      this.previewOutput.outputListener = new PreviewReadyListener(this);
    }
  }
  
  // Maps a view coordinate into the camera area space (-1000..1000), keeping room for a 150-unit half-size area.
  public static int toFocusCoordinate(float point, int canvasSize)
  {
    int currentFocus = (int)(point / canvasSize * 2000.0F - 1000.0F);
    // Clamps so the 150-unit half-size area from startTapFocus stays inside -1000..1000, e.g. a
    // tap at 1070 on a 1080-wide view gives (int)(0.9907*2000-1000)=981, and 981+150 exceeds 1000,
    // so 850 is returned; a centre tap at 540 gives 0.
    if (Math.abs(currentFocus) + 150 > 1000)
    {
      if (currentFocus > 0) {
        return 850;
      }
      return -850;
    }
    return currentFocus;
  }
  
  @Override
  public final List<Size> getPreviewSizes()
  {
    // Parameters are null until openCamera succeeds and again after releaseCamera, so no sizes are
    // reported then.
    if (this.cameraParameters == null) {
      return Collections.emptyList();
    }
    return Size.fromList(this.cameraParameters.getSupportedPreviewSizes());
  }
  
  @Override
  public final int getCameraOrientation()
  {
    if (this.cameraId == -1) {
      return 0;
    }
    // A fresh CameraInfo is queried so the shared cameraInfo field is left alone; if the query
    // throws, its default orientation of 0 is returned.
    Camera.CameraInfo info = new Camera.CameraInfo();
    try
    {
      Camera.getCameraInfo(this.cameraId, info);
    }
    catch (Exception e)
    {
      CameraLog.d(TAG, e.getMessage());
    }
    return info.orientation;
  }
  
  @Override
  @Nullable
  public final Size getDisplayPreviewSize()
  {
    // Opens the camera on demand; openCamera returns at once when already open, and it sets
    // previewSize through configureParameters.
    if (!chooseCamera()) {
      return null;
    }
    if (!openCamera()) {
      return null;
    }
    // For sensors mounted at 90 or 270 degrees the size is swapped for display, e.g. 1920x1080
    // becomes 1080x1920.
    if ((getCameraOrientation() == 90) || (getCameraOrientation() == 270)) {
      return new Size(previewSize.getHeight(), previewSize.getWidth());
    }
    return this.previewSize;
  }
  
  @Override
  public final Size getPreviewSize()
  {
    return previewSize;
  }
  
  @Override
  public final float getZoom()
  {
    return this.zoom;
  }
  
  @Override
  public final boolean startTapFocus(float x, float y)
  {
    Camera campre = this.camera;
    // Focus is only attempted while preview is running; otherwise false is returned and nothing
    // changes.
    if ((campre == null) || (!this.opened) || (!this.previewing)) {
      return false;
    }
    Camera.Parameters parameters;
    int orientation;
    try
    {
      parameters = this.camera.getParameters();
      if (parameters == null) {
        return false;
      }
      orientation = -getCameraOrientation();
    }
    catch (RuntimeException e)
    {
      return false;
    }
    String focusMode = parameters.getFocusMode();
    int focusX = toFocusCoordinate(x, previewOutput.getSureceSize().getWidth());
    int focusY = toFocusCoordinate(y, previewOutput.getSureceSize().getHeight());
    // A 300x300 square around the tap, e.g. a centre tap gives focus (0,0) and rect
    // (-150,-150,150,150); it is rotated by the negated sensor orientation and used with weight
    // 1000 as the only area.
    Rect rect = new Rect(focusX - 150, focusY - 150, focusX + 150, focusY + 150);
    RectUtils.rotateRect(orientation, rect);
    List<Camera.Area> meterArea = new ArrayList();
    meterArea.add(new Camera.Area(rect, 1000));
    CameraLog.d(TAG, "meter area: " + rect.toShortString());
    // First branch: the device supports focus areas and the current mode is auto, macro or one of
    // the two continuous modes; the mode is switched to auto for a single scan, and metering areas
    // are set only when supported.
    if ((parameters.getMaxNumFocusAreas() != 0) && (focusMode != null) && ((focusMode.equals("auto")) || (focusMode.equals("macro")) || (focusMode.equals("continuous-picture")) || (focusMode.equals("continuous-video"))))
    {
      if (!parameters.getSupportedFocusModes().contains("auto")) {
        return false;
      }
      parameters.setFocusMode("auto");
      parameters.setFocusAreas(meterArea);
      if (parameters.getMaxNumMeteringAreas() > 0) {
        parameters.setMeteringAreas(meterArea);
      }
      try
      {
        this.camera.setParameters(parameters);
        this.camera.autoFocus(new Camera.AutoFocusCallback()
        {
          @Override
          public void onAutoFocus(boolean success, Camera camera)
          {
            // Drops any earlier pending reset so only the latest tap's FocusResetTask runs, three
            // seconds after this scan finishes.
            Camera1Controller.this.handler.removeCallbacksAndMessages(null);
            Camera1Controller.this.handler.postDelayed(new FocusResetTask(Camera1Controller.this, camera, success), 3000L);
          }
        });
      }
      catch (Exception e)
      {
        CameraLog.e(TAG, "attachFocusTapListener, autofocus fail case 1", e);
      }
    }
    else if (parameters.getMaxNumMeteringAreas() > 0)
    {
      if (!parameters.getSupportedFocusModes().contains("auto")) {
        return false;
      }
      parameters.setFocusMode("auto");
      parameters.setFocusAreas(meterArea);
      parameters.setMeteringAreas(meterArea);
      try
      {
        this.camera.setParameters(parameters);
        this.camera.autoFocus(new Camera.AutoFocusCallback()
        {
          @Override
          public void onAutoFocus(boolean success, Camera camera)
          {
            Camera1Controller.this.handler.removeCallbacksAndMessages(null);
            Camera1Controller.this.handler.postDelayed(new FocusResetTask(Camera1Controller.this, camera, success), 3000L);
          }
        });
      }
      catch (Exception e)
      {
        CameraLog.e(TAG, "attachFocusTapListener, autofocus fail case 2", e);
      }
    }
    else
    {
      // Last resort: no areas are available, so a plain autofocus runs with a no-op callback, no
      // reset is scheduled and the focus mode is left as it was.
      try
      {
        this.camera.autoFocus(new Camera.AutoFocusCallback()
        {
          @Override
          public void onAutoFocus(boolean success, Camera camera) {}
        });
      }
      catch (Exception e)
      {
        CameraLog.e(TAG, "attachFocusTapListener, autofocus fail case 3", e);
      }
    }
    // True means an attempt was made; failures inside the three autofocus calls are only logged.
    return true;
  }
  
  @Override
  public final void refreshAutoFocus()
  {
    // Does nothing when autofocus is already flagged on; otherwise setAutoFocusInternal picks a
    // focus mode and the parameters are pushed only when it reports an open camera.
    if (this.autoFocusEnabled) {
      return;
    }
    boolean changed = setAutoFocusInternal(true);
    if (changed) {
      this.camera.setParameters(this.cameraParameters);
    }
  }
  
  @Override
  public final void setDisplayOrientation(int displayOrientation)
  {
    // An unchanged value is ignored, so repeated rotation events cost no parameter write.
    if (this.displayOrientation == displayOrientation)
    {
      CameraLog.i(TAG, "Camera1 setDisplayOrientation, displayOrientation = %d, not changed", new Object[] { Integer.valueOf(displayOrientation) });
      return;
    }
    this.displayOrientation = displayOrientation;
    if (this.camera != null)
    {
      // Example for a back camera with sensor orientation 90 and display 0: JPEG rotation is
      // (90+0+0)%360=90 and preview orientation is (90-0+360)%360=90.
      int cameraRotation = computePictureRotation(displayOrientation);
      this.cameraParameters.setRotation(cameraRotation);
      this.camera.setParameters(this.cameraParameters);
      int orientation = computeDisplayOrientation(displayOrientation);
      this.camera.setDisplayOrientation(orientation);
      CameraLog.i(TAG, "Camera1 setDisplayOrientation, new orientation = %d, camera rotation = %d, camera orientation = %d", new Object[] { Integer.valueOf(displayOrientation), Integer.valueOf(cameraRotation), Integer.valueOf(orientation) });
    }
  }
  
  @Override
  public final void setFacing(int facing)
  {
    if (this.facing == facing) {
      return;
    }
    // The new facing is stored even without a camera and is used by the next chooseCamera.
    this.facing = facing;
    if (this.camera != null)
    {
      // stopPreview releases the current device, so startPreview picks and opens the camera
      // matching the new facing.
      stopPreview();
      startPreview();
    }
  }
  
  @Override
  public final boolean setZoom(float zoom)
  {
    if (this.camera != null)
    {
      if (this.cameraParameters == null) {
        return false;
      }
      if (!this.cameraParameters.isZoomSupported()) {
        return false;
      }
      try
      {
        int max = this.cameraParameters.getMaxZoom();
        // zoom is a fraction of the maximum step, e.g. max 99 and zoom 0.5 give step 49 after
        // truncation.
        this.cameraParameters.setZoom((int)(max * zoom));
        this.camera.setParameters(this.cameraParameters);
        // Updated only after setParameters succeeds; a failure is logged yet the method still
        // returns true.
        this.zoom = zoom;
      }
      catch (Throwable e)
      {
        CameraLog.d(TAG, e.getMessage());
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean startPreview()
  {
    // Already running counts as success without touching the device.
    if (this.previewing) {
      return this.previewing;
    }
    if (!chooseCamera()) {
      return false;
    }
    if (!openCamera()) {
      return false;
    }
    // Attachment may do nothing if the output is not ready yet; PreviewReadyListener repeats it
    // later.
    setUpPreview();
    if (this.callbackEnabled) {
      this.camera.setPreviewCallback(new Camera.PreviewCallback()
      {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera)
        {
          // Parameters are re-read for every frame, so each frame is reported with the device's
          // current preview size.
          Camera.Parameters parameters = camera.getParameters();
          if ((parameters == null) || (data == null)) {
            return;
          }
          Camera.Size size = parameters.getPreviewSize();
          if (size == null) {
            return;
          }
          // Frames are dropped when the listener reference yields null.
          if (Camera1Controller.this.listenerRef.get() != null) {
            ((CameraBase2.CameraEngineListener)Camera1Controller.this.listenerRef.get()).onFrame(size.width, size.height, Camera1Controller.this.cameraOrientation, data);
          }
        }
      });
    } else {
      this.camera.setPreviewCallback(null);
    }
    try
    {
      this.camera.startPreview();
    }
    catch (Exception e)
    {
      CameraLog.d(TAG, "startPreview fail");
      // The camera stays open after a failed start; only previewing is reset.
      this.previewing = false;
      return false;
    }
    this.previewing = true;
    return true;
  }
  
  @Override
  public final void stopPreview()
  {
    // Skips only when there is neither a preview nor a held camera, so a camera opened without
    // preview is still released.
    if ((!this.previewing) && (this.camera == null)) {
      return;
    }
    if (this.camera != null) {
      this.camera.stopPreview();
    }
    if (this.handler != null) {
      // Removes any pending FocusResetTask before the camera is released.
      this.handler.removeCallbacksAndMessages(null);
    }
    this.previewing = false;
    this.autoFocusPending.set(false);
    this.focusRequested.set(false);
    if (this.camera != null)
    {
      this.camera.setPreviewCallback(null);
      try
      {
        this.camera.setPreviewDisplay(null);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    if (this.previewOutput != null) {
      // Detaches the ready listener set in the constructor, so a later output-ready event no
      // longer reconfigures this controller.
      this.previewOutput.outputListener = null;
    }
    // Full release: the next startPreview must reopen the device and rerun configureParameters.
    releaseCamera();
  }
  
  public final void configureParameters()
  {
    // Requires cameraParameters to be set; openCamera and PreviewReadyListener call this only with
    // an open camera.
    List<Size> pictureSizes = Size.fromList(this.cameraParameters.getSupportedPictureSizes());
    List<Size> previewSizes = Size.fromList(this.cameraParameters.getSupportedPreviewSizes());
    // Picture size follows targetSize when set, otherwise chooseDefault picks one; the preview
    // size is then chosen against the picture's width and height.
    if (this.targetSize != null) {
      this.pictureSize = CameraCallbacks.chooseSize(pictureSizes, this.targetSize.getWidth(), this.targetSize.getHeight());
    } else {
      this.pictureSize = CameraCallbacks.chooseDefault(pictureSizes);
    }
    CameraLog.d(TAG, "Camera1 pictureSize: " + this.pictureSize);
    this.previewSize = CameraCallbacks.chooseSize(previewSizes, this.pictureSize.getWidth(), this.pictureSize.getHeight());
    CameraLog.d(TAG, "Camera1 previewSize: " + this.previewSize);
    this.cameraParameters.setPreviewSize(this.previewSize.getWidth(), this.previewSize.getHeight());
    this.cameraParameters.setPictureSize(this.pictureSize.getWidth(), this.pictureSize.getHeight());
    // Uses the shared cameraInfo, so chooseCamera must have run first.
    this.cameraParameters.setRotation(computePictureRotation(this.displayOrientation));
    setAutoFocusInternal(this.autoFocusEnabled);
    // flashSuc is the stored mode itself, so if the device lacks it or lists no flash modes, the
    // else branch finds the same mode missing and forces flash off, resetting flashMode to 0.
    int flashSuc = this.flashMode;
    if (this.camera != null)
    {
      if (this.cameraParameters != null)
      {
        List<String> modes = this.cameraParameters.getSupportedFlashModes();
        String mode = (String)FLASH_MODES.get(flashSuc);
        if ((modes != null) && (modes.contains(mode)))
        {
          this.cameraParameters.setFlashMode(mode);
          this.flashMode = flashSuc;
          CameraLog.i(TAG, "setFlashInternal, flash = %d", new Object[] { Integer.valueOf(flashSuc) });
        }
        else
        {
          mode = (String)FLASH_MODES.get(this.flashMode);
          if ((modes == null) || (!modes.contains(mode)))
          {
            this.cameraParameters.setFlashMode("off");
            this.flashMode = 0;
            CameraLog.i(TAG, "setFlashInternal, flash is FLASH_OFF");
          }
        }
      }
    }
    else
    {
      this.flashMode = flashSuc;
      CameraLog.i(TAG, "setFlashInternal, camera not open, flash = %d", new Object[] { Integer.valueOf(flashSuc) });
    }
    // Every change above reaches the device only through this single setParameters call.
    this.camera.setParameters(this.cameraParameters);
  }
  
  public final int computePictureRotation(int displayOrientation)
  {
    // Facing 1 is CAMERA_FACING_FRONT; front rotation is (sensor+display)%360, e.g. sensor 270 and
    // display 90 give 0.
    if (this.cameraInfo.facing == 1)
    {
      int rotation = (this.cameraInfo.orientation + displayOrientation) % 360;
      return rotation;
    }
    // For display 90 or 270 a back camera adds 180, e.g. sensor 90 and display 90 give
    // (90+90+180)%360=0.
    int left = (displayOrientation == 90) || (displayOrientation == 270) ? 180 : 0;
    return (this.cameraInfo.orientation + displayOrientation + left) % 360;
  }
  
  public final int computeDisplayOrientation(int displayOrientation)
  {
    if (this.cameraInfo.facing == 1)
    {
      // Example: front sensor 270 with display 0 gives 270, then (360-270)%360=90.
      int rotatation = (this.cameraInfo.orientation + displayOrientation) % 360;
      // Front camera preview is mirrored, so the rotation is inverted.
      return (360 - rotatation) % 360;
    }
    // Adding 360 keeps the result non-negative, e.g. back sensor 90 with display 270 gives
    // (90-270+360)%360=180.
    return (this.cameraInfo.orientation - displayOrientation + 360) % 360;
  }
  
  public final boolean chooseCamera()
  {
    try
    {
      // Returns the first match in id order; zero cameras or no match gives false, and an
      // exception is printed and also gives false.
      int count = Camera.getNumberOfCameras();
      for (int i = 0; i < count; i++)
      {
        // Writes into the shared cameraInfo, so after a failed search it holds the last camera
        // probed.
        Camera.getCameraInfo(i, this.cameraInfo);
        if (this.cameraInfo.facing == this.facing)
        {
          this.cameraId = i;
          CameraLog.i(TAG, "chooseCamera, CameraId = %d", new Object[] { Integer.valueOf(this.cameraId) });
          return true;
        }
      }
      CameraLog.e(TAG, "chooseCamera, no camera available");
      return false;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  public final boolean openCamera()
  {
    // Already open returns true without reconfiguring.
    if (this.opened) {
      return true;
    }
    try
    {
      if (this.camera != null) {
        // Releasing a stale handle first also fires onClosed before the new open.
        releaseCamera();
      }
      this.camera = PrivacyApiAsm.open(this.cameraId);
      this.cameraParameters = this.camera.getParameters();
      Camera.CameraInfo info = new Camera.CameraInfo();
      Camera.getCameraInfo(this.cameraId, info);
      this.cameraOrientation = info.orientation;
      configureParameters();
      this.camera.setDisplayOrientation(computeDisplayOrientation(this.displayOrientation));
      if (this.listenerRef.get() != null) {
        ((CameraBase2.CameraEngineListener)this.listenerRef.get()).onOpened();
      }
      // Set only after configuration and onOpened succeed; any exception leaves opened false.
      this.opened = true;
      return true;
    }
    catch (Exception e)
    {
      this.opened = false;
    }
    return false;
  }
  
  public final void releaseCamera()
  {
    if (this.camera != null)
    {
      this.camera.release();
      this.camera = null;
      this.cameraParameters = null;
    }
    // onClosed fires even when no camera was held.
    if (this.listenerRef.get() != null)
    {
      ((CameraBase2.CameraEngineListener)this.listenerRef.get()).onClosed();
    }
    this.opened = false;
  }
  
  public final boolean setAutoFocusInternal(boolean autoFocus)
  {
    // The request is recorded even with no camera, so configureParameters can apply it on the next
    // open.
    this.autoFocusEnabled = autoFocus;
    if (this.camera != null)
    {
      List<String> modes = this.cameraParameters.getSupportedFocusModes();
      // Preference order: continuous-picture when autofocus is wanted, else fixed, then infinity,
      // then the first listed mode; an autofocus request on a device without continuous-picture
      // falls through to these too.
      if ((autoFocus) && (modes.contains("continuous-picture")))
      {
        this.cameraParameters.setFocusMode("continuous-picture");
        CameraLog.i(TAG, "setAutoFocusInternal, FOCUS_MODE_CONTINUOUS_PICTURE, autoFocus = true");
      }
      else if (modes.contains("fixed"))
      {
        cancelFocus();
        this.cameraParameters.setFocusMode("fixed");
        CameraLog.i(TAG, "setAutoFocusInternal, FOCUS_MODE_FIXED, autoFocus = %s", new Object[] { Boolean.valueOf(autoFocus) });
      }
      else if (modes.contains("infinity"))
      {
        cancelFocus();
        this.cameraParameters.setFocusMode("infinity");
        CameraLog.i(TAG, "setAutoFocusInternal, FOCUS_MODE_INFINITY, autoFocus = %s", new Object[] { Boolean.valueOf(autoFocus) });
      }
      else
      {
        cancelFocus();
        this.cameraParameters.setFocusMode((String)modes.get(0));
        CameraLog.i(TAG, "setAutoFocusInternal, mode = %s, autoFocus = %s", new Object[] { modes.get(0), Boolean.valueOf(autoFocus) });
      }
      // True only means cameraParameters were changed; callers must still call setParameters to
      // apply them.
      return true;
    }
    CameraLog.i(TAG, "setAutoFocusInternal, camera not open, autoFocus = %s", new Object[] { Boolean.valueOf(autoFocus) });
    return false;
  }
  
  @SuppressLint("NewApi")
  public final void setUpPreview()
  {
    PeldalioPreviewOutput output = this.previewOutput;
    try
    {
      // Returns without attaching when the output is not ready; PreviewReadyListener calls this
      // again once it is.
      if (!output.isReady()) {
        return;
      }
      // SurfaceTexture.isReleased exists only from API 26, hence the version check and the NewApi
      // suppression; a released texture is not attached.
      if ((Build.VERSION.SDK_INT >= 26) && (output.surfaceTexture.isReleased())) {
        return;
      }
      if (output.surfaceTexture != null)
      {
        CameraLog.i(TAG, "setUpPreview, outputClass is SurfaceTexture");
        this.camera.setPreviewTexture(output.surfaceTexture);
      }
    }
    catch (Exception e)
    {
      CameraLog.i(TAG, "setUpPreview, fail message: ", e.getMessage());
    }
  }
}
