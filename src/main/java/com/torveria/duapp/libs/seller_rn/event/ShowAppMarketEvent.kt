package com.torveria.duapp.libs.seller_rn.event

/**
 * Asks the home screen to offer the app market review.
 */
class ShowAppMarketEvent
