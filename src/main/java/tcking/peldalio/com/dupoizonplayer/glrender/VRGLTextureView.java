/*
 * Turns a GL-rendered view with the gyroscope, one-finger drags and pinches, on a GLTextureView
 * that draws only when a frame is requested. Gyroscope rates are first rotated by rotationMatrix,
 * which updateScreenRotation builds from the display rotation at construction and on every
 * configuration change, so the axes follow the screen orientation. Gyroscope and drag steps
 * request a frame only when the renderer has no listener or its listener reports it is not
 * playing. A press unregisters the sensor and a lift registers it again with the timestamp reset.
 * Detach releases the held surfaces and then destroys the render thread.
 */
package tcking.peldalio.com.dupoizonplayer.glrender;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.l1l.PrivacyApiAsm;

import app.log2.AppLogger;

import render.AngleChangeListener;
import render.RenderListener;
import render.SurfaceBinder;

/**
 * 用gyroscope实现角度变化
 * Use the device gyroscope to adjust the orientation while playing.
 */
public class VRGLTextureView extends GLTextureView implements SensorEventListener {
    /**
     * 4x4 column-major matrix that rotates about the Z axis by the display rotation; it stays the
     * identity at ROTATION_0.
     */
    public final float[] rotationMatrix = new float[16];
    /**
     * Last Surface.ROTATION_* value read. It keeps its previous value if reading the display
     * fails.
     */
    public int rotation;

    public final Context context;

    /**
     * Angles are in radians: gyroscope steps add rad/s times seconds, and drags add a fraction of
     * PI.
     */
    public volatile float angleX;
    public volatile float angleY;
    public volatile float angleZ;

    //the angle limits of each axis, Float.MIN_NORMAL means no limit
    public final float minAngleX = (float) 1 * Float.MIN_NORMAL;
    /**
     * Every limit equals Float.MIN_NORMAL, the no-limit sentinel, so clampAngles leaves each axis
     * unbounded.
     */
    public final float maxAngleX = (float) 1 * Float.MIN_NORMAL;
    public final float minAngleY = (float) 1 * Float.MIN_NORMAL;
    public final float maxAngleY = (float) 1 * Float.MIN_NORMAL;
    public final float minAngleZ = (float) 1 * Float.MIN_NORMAL;
    public final float maxAngleZ = (float) 1 * Float.MIN_NORMAL;

    //the referenced surface
    public Surface surface;
    /**
     * Set through the renderer's surface binder, and released and set to null in
     * onDetachedFromWindow.
     */
    public SurfaceTexture surfaceTexture;

    public final VRTextureRenderer renderer;
    public final SensorManager sensorManager;
    public final Sensor gyroSensor;
    public ScaleGestureDetector scaleDetector;

    //the flag indicates the screen is touching.
    public boolean touching;


    /**
     * Nanosecond time of the previous gyroscope event; 0 means the next event only stores its
     * time.
     */
    public long gyroTimestamp;
    public long lastGyroTimestamp;
    public float lastTouchX;
    public float lastTouchY;

    public boolean touchable;
    /**
     * Time of the last two-finger move. handleTouchMove ignores steps within 100 ms after it.
     */
    public long lastGestureTime;
    /**
     * Pinch zoom, kept in [-1, 1] and mirrored into renderer.zoom.
     */
    public float zoom;
    public GestureDetector gestureDetector;

    /**
     * In RENDERMODE_WHEN_DIRTY a frame is drawn only on requestRender. The screen rotation is read
     * before the listeners are built, so rotationMatrix is ready for the first gyroscope event.
     */
    public VRGLTextureView(Context context) {
        super(context);
        this.context = context;
        setEGLContextClientVersion(3);
        renderer = new VRTextureRenderer();
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        final Handler handler = new Handler(Looper.getMainLooper());
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        updateScreenRotation();
        initListeners();
    }

