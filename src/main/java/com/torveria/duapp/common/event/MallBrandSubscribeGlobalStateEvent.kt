package com.torveria.duapp.common.event

/** Posted on the app bus when the user follows ([subscribeState] true) or unfollows a brand. */
class MallBrandSubscribeGlobalStateEvent(val brandId: Long, val subscribeState: Boolean)
