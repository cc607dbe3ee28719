/*
 * Abstract base screen for entering a verification code, built on one fixed layout. The layout is
 * bound lazily, and the screen registers itself as the code field's input-finished listener. A
 * countdown ticks every second through a single TickTimer that is reused and is cancelled and
 * dropped on destroy. The create, start and resume overrides time the super call and report it to
 * UIComponentDispatcher only when the runtime class has exactly this class's canonical name.
 */
package com.torveria.duapp.modules.tcc.phone.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import timer.TickTimer
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import app.debug.EnvFlags
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.databinding.ActivityTccPhoneCodeBaseBinding

abstract class BasePhoneCodeActivity : BaseLeftBackActivity(), CodeEditText.InputFinishedListener {

    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is switched on before any timing, so the report below finds it enabled.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val onCreateTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val end = System.currentTimeMillis()
        // Subclasses have other canonical names, so they skip this report.
        if (this::class.java.canonicalName == "com.torveria.duapp.modules.tcc.phone.base.BasePhoneCodeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(this, onCreateTime, end)
        }
    }

    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    override fun onStart() {
        val onStartTime = System.currentTimeMillis()
        super.onStart()
        val end = System.currentTimeMillis()
        if (this::class.java.canonicalName == "com.torveria.duapp.modules.tcc.phone.base.BasePhoneCodeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, onStartTime, end)
        }
    }

    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    override fun onResume() {
        val onResumeTime = System.currentTimeMillis()
        super.onResume()
        val end = System.currentTimeMillis()
        if (this::class.java.canonicalName == "com.torveria.duapp.modules.tcc.phone.base.BasePhoneCodeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, onResumeTime, end)
        }
    }

    /**
     * The binding is taken from the first child of the content frame, so it is null until
     * setContentView has run; because lazy caches its result, an early access keeps null for good.
     * On a bind error it rethrows when EnvFlags.enabled is set, and otherwise reports the error
     * and yields null. NONE mode means no locking, so access it from one thread.
     */
    val binding: ActivityTccPhoneCodeBaseBinding? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            findViewById<ViewGroup>(android.R.id.content)
                ?.getChildAt(0)
                ?.let { ActivityTccPhoneCodeBaseBinding.bind(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (EnvFlags.enabled) {
                throw e
            }
            BM.community().reportException("community_viewBinding_exception", e, null)
            null
        }
    }
    /**
     * Reset to 60 on every startCountdown call.
     */
    @JvmField var countdownSeconds = 60
    @JvmField var timer: TickTimer? = null // 复用 Timer

    final override fun getLayoutId(): Int {
        return R.layout.activity_tcc_phone_code_base
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding?.codeEditText?.onInputFinished = this
    }

    /**
     * The timer is created only once and then reused. The count restarts at 60 and a task is
     * scheduled to run at once and then every 1000 ms.
     */
    fun startCountdown() {
        if (timer == null) {
            timer = TickTimer("\u200bcom.torveria.duapp.modules.tcc.phone.base.BasePhoneCodeActivity")
        }
        countdownSeconds = 60
        timer?.schedule(CountdownTimerTask(this), 0, 1000)
    }

    /**
     * Final so every subclass cancels the timer. Nulling it means a later startCountdown builds a
     * fresh timer instead of using a cancelled one.
     */
    final override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
