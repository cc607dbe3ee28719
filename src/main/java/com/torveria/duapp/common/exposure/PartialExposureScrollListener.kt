/*
 * Scroll listener for a RecyclerView. It handles only state changes, and its idle branch is empty,
 * so reaching idle has no effect. onScrolled keeps the base behaviour.
 */
package com.torveria.duapp.common.exposure

import androidx.recyclerview.widget.RecyclerView

/**
 * 不完全曝光，添加给RecyclerView。
 * 利用RecyclerView滚动时的回调，触发事件上报。
 */
class PartialExposureScrollListener() : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            //滚动停止
            RecyclerView.SCROLL_STATE_IDLE -> {
            }
        }
    }

}
