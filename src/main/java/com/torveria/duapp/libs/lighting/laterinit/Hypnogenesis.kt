/*
 * Runs a deferred initialization task once, timed to the first frame drawn by a chosen early
 * activity. injectHypnosV2 registers lifecycle callbacks that count created activities, compare
 * their class names with the config, and hook either the target activity's first draw or, when the
 * target is missed, the current activity's first draw. Each hook waits for the decor view through
 * WindowDelegateCallback.onDecorViewReady, then attaches an attach-state or draw listener. The
 * shared flags initStarted, taskExecuted, hypnosDone and idleMode stop the hooks and the pause
 * path from starting the task more than once.
 */
package com.torveria.duapp.libs.lighting.laterinit

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.text.TextUtils
import com.torveria.duapp.libs.lighting.LightingManager
import com.torveria.duapp.libs.lighting.laterinit.window.OneShotDrawListener
import com.torveria.duapp.libs.lighting.laterinit.window.ViewAttachListener
import com.torveria.duapp.libs.lighting.laterinit.window.WindowDelegateCallback

/**
 * Used as a process-wide singleton whose flags are never reset, so once initStarted is true no
 * later hook on this instance starts the task.
 */
class Hypnogenesis {
    companion object {
        val instance: Hypnogenesis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Hypnogenesis() }
    }


    /**
     * Set by whichever draw hook decides first; checked both before a hook is installed and again
     * when the frame draws, since several hooks can be pending at once.
     */
    @JvmField
    var initStarted = false

    /**
     * Set by whichever trigger runs the later-init task first, so the other one skips it.
     */
    @JvmField
    var taskExecuted = false
    /**
     * Counts activities created since the callbacks were registered; compared with config.priority
     * and config.timeoutMillis and never decremented.
     */
    private var activityCount = 0
    private var hypnosDone = false
    private var idleMode = false
    /**
     * Starts true, so no fallback hook is installed until a class-name check fails.
     */
    private var targetMatched = true


    fun injectHypnosV2(application: Application, config: LaterInitConfig, task: () -> Unit) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                /** 对第几个Activity进行初始化操作 */
                activityCount++
                val priority = config.priority
                // Example: with priority 1 and name set to the splash class, opening the splash
                // first keeps targetMatched true; opening any other class first sets it false,
                // which also skips the next block and sends this activity to the fallback below.
                if (activityCount == priority) {
                    targetMatched = TextUtils.equals(activity.javaClass.name, config.name)
                }
                /** 第几个完整Activity的first draw后开始初始化操作 */
                if (activityCount == config.timeoutMillis && targetMatched) {
                    // 非指定首页不触发操作
                    val url = config.url
                    // Only an activity whose class name equals config.url gets the mode-specific
                    // hook; any other clears targetMatched, so the fallback below runs in this
                    // same call.
                    if (TextUtils.equals(activity.javaClass.name, url)) {
                        val window = activity.window
                        WindowDelegateCallback.onDecorViewReady(window) {
                            val decorView = window.decorView
                            fun onFirstDraw() {
                                // Checked again at draw time because a fallback hook may have
                                // started the task after this hook was installed.
                                if (!initStarted) {
                                    initStarted = true
                                    when (config.mode) {
                                        LightingManager.LaterInitMode.HOME_FIRST_DRAW -> {
                                            // `this` is the lifecycle callbacks object, handed on
                                            // with the task and application; posting defers the
                                            // work until after the current draw pass.
                                            Handler().post(HypnosInjectRunnable(this@Hypnogenesis, task, application, this))
                                        }
                                        LightingManager.LaterInitMode.HOME_IDLE -> {
                                            // Lets onActivityPaused also post a guarded run of the
                                            // task.
                                            idleMode = true
                                            // idle 非阻塞地插入到消息队列，在没有新的消息到来时空闲执行，对主线程阻塞性能的影响较低。
                                            Looper.myQueue().addIdleHandler(HypnosIdleHandler(this@Hypnogenesis, task, application, this))
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                            // Adding a listener to a ViewTreeObserver that is no longer alive
                            // throws, so an unattached or stale decor view gets an attach-state
                            // listener instead of a draw listener.
                            if (!decorView.viewTreeObserver.isAlive || !decorView.isAttachedToWindow) {
                                decorView.addOnAttachStateChangeListener(ViewAttachListener(decorView, ::onFirstDraw))
                            } else {
                                decorView.viewTreeObserver.addOnDrawListener(OneShotDrawListener(decorView, ::onFirstDraw))
                            }
                        }
                    } else {
                        targetMatched = false
                    }
                }
                /** 未命中指定首页时，在当前 Activity 首帧绘制后执行任务 */
                if (!targetMatched) {
                    // Once targetMatched is false, every later created activity reaches here until
                    // initStarted is set and may install its own hook; the inner check lets only
                    // the first drawn one start the task.
                    if (!initStarted) {
                        val window = activity.window
                        WindowDelegateCallback.onDecorViewReady(window) {
                            val decorView = window.decorView
                            fun onDrawTask() {
                                if (!initStarted) {
                                    initStarted = true
                                    Handler().post(DrawTaskRunnable(task, application, this))
                                }
                            }
                            if (!decorView.viewTreeObserver.isAlive || !decorView.isAttachedToWindow) {
                                decorView.addOnAttachStateChangeListener(ViewAttachListener(decorView, ::onDrawTask))
                            } else {
                                decorView.viewTreeObserver.addOnDrawListener(OneShotDrawListener(decorView, ::onDrawTask))
                            }
                        }
                    }
                }
            }

            // Each pause while hypnosDone is false posts a runnable; the checks inside let only
            // the first one that finds both flags clear run the task.
            override fun onActivityPaused(activity: Activity) {
                // 指定IDLE模式
                if (!hypnosDone && idleMode) {
                    Handler().post(Runnable {
                        if (hypnosDone || taskExecuted) return@Runnable
                        hypnosDone = true
                        taskExecuted = true
                        task.invoke()
                        // `this` is the callbacks object, because the Runnable lambda has no
                        // receiver of its own; unregistering stops further counting and hooking.
                        application.unregisterActivityLifecycleCallbacks(this)
                    })
                }
            }

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

        })
    }


    /**
     * Runs task once after the first frame of window is drawn, then unregisters callbacks.
     */
    fun runTaskAfterFirstDraw(
        window: Window,
        task: () -> Unit,
        application: Application,
        callbacks: Application.ActivityLifecycleCallbacks
    ) {
        // Unlike injectHypnosV2 there is no activity counting or class check: the first draw of
        // this window starts the task if initStarted is still false.
        WindowDelegateCallback.onDecorViewReady(window) {
            val decorView = window.decorView
            val onDraw = {
                if (!initStarted) {
                    initStarted = true
                    // Posts through the main looper explicitly rather than the current thread's
                    // looper.
                    Handler(Looper.getMainLooper()).post(DrawTaskRunnable(task, application, callbacks))
                }
            }
            if (!decorView.viewTreeObserver.isAlive || !decorView.isAttachedToWindow) {
                decorView.addOnAttachStateChangeListener(ViewAttachListener(decorView, onDraw))
            } else {
                decorView.viewTreeObserver.addOnDrawListener(OneShotDrawListener(decorView, onDraw))
            }
        }
    }
}
