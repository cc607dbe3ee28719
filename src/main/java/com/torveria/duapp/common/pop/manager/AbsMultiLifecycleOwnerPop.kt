/*
 * Abstract dialog fragment that supplies its own show strategy to callers through
 * PopStrategyProvider.
 */
package com.torveria.duapp.common.pop.manager

import android.text.TextUtils
import com.torveria.duapp.common.dialog.BaseDialogFragment
import app.log2.AppLogger

abstract class AbsMultiLifecycleOwnerPop: BaseDialogFragment(), PopStrategyProvider{

    /**
     * Returns WAITING from both branches; only the first branch also writes a debug log under the
     * PopManager tag.
     */
    fun resolveShowStrategy(): ShowStrategy {
        return if (TextUtils.isEmpty(null)) {
            AppLogger.tag("PopManager").d("AbsMultiLifecycleOwnerPop taskId未初始化", null)
            ShowStrategy.WAITING
        } else {
            ShowStrategy.WAITING
        }
    }

    override fun getShowStrategy(): ShowStrategy? {
        return resolveShowStrategy()
    }


}
