package com.torveria.duapp.modules.financialstagesdk.eventbus

/**
 * Posted when a bank card was bound in the web flow.
 */
class FqgBindCardSuccessEvent : FsSCEvent()
