package com.torveria.duapp.libs.seller_rn.event

/**
 * Selects the home tab with this key.
 */
class ChangeTabEvent(val key: String?)
