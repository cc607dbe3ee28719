package com.torveria.duapp.modules.tcc.event

import com.torveria.duapp.common.event.SCEvent

/**
 * 微信注销完成：the WeChat account info page closes when the logout flow has finished.
 */
class WechatLogoutFinishPageEvent : SCEvent()
