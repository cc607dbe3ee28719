package com.torveria.duapp.modules.financialstagesdk.eventbus

/**
 * Posted when a bank card was signed again in the web flow.
 */
class FqgCardReSignSuccessEvent : FsSCEvent()
