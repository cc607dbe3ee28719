package com.torveria.duapp.libs.seller_rn.event

/**
 * The push token of this device is to be cleared.
 */
class ClearTokenEvent
