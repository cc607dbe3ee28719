package com.torveria.duapp.modules.financialstagesdk.eventbus

import com.torveria.duapp.common.event.SCEvent

/**
 * 协议页面，用户点击了同意
 */
class FsAgreementPageAgreeEvent: SCEvent()
