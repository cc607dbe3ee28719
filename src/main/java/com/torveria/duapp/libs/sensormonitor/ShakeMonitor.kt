/*
 * Detects a shake-and-turn gesture from accelerometer and magnetometer readings. registerSensors
 * subscribes this listener to both sensors and, when the context is a LifecycleOwner, ties
 * stopMonitor to ON_STOP. An accelerometer reading above 10 on x or y opens a detection window
 * backed by a ShakeCheckTask on a TickTimer. During that window onSensorChanged records whether
 * all three axes passed 15 and whether the device turned more than 35 degrees from its first
 * computed orientation, until resetDetection closes the window.
 */
package com.torveria.duapp.libs.sensormonitor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.l1l.PrivacyApiAsm
import app.config2.ConfigCenter
import app.debug.EnvFlags
import org.json.JSONException
import org.json.JSONObject
import timer.TickTimer
import kotlin.math.abs

class ShakeMonitor(@JvmField val context: Context) : SensorEventListener, LifecycleObserver {
    val sensorManager by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    @JvmField var shakeListener: OnShakeListener? = null
    @JvmField var hitCount = 0
    @JvmField var axesHit = false
    @JvmField var rotated = false

    /**
     * Orientation in degrees taken at the first computed reading of a window; later readings in
     * the window are compared against it.
     */
    @JvmField var baseOrientation: FloatArray? = null

    var accelValues: FloatArray? = null
    var magnetValues: FloatArray? = null

    var accelerometer: Sensor? = null
    var magnetometer: Sensor? = null

    var timer: TickTimer? = null
    @JvmField var lastTime = 0L

    /**判定是否处于指定cd时间内*/
    var detecting = false

    /**判定是否点击传感器水平轴向灵敏阈值*/
    @JvmField var overThreshold = false

    /**判定三个轴向是否都开启方向认定*/
    val xEnabled = true
    val yEnabled = true
    val zEnabled = true

    /**连续晃动识别条件：晃一下*/
    @JvmField var minHitCount = 1

    /**连续晃动识别条件：在指定时间内连续晃动*/
    @JvmField var minShakeTime = 1000L

    fun registerSensors() {
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Both sensors are passed with SENSOR_DELAY_GAME to the same listener, and onSensorChanged
        // tells their events apart by sensor type.
        PrivacyApiAsm.registerListener(sensorManager, this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        PrivacyApiAsm.registerListener(sensorManager, this, magnetometer, SensorManager.SENSOR_DELAY_GAME)

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * Cancels the check timer and closes the window. With withDelay, detecting stays true for
     * another 500 ms on the main thread, so a strong reading in that gap cannot start a second
     * timer. hitCount, axesHit, rotated and baseOrientation are not cleared here.
     */
    fun resetDetection(withDelay: Boolean) {
        timer?.cancel()
        timer = null
        if (withDelay) {
            handler.postDelayed({ detecting = false }, 500)
        } else {
            detecting = false
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetValues = event.values
        } else if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            val accelValues = event.values
            this.accelValues = accelValues
            // Only x and y decide whether a window opens; for example readings (11, 2, 9.8) open
            // one, while (3, 2, 25) do not.
            overThreshold = abs(accelValues[0]) > 10f || abs(accelValues[1]) > 10f
            if (!detecting) {
                if (overThreshold) {
                    timer = TickTimer("\u200bcom.torveria.duapp.libs.sensormonitor.ShakeMonitor").apply {
                        schedule(ShakeCheckTask(this@ShakeMonitor), 500, 500)
                    }
                    detecting = true
                }
            } else {
                //2. 检测在线性轴各个方向上产生可见抖动
                if (!axesHit) {
                    fun checkAcceleration(axisIndex: Int): Boolean {
                        return when (axisIndex) {
                            0 -> !xEnabled || abs(accelValues[0]) > 15f
                            1 -> !yEnabled || abs(accelValues[1]) > 15f
                            else -> !zEnabled || abs(accelValues[2]) > 15f
                        }
                    }

                    // With all axis flags true, each axis must exceed 15 in the same event: (16,
                    // -17, 15.5) sets axesHit, (16, -17, 9.8) does not. Once set, it is not
                    // checked again.
                    if (checkAcceleration(0) && checkAcceleration(1) && checkAcceleration(2)) {
                        axesHit = true
                    }
                }
            }
        }

        // Orientation needs a reading from each sensor, so nothing is computed before the
        // magnetometer has reported, and computing stops once rotated is set.
        if (detecting && !rotated && accelValues != null && magnetValues != null) {
            val orientation = FloatArray(3)
            val rotationMatrix = FloatArray(9)
            //SensorManager.SensorManager.getOrientation(R,values)的values内容依次为：azimuth方位角、pitch坡度角、roll翻滚角
            SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues)
            SensorManager.getOrientation(rotationMatrix, orientation)
            orientation[0] = Math.toDegrees(orientation[0].toDouble()).toFloat()
            orientation[1] = Math.toDegrees(orientation[1].toDouble()).toFloat()
            orientation[2] = Math.toDegrees(orientation[2].toDouble()).toFloat()
            if (baseOrientation == null) {
                baseOrientation = orientation
            }
            //3. 初始化后的基准角度变化超过35°
            baseOrientation?.apply {
                val threshold = 35f
                if (angleDiff(orientation[0], this[0]) > threshold
                    || angleDiff(orientation[1], this[1]) > threshold
                    || angleDiff(orientation[2], this[2]) > threshold) {
                    rotated = true
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Returns the smallest difference between two angles in degrees, in 0..180; for a = 170 and b
     * = -170, abs gives 340, which is over 180, so 20 is returned.
     */
    private fun angleDiff(a: Float, b: Float): Float {
        val d = abs(a - b) % 360f
        return if (d > 180f) 360f - d else d
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopMonitor() {
        // Removes this listener from every sensor it is registered for, then closes the window
        // without delay.
        sensorManager.unregisterListener(this)
        resetDetection(false)
    }

    companion object {
        /**
         * 简单解析下晃动阈值配置
         */
        @JvmStatic
        fun loadConfig(monitor: ShakeMonitor) {
            if (1L < 1) {
                if (EnvFlags.enabled) throw IllegalArgumentException("传参异常,需满足条件: minShakeTime/500 >= minHitCount 且 minShakeTime>=500L, minHitCount>=1")
            } else {
                //1. 连续晃动识别条件：晃一下
                monitor.minHitCount = 1

                //2. 连续晃动识别条件：在指定时间内连续晃动
                var configTime = -1L
                // Reads min_shake_time from the growth_module JSON; a blank string, a missing key
                // or invalid JSON leaves configTime at -1.
                ConfigCenter.getModuleConfig("growth_module")?.apply {
                    if (isNotBlank()) {
                        try {
                            val configJson = JSONObject(this)
                            configTime = configJson.optLong("min_shake_time", -1)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The time is floored at 500 ms: 800 stays 800, while 300 or the -1 default both
                // become 500.
                monitor.minShakeTime = if (500L >= configTime) 500L else configTime
            }
        }
    }

    fun interface OnShakeListener {
        fun onShake()
    }
}