    public VRGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setEGLContextClientVersion(3);
        renderer = new VRTextureRenderer();
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        final Handler handler = new Handler(Looper.getMainLooper());
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        updateScreenRotation();
        initListeners();
    }


    /**
     * When touchable, asks the parent on every event not to intercept, so a scrolling container
     * cannot take over a drag.
     */
    public final boolean dispatchTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (touchable && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds the pinch and double-tap detectors, adds a surface texture listener and installs the
     * surface binder. It runs after the renderer is created, because the listeners write to it.
     */
    public final void initListeners() {
        ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // Zoom accumulates each step's change: a factor of 1.2 adds 0.2, and from 0.9 that
                // reaches 1.1, which is clamped to 1.
                zoom += scaleFactor - 1;
                if (zoom > 1f) {
                    zoom = 1f;
                } else if (zoom < -1f) {
                    zoom = -1f;
                }
                renderer.zoom = zoom;
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

            }
        };
        scaleDetector = new ScaleGestureDetector(context, onScaleGestureListener);
        GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
            // Sets zoom and all three angles to 0 and copies the zeros into the renderer.
            public boolean onDoubleTap(MotionEvent e) {
                zoom = 0;
                renderer.zoom = 0;
                angleX = 0;
                angleY = 0;
                angleZ = 0;
                renderer.rotationX = angleX;
                renderer.rotationY = angleY;
                return false;
            }
        };
        gestureDetector = new GestureDetector(context, onGestureListener);
        // All callbacks of this listener are empty; its destroyed callback returns false.
        TextureView.SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int i, int i1) {
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {

            }
        };
        surfaceTextureListeners.add(surfaceTextureListener);
        // Installed on the renderer, so the Surface and SurfaceTexture passed to it are kept here
        // for release on detach.
        renderer.surfaceBinder = new SurfaceBinder() {
            @Override
            public void setSurface(Surface glSurface) {
                surface = glSurface;
                AppLogger.tag("test-akVRGLSurfaceView").log(surface.toString());
            }

            @Override
            public void clearSurface() {
            }

            @Override
            public void setSurfaceTexture(SurfaceTexture glSurfaceTexture) {
                surfaceTexture = glSurfaceTexture;
                AppLogger.tag("test-akVRGLSurfaceView").log(surfaceTexture.toString());
            }
        };
    }

    /**
     * Applies each bound only when it differs from Float.MIN_NORMAL, then copies X and Y to the
     * renderer; angleZ is checked but not passed on.
     */
    public final void clampAngles() {
        if (minAngleX != Float.MIN_NORMAL) {
            if (angleX < minAngleX) {
                angleX = minAngleX;
            }
        }
        if (maxAngleX != Float.MIN_NORMAL) {
            if (angleX > maxAngleX) {
                angleX = maxAngleX;
            }
        }

        if (minAngleY != Float.MIN_NORMAL) {
            if (angleY < minAngleY) {
                angleY = minAngleY;
            }
        }
        if (maxAngleY != Float.MIN_NORMAL) {
            if (angleY > maxAngleY) {
                angleY = maxAngleY;
            }
        }

        if (minAngleZ != Float.MIN_NORMAL) {
            if (angleZ < minAngleZ) {
                angleZ = minAngleZ;
            }
        }
        if (maxAngleZ != Float.MIN_NORMAL) {
            if (angleZ > maxAngleZ) {
                angleZ = maxAngleZ;
            }
        }
        renderer.rotationX = angleX;
        renderer.rotationY = angleY;
    }

    @Override
    public final void onAttachedToWindow() {
        AppLogger.tag("VRGLSurfaceView").log("onAttachedToWindow:" + this);
        super.onAttachedToWindow();
        // Reset to 0 so the first event after registering only records its timestamp.
        gyroTimestamp = 0;
        PrivacyApiAsm.registerListener(sensorManager, this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenRotation();
    }

    @Override
    public final void onDetachedFromWindow() {
        AppLogger.tag("VRGLSurfaceView").log("onDetachedFromWindow:" + this);
        super.onDetachedFromWindow();
        sensorManager.unregisterListener(this);
        // Releases the binder's SurfaceTexture before its Surface and nulls both fields, then
        // releases the renderer's own surface.
        Surface tempSurface = surface;
        SurfaceTexture tempTexture = surfaceTexture;
        if (tempTexture != null) {
            tempTexture.release();
        }
        if (tempSurface != null) {
            tempSurface.release();
        }
        surfaceTexture = null;
        surface = null;
        VRTextureRenderer renderer = this.renderer;
        Surface glsurface = renderer.surface;
        if (glsurface != null) {
            // An exception from release is logged, and the renderer field is still cleared
            // afterwards.
            try {
                glsurface.release();
            } catch (Exception e) {
                AppLogger.tag("VRGLRender:").wtf("release: Exception releasing Surface", null, e);
            }
            renderer.surface = null;
        }
        // Runs last, after every held surface has been released.
        renderThread.destroy();
    }

    /**
     * Unlike the touch path, this has no quiet period after a lift; only an active touch blocks
     * gyroscope updates.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            if (touching) {
                return;
            }

            if (gyroTimestamp != 0) {
                // seconds since the previous gyroscope event
                float dT = (event.timestamp - gyroTimestamp) * 1e-9f;
                lastGyroTimestamp = event.timestamp;
                float[] sensorValue = new float[]{
                        event.values[0], event.values[1], event.values[2], 0
                };
                // The fourth component is 0, so only the rotation applies. At ROTATION_90 the
                // matrix maps (x, y, z) to (-y, x, z), so a rate about the device X axis lands on
                // the Y angle.
                float[] rotateValue = new float[4];
                // map the gyroscope axes to the current screen rotation
                Matrix.multiplyMV(rotateValue, 0, rotationMatrix, 0, sensorValue, 0);
                final float sensitivity = 1f;
                // For example, events 20,000,000 ns apart give dT 0.02 s, so a rotated X rate of
                // 0.5 rad/s lowers angleX by 0.01. The X and Y steps are negated and Z is not.
                angleX += sensitivity * rotateValue[0] * dT * -1;
                angleY += sensitivity * rotateValue[1] * dT * -1;
                angleZ += sensitivity * rotateValue[2] * dT;
                clampAngles();
                // Requests a frame only when there is no listener or the listener reports it is
                // not playing.
                RenderListener listener = renderer.listener;
                if (!(listener != null ? listener.isPlaying() : false)) {
                    requestRender(); //重新绘制
                }
                long now = System.currentTimeMillis();
            }
            // Stored for every gyroscope event, including the first, so the next event has a base.
            gyroTimestamp = event.timestamp;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Returning false when not touchable leaves the touch unconsumed by this view.
        if (!touchable) return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = e.getRawX();
            lastTouchY = e.getRawY();
            touching = true;
            // Only the sensor is unregistered here; gyroTimestamp is reset on lift, before
            // registering again.
            sensorManager.unregisterListener(this);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (e.getPointerCount() == 1) {
                handleTouchMove(e);
            } else if (e.getPointerCount() == 2) {
                // Stamping the pinch time makes handleTouchMove skip single-finger steps for the
                // next 100 ms.
                lastGestureTime = System.currentTimeMillis();
                scaleDetector.onTouchEvent(e);
            }
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            touching = false;
            gyroTimestamp = 0;
            PrivacyApiAsm.registerListener(sensorManager, this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
            // Applies one last drag step at the lift position, so movement since the last MOVE
            // event is not lost.
            if (e.getPointerCount() == 1) {
                handleTouchMove(e);
            }
        }
        // Every touch also goes to the double-tap detector, and the event is always consumed.
        gestureDetector.onTouchEvent(e);

        return true;
    }

    /**
     * Turns the raw-pixel movement since the last step into angles, where the full screen width
     * equals PI. For example, 540 of 1080 pixels adds PI/2 to angleY. Within 100 ms of a pinch it
     * returns without updating lastTouch, so the next step covers the whole distance.
     */
    public final void handleTouchMove(MotionEvent e) {
        long now = System.currentTimeMillis();
        if (now - lastGestureTime < 100) {
            return;
        }
        float x = lastTouchX - e.getRawX();
        float y = lastTouchY - e.getRawY();
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = systemService.getDefaultDisplay().getWidth();
        int hight = systemService.getDefaultDisplay().getHeight();
        double w = x / width * Math.PI;
        double h = y / hight * Math.PI;
        angleY += w;
        angleX += h;
        clampAngles();
        RenderListener listener = renderer.listener;
        // Requests a frame only when there is no listener or the listener reports it is not
        // playing.
        if (!(listener != null ? listener.isPlaying() : false)) {
            requestRender();
        }
        lastTouchX = e.getRawX();
        lastTouchY = e.getRawY();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        super.onSurfaceTextureDestroyed(surfaceTexture);
        // Returns false whatever the superclass call returned.
        return false;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }


    public void setRenderListener(RenderListener listener) {
        // The renderer's listener decides whether gyroscope and drag steps call requestRender.
        renderer.listener = listener;
    }

    public void setAngleChangeListener(AngleChangeListener listener) {
    }

    /**
     * Reads the default display's rotation and builds rotationMatrix about Z by 90, 180 or 270
     * degrees. ROTATION_0 or any other value leaves the identity. If DisplayManager is null or the
     * read throws, the previous rotation is reused.
     */
    public final void updateScreenRotation() {
        try {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            if (displayManager != null) {
                rotation = displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRotation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Matrix.setIdentityM(rotationMatrix, 0);
        switch (rotation) {
            case Surface.ROTATION_90:
                Matrix.rotateM(rotationMatrix, 0, 90, 0, 0, 1);
                break;
            case Surface.ROTATION_180:
                Matrix.rotateM(rotationMatrix, 0, 180, 0, 0, 1);
                break;
            case Surface.ROTATION_270:
                Matrix.rotateM(rotationMatrix, 0, 270, 0, 0, 1);
                break;
        }
    }
}
