/*
 * Turns ViewPager2 callbacks from a SwiperViewPager into events on the owning ViewPagerComponent's
 * ScrollEmitter. onPageScrolled stores the pixel offset along the pager's axis in the component's
 * pageScale, and the scroll-state handler later reports that stored value. The component's enabled
 * flag carries over between calls and marks a drag whose end event has not been sent yet.
 */
package com.torveria.duapp.hawk.render.components

import action.AppLogBridge
import androidx.viewpager2.widget.SwiperViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.flatbuffers.FlatBufferBuilder
import com.torveria.duapp.hawk.event.ScrollEmitter
import com.torveria.duapp.hawk.event.ViewEventEmitter
import com.torveria.duapp.hawk.render.view.swiper.NestedScrollableHost

class HWSwiperPageCallback(val component: ViewPagerComponent, val pager: SwiperViewPager) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Both lookups return early on null, so nothing is sent, not even the state payload below,
        // until the component has both an emitter and a view.
        val eventEmitter = component.eventEmitter as ScrollEmitter? ?: return
        val view = component.view as NestedScrollableHost? ?: return
        val isHorizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
        // pageScale holds the offset last written by onPageScrolled; it goes on the scrolling axis
        // and the other axis gets 0.
        val offsetX = if(isHorizontal) component.pageScale.toInt() else 0
        val offsetY = if(isHorizontal) 0 else component.pageScale.toInt()
        (component.eventEmitter as ScrollEmitter?)?.let { emitter ->
            // single short struct holding the new scroll state
            val builder = FlatBufferBuilder(256)
            // The payload is one 2-byte short holding the new state. Event 25 goes out on every
            // state change, before the per-state events below.
            builder.prep(2, 2)
            builder.putShort(state.toShort())
            builder.finish(builder.offset())
            emitter.dispatch(25, builder.dataBuffer())
        }
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                // A drag that goes straight to IDLE without SETTLING arrives here with enabled
                // still true, so it sends dispatchViewEvent instead of event 24. After SETTLING
                // the flag is already cleared.
                if (component.enabled) {
                    eventEmitter.dispatchViewEvent(view, offsetX, offsetY)
                    component.enabled = false
                } else {
                    eventEmitter.dispatch(24, ViewEventEmitter.buildViewEvent(view, offsetX, offsetY))
                }
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                //start 手指拖动屏幕
                component.enabled = true
                eventEmitter.dispatch(21, ViewEventEmitter.buildViewEvent(view, offsetX, offsetY))
            }
            ViewPager2.SCROLL_STATE_SETTLING -> {
                //手指抬起
                if (component.enabled) {
                    eventEmitter.dispatchViewEvent(view, offsetX, offsetY)
                }
                component.enabled = false
                eventEmitter.dispatch(23, ViewEventEmitter.buildViewEvent(view, offsetX, offsetY))
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val isHorizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
        val step = if (isHorizontal) pager.width else pager.height
        // Assumes every page is as long as the pager on its axis. For example, horizontal with
        // width 1080, position 2 and 300 offset pixels gives 2 * 1080 + 300 = 2460f. The value is
        // stored before the null checks, so it stays current even without an emitter.
        component.pageScale = position * step + positionOffsetPixels * 1.0f

        AppLogBridge.logDebug("onPageScrolled", "positionOffsetPixels:${positionOffsetPixels}. positionOffset:${positionOffset} position:${position} accumulatedOffset:${component.pageScale}")
        val eventEmitter = component.eventEmitter as ScrollEmitter? ?: return
        val view = component.view as NestedScrollableHost? ?: return
        eventEmitter.dispatch(19, ViewEventEmitter.buildViewEvent(view,
                if (isHorizontal) component.pageScale.toInt() else 0,
                if (!isHorizontal) component.pageScale.toInt() else 0))
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        (component.eventEmitter as ScrollEmitter?)?.let { emitter ->
            // single short struct holding the selected page
            val builder = FlatBufferBuilder(256)
            builder.prep(2, 2)
            // toShort keeps only the low 16 bits, so positions above 32767 wrap to negative values
            // in the payload.
            builder.putShort(position.toShort())
            builder.finish(builder.offset())
            emitter.dispatch(20, builder.dataBuffer())
        }
    }
}
