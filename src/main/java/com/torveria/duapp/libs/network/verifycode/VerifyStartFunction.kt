package com.torveria.duapp.libs.network.verifycode

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import common.function.ThrowingFunction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object VerifyStartFunction : ThrowingFunction<String, Any> {
    override fun apply(token: String): Any {
        // 在当前栈顶页面上弹出验证码
        val activity = ActivityUtils.getTopActivity() as AppCompatActivity
        // The verify UI starts on the main thread; later steps run on the IO scheduler.
        return Observable.just(token)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(StartVerifyMapper<Any, Any>(activity))
            .observeOn(Schedulers.io())
    }
}
