package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 以旧换新 (trade-in) information of a buy-now offer. No field of it is read on the client yet.
 */
class OldForNewInfo
