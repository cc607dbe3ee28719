/*
 * Event holding the order number of a comment reward; orderNo is required and cannot be null.
 */
package com.torveria.duapp.common.event

class ReceiveCommentRewardEvent(val orderNo: String) : SCEvent()
