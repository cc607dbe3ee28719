/*
 * A React Native view that, on a single tap reported by gestureDetector, tries to open openURL and
 * reports the outcome to JS through topPress, topSuccess and topError events. The tap first sends
 * topPress, then checks openType and the URL scheme. In develop mode it opens the URI through the
 * mini bridge directly; otherwise it opens only after checkLaunchPermission allows the scheme.
 * Every asynchronous callback checks the attached flag, which the window attach and detach
 * callbacks keep current. While pressed, the view's alpha follows activeOpacity.
 */
package com.torveria.duapp.modules.rn.views.openview

import android.annotation.SuppressLint
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import com.facebook.react.uimanager.PointerEvents
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.NativeGestureUtil
import com.facebook.react.views.view.ReactViewGroup
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.modules.bridge.MiniOpenResult
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniUpdateTaskAirforce
import com.torveria.duapp.modules.rn.utils.ReactUtils

class RectOpenView(val reactContext: ThemedReactContext) : ReactViewGroup(reactContext) {
    // 按下时的透明度
    var activeOpacity: Float = 1f
        set(value) {
            MiniLog.verbose(NAME, "setActiveOpacity: $value")
            field = value
        }
    // 打开类型
    var openType: String = "launchApp"
        set(value) {
            MiniLog.verbose(NAME, "setOpenType: $value")
            field = value
        }

    // 跳转DeepLink地址
    var openURL: String? = null
        set(value) {
            MiniLog.verbose(NAME, "setOpenURL: $value")
            field = value
        }
    // 是否已附加到窗口
    private var attached = false

    // 创建GestureDetector的时候传递Context，通过两参数构造函数
    @JvmField val gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // click => press 概念
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                MiniLog.verbose(NAME, "onSingleTapUp....")
                // press事件回调
                ReactUtils.receiveEvent(reactContext, id, "topPress", ReactUtils.writableMapOf("openType" to openType))
                // openType 为空时回调错误
                if (openType.isEmpty()) {
                    sendError(OpenError.NO_OPEN_TYPE)
                    return true
                }

                // 具体的路径没有配置，返回异常
                val url = openURL
                // A URL that was never set, or was cleared from JS, is null here and is reported
                // as code 13.
                if (url == null) {
                    sendError(OpenError.INVALID_OPENURL)
                    return true
                }
                // scheme 无效，返回异常
                val uri = Uri.parse(url)
                val scheme = uri.scheme
                if (scheme == null || scheme.isEmpty()) {
                    sendError(OpenError.INVALID_OPENURL)
                    return true
                }

                // 开发模式下不校验权限，直接打开
                if (MiniApi.developMode) {
                    // With no bridge the tap ends silently, with no success or error event.
                    val bridge = ReactUtils.getMiniBridge(reactContext) ?: return true
                    // 使用Kotlin的函数做参数
                    bridge.openUri(uri) { result ->
                        if (!attached) return@openUri

                        // NONE becomes topSuccess; any other result becomes topError with its
                        // code. openType is read when this runs, not when the tap happened.
                        val err = when (result) {
                            MiniOpenResult.Success -> OpenError.NONE
                            MiniOpenResult.UnInstall -> OpenError.NOT_INSTALL
                            MiniOpenResult.NoPermission -> OpenError.NO_PERMISSION
                            MiniOpenResult.OpenFail -> OpenError.OPEN_ERROR
                        }
                        MiniLog.verbose(NAME, "handleOpenUrl uri: $uri, result: $result")
                        if (err == OpenError.NONE) {
                            ReactUtils.receiveEvent(reactContext, id, "topSuccess", ReactUtils.writableMapOf("openType" to openType))
                        } else {
                            sendError(err)
                        }

                    }
                } else {
                    // 先校验跳转权限
                    MiniUpdateTaskAirforce.checkLaunchPermission(
                            ReactUtils.getMiniBridge(reactContext)?.getAppKey() ?: "",
                            scheme,
                            true,
                            { permission ->
                                if (attached) {
                                    MiniLog.verbose(NAME, "checkLaunchPermission result:$permission")
                                    // Permission is keyed by app key (empty without a bridge) and
                                    // scheme, not the full URL. A denied scheme gives code 24
                                    // without trying to open.
                                    if (permission) {
                                        // The bridge is looked up again inside the callback; if it
                                        // is gone, no event is sent.
                                        val bridge = ReactUtils.getMiniBridge(reactContext) ?: return@checkLaunchPermission
                                        // 使用Kotlin的函数做参数
                                        bridge.openUri(uri) { result ->
                                            if (!attached) return@openUri

                                            val err = when (result) {
                                                MiniOpenResult.Success -> OpenError.NONE
                                                MiniOpenResult.UnInstall -> OpenError.NOT_INSTALL
                                                MiniOpenResult.NoPermission -> OpenError.NO_PERMISSION
                                                MiniOpenResult.OpenFail -> OpenError.OPEN_ERROR
                                            }
                                            MiniLog.verbose(NAME, "handleOpenUrl uri: $uri, result: $result")
                                            if (err == OpenError.NONE) {
                                                ReactUtils.receiveEvent(reactContext, id, "topSuccess", ReactUtils.writableMapOf("openType" to openType))
                                            } else {
                                                sendError(err)
                                            }

                                        }
                                    } else {
                                        sendError(OpenError.NO_PERMISSION)
                                    }
                                }
                            }
                    )
                }

                // Every path, including the error exits, reports the tap as consumed.
                return true
            }
        }
        )
    init {
        // 设置触摸监听
        setOnTouchListener(RectOpenTouchListener(this))
    }
    override fun getPointerEvents(): PointerEvents = PointerEvents.NONE

    // 创建完成，进入attach状态
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    // 移除view时，取消回调
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag makes pending permission and open callbacks return without sending
        // events.
        attached = false
    }
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 触点的起源于触摸手势的开始
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            // This tells React Native a native gesture has begun on this view. Returning true for
            // every event keeps touches from reaching child views.
            NativeGestureUtil.notifyNativeGestureStarted(this, ev)
        }
        return true
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        MiniLog.verbose(NAME, "setPressed....pressed:$pressed")
        // activeOpacity is clamped to 0..1, so 1.5 shows as opaque and -0.2 as invisible.
        // Releasing always restores alpha 1.
        setAlpha(if (pressed) {
            activeOpacity.coerceAtLeast(0.0F).coerceAtMost(1.0f)
        } else {
            1f
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return true //直接返回消费事件
    }

    companion object {
        private const val NAME = "RectOpenView"
        // Constants
        const val DEFAULT_VALUE = 0
    }
    /**
     * For example, NOT_INSTALL is sent as code 23 with message "not install".
     */
    private fun sendError(e: OpenError) {
        // 消息回调
        ReactUtils.receiveEvent(reactContext, id, "topError",
            ReactUtils.writableMapOf("code" to e.code, "message" to e.msg))
    }
}
