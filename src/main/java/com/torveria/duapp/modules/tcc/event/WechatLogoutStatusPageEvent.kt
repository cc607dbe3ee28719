package com.torveria.duapp.modules.tcc.event

import com.torveria.duapp.common.event.SCEvent

/**
 * @description 微信注销跳转到的状态页
 */
class WechatLogoutStatusPageEvent(val unbindSuccess: Boolean) : SCEvent()
