package com.torveria.duapp.modules.web.bean

/**
 * The answer of BrowserApi.getShareCoupon (the coupon that an activity share page hands out). No caller reads a field of it, so it holds none.
 */
class ActivitySharePageReceiveModel
