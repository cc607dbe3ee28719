package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent

/**
 * 用于重新请求弹窗模块
 */
class FinanceMarketDialogActionRefreshEvent : FsSCEvent()
