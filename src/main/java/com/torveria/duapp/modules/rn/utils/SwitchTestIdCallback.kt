/*
 * Handles the list returned by a testid lookup from the debug settings switch row. A non-empty
 * list stores testId in mini storage under the key built from the item's miniId and toasts
 * success; an empty list only toasts failure. A non-List argument makes the cast throw.
 */
package com.torveria.duapp.modules.rn.utils

import android.widget.Toast
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.MiniEnvironment

private class SwitchTestIdCallback(private val holder: MiniDebugSettingsAdapter.SwitchViewHolder, private val item: MiniDebugSettingsAdapter.SettingsItem.SwitchItem, private val testId: String):Function1<Any, Unit> {

    override fun invoke(it: Any) {
        if ((it as List<*>).isNotEmpty()) {
            // 存在匹配的testid，保存到本地存储
            MiniEnvironment.getMiniStorage().putString(MiniConstants.buildTestIdKey(item.miniId ?: ""), testId)
            Toast.makeText(holder.confirmButton.context, "testid更新成功,重新进入容器生效", Toast.LENGTH_SHORT).show()
        } else {
            // 不存在testid，提示失败
            Toast.makeText(holder.confirmButton.context, "无匹配testid", Toast.LENGTH_SHORT).show()
        }
    }
}
