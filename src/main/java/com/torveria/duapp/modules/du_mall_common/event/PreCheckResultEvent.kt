package com.torveria.duapp.modules.du_mall_common.event

import com.torveria.duapp.common.event.SCEvent

/**
 * 预检结果
 */
class PreCheckResultEvent(val success:Boolean):SCEvent()
