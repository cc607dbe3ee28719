package event.bind

import com.torveria.duapp.modules.financialstagesdk.eventbus.ApplyAndBindResultAction

/**
 * 申请并绑定结果事件实体
 */

data class ApplyAndBindResultEvent(
    val action: String? = ApplyAndBindResultAction.ACTION_REFRESH.action,
    val token: String? = null
)
