package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

/**
 * Posted on the bid page's event bus when its scroll content is exposed (BidSensorCallBackV3);
 * every bid view (BaseBidViewV3) restarts its exposure tracking on it.
 */
class BidExposureEvent : app.livebus.LiveEvent2
