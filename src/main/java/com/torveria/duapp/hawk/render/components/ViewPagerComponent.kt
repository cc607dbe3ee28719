/*
 * Hosts a swipeable pager as the only child of a NestedScrollableHost and exposes it as a
 * container component. Pages live in the ViewPagerAdapter's views list, so every child add, lookup
 * and removal goes through that list and its notify calls. onEvent applies scroll commands, and
 * the HawkProp setters configure the pager. Every path reaches the pager as the host's child at
 * position 0 and throws ClassNotFoundException if that child is anything else. setInitialPage
 * stores a target index on the host, and addChildView consumes it later once a page arrives at
 * that index.
 */
package com.torveria.duapp.hawk.render.components

import android.view.View
import android.view.ViewGroup
import androidx.camera.core.processing.f_2
import androidx.viewpager2.widget.SwiperViewPager
import animation3.DimensionUtils
import com.torveria.duapp.hawk.annotations.HawkProp
import com.torveria.duapp.hawk.event.EventEmitterWrapper
import com.torveria.duapp.hawk.event.ScrollEmitter
import com.torveria.duapp.hawk.render.view.swiper.NestedScrollableHost
import com.torveria.duapp.hawk.render.view.swiper.ViewPagerAdapter
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext
import org.json.JSONObject
import app.view.OffsetPageTransformer
import app.view.SetInitialIndexTask
import app.view.ViewRunnable

class ViewPagerComponent(runtime: HawkRuntimeContext) : ViewGroupComponent2<ViewGroup, EventEmitterWrapper>(runtime) {
    @JvmField
    var pageScale = 0f

    @JvmField
    var enabled = false


    override fun getViewId(): Long = 1366974L

    /**
     * Builds the host filling its parent in both directions (-1 is MATCH_PARENT) with the pager
     * inside. Saving is disabled on both views so neither restores its own state.
     */
    override fun createView(runtime: HawkRuntimeContext): ViewGroup {
        val host = NestedScrollableHost(runtime)
        host.setId(View.generateViewId())
        host.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        host.setSaveEnabled(false)
        val viewPager = SwiperViewPager(runtime)
        viewPager.setAdapter(ViewPagerAdapter())
        viewPager.setSaveEnabled(false)
        // post queues the runnable on the pager's UI thread, so it runs only after createView
        // returns and the host is assembled.
        viewPager.post(
            f_2(
                1,
                viewPager,
                this
            )
        )
        host.addView(viewPager)
        // Later lookups read the pager back through getChildAt(0); this field is the host's own
        // reference to it.
        host.viewPager = viewPager
        return host
    }

    override fun createEventEmitter(tag: Long): EventEmitterWrapper {
        val emitter = ScrollEmitter(tag)
        return emitter
    }

    /**
     * Nothing happens while the view is not yet created. An unknown eventType throws rather than
     * being ignored.
     */
    override fun onEvent(eventType: Int, event: JSONObject) {
        val host = this.view as NestedScrollableHost?
        if (host != null) {
            if (host.getChildAt(0) is SwiperViewPager) {
                val child = host.getChildAt(0) as SwiperViewPager
                val itemCount = child.adapter?.itemCount
                when (eventType) {
                    8 -> {
                        val index = event.optInt("index")
                        // Out-of-range indexes are dropped silently. With 3 pages, index 3 or -1
                        // does nothing, and an empty or missing adapter rejects every index.
                        // optInt turns a missing "index" into 0.
                        if (itemCount != null && itemCount > 0 && index >= 0 && index < itemCount) {
                            val animated = event.optBoolean("animated")
                            // Posted before setCurrentItem, so the runnable runs after the page
                            // switch has been requested.
                            child.post(
                                ViewRunnable(
                                    child,
                                    0
                                )
                            )
                            child.setCurrentItem(index, animated)
                        }
                    }
                    // Shares the same pager flag as setScrollEnabled, so whichever runs last
                    // decides.
                    9 -> child.isUserInputEnabled = event.optBoolean("scrollEnabled")
                    else -> throw IllegalArgumentException(
                        String.format(
                            "Unsupported command %d received by %s.",
                            *arrayOf<Any>(
                                eventType,
                                ViewPagerComponent::class.java.simpleName
                            )
                        )
                    )
                }
            } else {
                throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
            }
        }
    }

    /**
     * Inserting shifts later pages up one index. The checks below run after the insert, so they
     * see the new child at index.
     */
    override fun addChildView(childView: View, index: Int) {
        val host = this.view as NestedScrollableHost?
        if (host != null) {
            if (host.getChildAt(0) is SwiperViewPager) {
                val viewPager = host.getChildAt(0) as SwiperViewPager
                val adapter: ViewPagerAdapter? = viewPager.adapter as ViewPagerAdapter?
                adapter?.let {
                    it.views.add(index, childView)
                    it.notifyItemInserted(index)
                }

                if (viewPager.currentItem == index) {
                    viewPager.post(
                        ViewRunnable(
                            viewPager,
                            0
                        )
                    )
                }

                // Applies the stored initial page only once, when the first child lands at that
                // index. didSetInitialIndex stops later inserts at the same index from jumping the
                // pager back. The jump is not animated.
                if (!host.didSetInitialIndex && host.initialIndex != null && host.initialIndex == index) {
                    host.didSetInitialIndex = true
                    viewPager.post(
                        ViewRunnable(
                            viewPager,
                            0
                        )
                    )
                    viewPager.setCurrentItem(index, false)
                }
            } else {
                throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
            }

        }
    }

