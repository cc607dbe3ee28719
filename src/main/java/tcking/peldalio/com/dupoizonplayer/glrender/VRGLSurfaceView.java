/*
 * Drives a GLRenderer's view from two sources: gyroscope rates integrated over time, and
 * one-finger drags scaled to the screen size. Two-finger pinches set a zoom in [-1, 1], and a
 * double tap resets zoom and angles. Both rotation paths write angleX, angleY and angleZ, then
 * call clampAngles, which copies X and Y into the renderer. Touch and gyroscope take turns: a
 * press unregisters the sensor listener, and a lift registers it again with gyroTimestamp reset to
 * 0 so integration restarts cleanly. The renderer's surface binder hands the Surface and
 * SurfaceTexture to this view, which releases them on detach.
 */
package tcking.peldalio.com.dupoizonplayer.glrender;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.l1l.PrivacyApiAsm;

import app.log2.AppLogger;

import render.AngleChangeListener;
import render.GLRenderer;
import render.RenderListener;
import render.SurfaceBinder;

/**
 * VR view whose viewing angle is controlled by the gyroscope and by touch gestures.
 */
public class VRGLSurfaceView extends GLSurfaceView implements SensorEventListener {

    public final Context context;
    /**
     * Angles are in radians: gyroscope steps add rad/s times seconds, and drags add a fraction of
     * PI. They are volatile so a write on one thread is seen by readers on another.
     */
    public volatile float angleX;
    public volatile float angleY;
    public volatile float angleZ;

    //the angle limits of each axis, Float.MIN_NORMAL means no limit
    public final float minAngleX = (float) 1 * Float.MIN_NORMAL;
    /**
     * Every limit equals Float.MIN_NORMAL, the no-limit sentinel, so clampAngles skips each check
     * and no axis is bounded.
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

    public final GLRenderer renderer;
    public final SensorManager sensorManager;
    public final Sensor gyroSensor;
    public ScaleGestureDetector scaleDetector;

    //the flag indicates the screen is touching.
    public volatile boolean touching;
    /**
     * Nanosecond timestamp of the previous gyroscope event. 0 means the next event only stores its
     * time, so no rotation step spans a pause or a touch.
     */
    public long gyroTimestamp;
    public long lastGyroTimestamp;
    /**
     * Wall-clock time of the last lift or cancel. Gyroscope events that arrive within 200 ms after
     * it are dropped.
     */
    public long lastTouchUpTime;
    /**
     * Raw screen coordinates of the last point used for a drag step; the next applied step
     * measures from here.
     */
    public float lastTouchX;
    public float lastTouchY;

    /**
     * False by default, so onTouchEvent ignores every touch until setTouchable(true) is called.
     */
    public boolean touchable;

    /**
     * Time of the last two-finger move. Single-finger drags within 100 ms after it are ignored, so
     * lifting one finger of a pinch does not jerk the view.
     */
    public long lastGestureTime;
    /**
     * Pinch zoom, kept in [-1, 1] and mirrored into renderer.zoom; a double tap sets it to 0.
     */
    public float zoom;
    public GestureDetector gestureDetector;

    /**
     * Requests an OpenGL ES 3 context and continuous rendering. This constructor uses
     * setZOrderMediaOverlay, while the attribute constructor uses setZOrderOnTop.
     */
    public VRGLSurfaceView(Context context) {
        super(context);
        this.context = context;
        setEGLContextClientVersion(3);
        setZOrderMediaOverlay(true);
        renderer = new GLRenderer();
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        final Handler handler = new Handler(Looper.getMainLooper());
        // getDefaultSensor returns null on a device with no gyroscope, and that value is passed to
        // registration as it is.
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        initListeners();
    }

