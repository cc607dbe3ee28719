/*
 * Success callback for the config fetch: logs the mini map, then runs CheckAllMinisTask on it
 * through MiniThreadUtil with no listener attached.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import kotlin.Unit

internal class CheckAllMinisOnSuccess: Function1<Map<String, MiniPackageInfo?>, Unit> {

    override fun invoke(tag: Map<String, MiniPackageInfo?>) {
        MiniLog.verbose("MiniUpdateTask", "checkAllMinis onSuccess tag=$tag")
        //下载配置结束，开始执行下载队列的差量比对
        MiniThreadUtil.execute2(CheckAllMinisTask(tag, null))
    }
}
