/*
 * Shows a short toast with the failure's message; the argument must be a Throwable or the cast
 * throws.
 */
package com.torveria.duapp.modules.rn.utils

import android.widget.Toast

private class SwitchErrorCallback(private val holder: MiniDebugSettingsAdapter.SwitchViewHolder):Function1<Any, Unit> {

    override fun invoke(it: Any) {
        Toast.makeText(holder.confirmButton.context, "验证失败: ${(it as Throwable).message}", Toast.LENGTH_SHORT).show()
    }
}