    public VRGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setEGLContextClientVersion(3);
        setZOrderOnTop(true);
        renderer = new GLRenderer();
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        final Handler handler = new Handler(Looper.getMainLooper());
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        initListeners();
    }

    /**
     * Builds the pinch and double-tap detectors and installs the surface binder. Each constructor
     * calls it after the renderer exists, because every listener writes to the renderer.
     */
    public final void initListeners() {
        ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                // Each callback adds that step's change, so zoom accumulates over the pinch. A
                // factor of 1.2 adds 0.2; starting from 0.9 that gives 1.1, which is clamped to 1.
                float scaleFactor = scaleGestureDetector.getScaleFactor();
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
            // Sets zoom and all three angles to 0 and copies the zeros into the renderer's zoom,
            // rotationX and rotationY.
            public boolean onDoubleTap(MotionEvent e) {
                zoom = 0;
                renderer.zoom = zoom;
                angleX = 0;
                angleY = 0;
                angleZ = 0;
                renderer.rotationX = angleX;
                renderer.rotationY = angleY;
                return false;
            }
        };
        gestureDetector = new GestureDetector(context, onGestureListener);
        // Installed on the renderer, so the Surface and SurfaceTexture passed to it are kept in
        // this view's fields for release on detach.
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
     * Applies each min or max only when it differs from Float.MIN_NORMAL, then copies X and Y to
     * the renderer; angleZ is checked but never reaches the renderer. Both the gyroscope path and
     * the drag path call it after changing the angles.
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
        super.onAttachedToWindow();
        AppLogger.tag("VRGLSurfaceView").log("onAttachedToWindow:" + this);
        // Reset to 0 so the first event after registering only records its timestamp.
        gyroTimestamp = 0;
        PrivacyApiAsm.registerListener(sensorManager, this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
    }



    @Override
    public final void onDetachedFromWindow() {
        AppLogger.tag("VRGLSurfaceView").log("onDetachedFromWindow:" + this + "surface:" + surface);
        super.onDetachedFromWindow();
        sensorManager.unregisterListener(this);
        // Releases the binder's SurfaceTexture before its Surface and nulls both fields. It then
        // releases the renderer's own surface and clears that too, so no surface is held after
        // detach.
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
        GLRenderer renderer = this.renderer;
        Surface glsurface = renderer.surface;
        if (glsurface != null) {
            glsurface.release();
            renderer.surface = null;
        }
    }


    @Override
    public final void onPause() {
        AppLogger.tag("VRGLSurfaceView").log("onPause:" + this);
        super.onPause();
        // Stops gyroscope updates while paused; onResume registers again with a reset base
        // timestamp.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        AppLogger.tag("VRGLSurfaceView").log("onResume:" + this);
        super.onResume();
        gyroTimestamp = 0;
        PrivacyApiAsm.registerListener(sensorManager, this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            if (touching) {
                return;
            }
            // A 200 ms quiet period after a lift keeps the gyroscope from moving the view just as
            // a drag ends.
            if (System.currentTimeMillis() - lastTouchUpTime < 200) {
                return;
            }

            // With no previous timestamp there is no interval yet, so only the timestamp below is
            // stored.
            if (gyroTimestamp != 0) {
                // seconds since the previous gyroscope event
                float dT = (event.timestamp - gyroTimestamp) * 1e-9f;
                lastGyroTimestamp = event.timestamp;

                final float sensitivity = 1f;
                // Rate in rad/s times seconds gives radians. For example, events 20,000,000 ns
                // apart give dT 0.02 s, and values[0] of 0.5 lowers angleX by 0.01. The X and Y
                // steps are negated and Z is not.
                angleX += sensitivity * event.values[0] * dT * -1;
                angleY += sensitivity * event.values[1] * dT * -1;
                angleZ += sensitivity * event.values[2] * dT;
                clampAngles();
                requestRender();
                long now = System.currentTimeMillis();
            }
            // Stored for every gyroscope event, including the first, so the next event has a base
            // to measure from.
            gyroTimestamp = event.timestamp;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Returning false when not touchable leaves the touch unconsumed by this view.
        if (!touchable) return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
            // Unregistering while a finger is down keeps gyroscope motion from fighting the drag,
            // and a zero timestamp drops any stale base.
            gyroTimestamp = 0;
            sensorManager.unregisterListener(this);
            lastTouchX = e.getRawX();
            lastTouchY = e.getRawY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (e.getPointerCount() == 1) {
                long now = System.currentTimeMillis();
                // Within 100 ms of a two-finger move the step is skipped and lastTouch is left as
                // it was, so the next applied step covers the whole distance.
                if (now - lastGestureTime >= 100) {
                    float x = lastTouchX - e.getRawX();
                    float y = lastTouchY - e.getRawY();
                    WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int width = systemService.getDefaultDisplay().getWidth();
                    int hight = systemService.getDefaultDisplay().getHeight();
                    // Dragging across the full screen width turns the view by PI. On a 1080-pixel
                    // width, moving 540 pixels left gives x = 540 and adds PI/2 to angleY;
                    // vertical drags change angleX the same way.
                    double w = x / width * Math.PI;
                    double h = y / hight * Math.PI;
                    angleY += w;
                    angleX += h;
                    clampAngles();
                    requestRender();
                    lastTouchX = e.getRawX();
                    lastTouchY = e.getRawY();
                }
            } else if (e.getPointerCount() == 2) {
                // Stamps the pinch time before feeding the scale detector, which starts the 100 ms
                // pause for single-finger drags.
                lastGestureTime = System.currentTimeMillis();
                scaleDetector.onTouchEvent(e);
            }
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            int pointerCount = e.getPointerCount();
            // Records the lift time for the 200 ms gyroscope guard, then registers the sensor
            // again with a reset base.
            lastTouchUpTime = System.currentTimeMillis();
            gyroTimestamp = 0;
            PrivacyApiAsm.registerListener(sensorManager, this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
            touching = false;
        }
        // Every touch also goes to the double-tap detector, and the event is always reported as
        // consumed.
        gestureDetector.onTouchEvent(e);

        return true;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        AppLogger.tag("VRGLSurfaceView").log("surfaceDestroyed:" + this+ "surface:" + surface);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }


    public void setRenderListener(RenderListener listener) {
        // Stored straight into the renderer's renderListener field.
        renderer.renderListener = listener;
    }

    public void setAngleChangeListener(AngleChangeListener listener) {
    }
}
