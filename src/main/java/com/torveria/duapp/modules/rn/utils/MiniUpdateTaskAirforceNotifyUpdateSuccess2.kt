/*
 * Task that gives each listener the new MiniKey through onKeyChanged, then records the success,
 * with forceUpdate, in MiniUpdateStateUtil.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniKey
import kotlin.jvm.internal.Ref
import app.mini.MiniErrorListener

/**
 * 通知监听者 mini 已更新
 */
internal class MiniUpdateTaskAirforceNotifyUpdateSuccess2 constructor(
    private val listeners: Array<MiniErrorListener>,
    private val key: Ref.ObjectRef<MiniKey>,
    private val forceUpdate: Boolean,
) : () -> Unit {

    override fun invoke() {
        for (l in listeners) {
            // key is a Ref.ObjectRef, so its element is read when the task runs; a value set after
            // construction is the one delivered.
            l.onKeyChanged(key.element)
        }
        /**
         * mini信息更新后记录MiniUpdateStateUtil中的状态
         */
        MiniUpdateStateUtil.notifySuccess(key.element, forceUpdate)

    }
}
