package com.torveria.duapp.libs.seller_rn.event

/**
 * The home page is to be loaded again.
 */
class ReloadHomePageEvent