    /**
     * Returns null when the host is missing, the adapter is not a ViewPagerAdapter, or index is
     * outside the list.
     */
    override fun getChildView(index: Int): View? {
        val host = this.view as NestedScrollableHost?
        if (host != null) {
            if (host.getChildAt(0) is SwiperViewPager) {
                val viewPager = host.getChildAt(0) as SwiperViewPager
                val adapter: ViewPagerAdapter? = viewPager.adapter as? ViewPagerAdapter
                adapter?.let {
                    return it.views.getOrNull(index)
                }
            } else {
                throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
            }

        }
        return null
    }

    /**
     * Detaches the page view from whatever parent currently holds it before dropping it from the
     * adapter list.
     */
    override fun removeChildView(index: Int) {
        val host = this.view as NestedScrollableHost?
        if (host != null) {
            if (host.getChildAt(0) is SwiperViewPager) {
                val viewPager = host.getChildAt(0) as SwiperViewPager
                val adapter: ViewPagerAdapter? = viewPager.adapter as ViewPagerAdapter?
                val view = adapter?.views?.getOrNull(index)
                if (view != null && view.parent != null) {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                }
                // An out-of-range index leaves the list untouched, but the runnable below is still
                // posted.
                if (adapter != null && index >= 0 && index < adapter.views.size) {
                    adapter.views.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
                viewPager.post(
                    ViewRunnable(
                        viewPager,
                        0
                    )
                )
            } else {
                throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
            }

        }
    }

    /**
     * Only the first value takes effect. Once initialIndex is non-null, later calls neither store
     * a new index nor post another task.
     */
    @HawkProp(name = 400, defaultInt = 0)
    @Throws(ClassNotFoundException::class)
    fun setInitialPage(host: NestedScrollableHost, index: Int) {
        if (host.getChildAt(0) is SwiperViewPager) {
            val child = host.getChildAt(0) as SwiperViewPager
            if (host.initialIndex == null) {
                host.initialIndex = index
                child.post(
                    SetInitialIndexTask(
                        host
                    )
                )
            }
        } else {
            throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
        }
    }


    @HawkProp(name = 407)
    @Throws(ClassNotFoundException::class)
    fun setLayoutDirection(host: NestedScrollableHost, direction: String) {
        if (host.getChildAt(0) is SwiperViewPager) {
            val child = host.getChildAt(0) as SwiperViewPager
            if (direction == "rtl") {
                child.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                child.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        } else {
            throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
        }
    }

    @HawkProp(name = 405, defaultInt = -1)
    @Throws(ClassNotFoundException::class)
    fun setOffscreenPageLimit(host: NestedScrollableHost, pageLimit: Int) {
        if (host.getChildAt(0) is SwiperViewPager) {
            val child = host.getChildAt(0) as SwiperViewPager
            child.offscreenPageLimit = pageLimit
        } else {
            throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
        }
    }


    @HawkProp(name = 403)
    @Throws(ClassNotFoundException::class)
    fun setOrientation(host: NestedScrollableHost, orientation: String) {
        if (host.getChildAt(0) is SwiperViewPager) {
            val child = host.getChildAt(0) as SwiperViewPager
            // 1 = vertical, 0 = horizontal
            child.orientation =
                if (orientation == "vertical") 1 else 0
        } else {
            throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
        }
    }

    @HawkProp(name = 404)
    @Throws(ClassNotFoundException::class)
    fun setOverScrollMode(host: NestedScrollableHost, mode: String) {
        if (host.getChildAt(0) is SwiperViewPager) {
            val child = host.getChildAt(0) as SwiperViewPager
            val recyclerView = child.getChildAt(0)
            if (mode == "never") {
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            } else if (mode == "always") {
                recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
            } else {
                recyclerView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
            }
        } else {
            throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
        }
    }


    @HawkProp(name = 402, defaultInt = 0)
    @Throws(ClassNotFoundException::class)
    fun setPageMargin(host: NestedScrollableHost, pageMargin: Int) {
        if (host.getChildAt(0) is SwiperViewPager) {
            val child = host.getChildAt(0) as SwiperViewPager
            // The prop arrives in dp. DimensionUtils.dpToPx converts it, and toInt drops any
            // fractional pixel.
            val margin = DimensionUtils.dpToPx(pageMargin.toFloat()).toInt()

            // A new OffsetPageTransformer is created from the pixel margin and the pager on every
            // call.
            child.setPageTransformer(
                OffsetPageTransformer(
                    margin,
                    child
                )
            )
        } else {
            throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
        }
    }

    @HawkProp(name = 401, defaultBoolean = true)
    @Throws(ClassNotFoundException::class)
    fun setScrollEnabled(host: NestedScrollableHost, enabled: Boolean) {
        if (host.getChildAt(0) is SwiperViewPager) {
            val child = host.getChildAt(0) as SwiperViewPager
            child.isUserInputEnabled = enabled
        } else {
            throw ClassNotFoundException("Could not retrieve SwiperViewPager instance")
        }
    }
}
