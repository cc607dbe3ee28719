package com.torveria.duapp.modules.financialstagesdk.eventbus

/**
 * Posted on the EventBus when an apply result coming from the cashier closes; the cashier and the
 * wx-score settings page refresh on it.
 */
class ApplyResultCloseEvent
