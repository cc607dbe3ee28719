package com.torveria.duapp.libs.network.verifycode

import androidx.appcompat.app.AppCompatActivity
import common.function.o_2
import threading.IoScheduler
import xv.k_2

object VerifyStartFunction : o_2<String, Any> {
    override fun apply(token: String): Any {
        // 在当前栈顶页面上弹出验证码
        val activity = com.blankj.utilcode.util.a_2.c() as AppCompatActivity
        // The verify UI starts on the zv.a_2.a() scheduler; later steps run on IoScheduler.
        return k_2.just(token)
            .observeOn(zv.a_2.a())
            .flatMap(StartVerifyMapper(activity))
            .observeOn(IoScheduler.scheduler)
    }
}
