/*
 * Emits one Boolean verification result per subscription and then completes. The activity comes
 * from the given StartVerifyMapper, and the token is passed to VerifyLauncher to start the verify
 * UI.
 */
package com.torveria.duapp.libs.network.verifycode

import app.log2.AppLogger
import org.json.JSONException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class StartVerifySubscriber(
    private val starter: StartVerifyMapper<*, *>,
    private val token: String
) : ObservableOnSubscribe<Boolean> {

    @Throws(JSONException::class)
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val activity = starter.`$activity`
        run {
            // 页面已关闭时直接返回校验失败
            if (activity.isFinishing || activity.isDestroyed) {
                emitter.onNext(false)
                emitter.onComplete()
            } else {
                AppLogger.tag("VerifyCodeUtils").info("startVerify-->$token")
                // The stream stays open until the launcher's callback fires, which passes its
                // result on and then completes.
                VerifyLauncher.launch(activity, token) { bRet ->
                    emitter.onNext(bRet)
                    emitter.onComplete()
                }
            }
        }
    }
}
