/*
 * Gives each RecyclerView item view its own Lifecycle and ViewModelStore, driven by the item's
 * window attachment and by a parent LifecycleOwner. On the first attach, attachLifecycle walks up
 * the view tree to find the parent owner, an optional DuExViewPager2 and the enclosing
 * RecyclerView, and registers observers on each. Parent events, page selection, adapter removals,
 * detach and recycle all feed dispatchLifecycleEvent, which drops any event whose state is already
 * reached. recycle or a parent destroy unregisters everything and moves to DESTROYED, which clears
 * the ViewModelStore.
 */
package com.torveria.duapp.libs.du_component.recyclerView

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.DuExViewPager2
import androidx.viewpager2.widget.ViewPager2
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.libs.du_component.base.findFragment
import com.torveria.duapp.libs.du_component.base.ComponentSplitFrameViewModel
import com.torveria.duapp.libs.du_component.base.cpParentViewModel
import com.torveria.duapp.libs.du_component.base.cpViewModel
import com.torveria.duapp.libs.du_component.base.findContextActivity
import com.torveria.duapp.libs.du_component.base.isResumed
import com.torveria.duapp.libs.du_component.base.reportError
import com.torveria.duapp.libs.du_component.framing.SplitFrameViewModel
import app.log2.AppLogger

/**
 * 包裹 cp 在 列表 item 的 [LifecycleOwner]
 * 任何对于该 item 的 [LifecycleOwner] 以及 [androidx.lifecycle.ViewModel] 消费都需要调用这里，
 * 这样能保证 item view 状态改变时，这些 cp 能收到对应的生命周期事件，
 * 该 cp 内的 androidx.lifecycle.ViewModel 会在 ON_DESTROY 时被 clear。
 */
class RecyclerItemLifecycleOwner(
    cpView: CpRvItemView<*>,
    private val inViewPager: Boolean,
    private val ownerTag: String,
) : ViewModelStoreOwner, LifecycleOwner, View.OnAttachStateChangeListener {

    /**
     * Stops repeated attach callbacks from re-running attachLifecycle; detach resets it so the
     * next attach dispatches CREATE, START and RESUME again.
     */
    private var attached = false
    /**
     * Makes recycle one-shot, so a second recycle call neither unregisters nor dispatches again.
     */
    private var recycled = false
    /**
     * Set by attachLifecycle and nulled by unregisterObservers; whether it is resumed gates every
     * ON_RESUME this class dispatches.
     */
    @JvmField internal var parentLifecycleOwner: LifecycleOwner? = null
    @JvmField internal var parentActivity: FragmentActivity? = null
    private var parentViewPager: DuExViewPager2? = null
    private var parentRecyclerView: RecyclerView? = null
    /**
     * Keeps the adapter observer from being unregistered twice or before registration, since the
     * adapter's observable throws on unknown observers.
     */
    private var adapterObserverRegistered = false
    /**
     * Adapter item id at the attach position; pages are matched by id rather than position, so a
     * match still holds after items shift.
     */
    private var selectedItemId: Long = 0L
    @JvmField internal val view = cpView
    /**
     * Gets the adapter position appended in attachLifecycle.
     */
    private var logTag = "RecyclerLifecycleOwner"

    /**
     * Create, start and resume are forwarded only while the view is attached, so a detached item
     * is never raised; pause, stop and destroy are always forwarded so the item can be brought
     * down.
     */
    val parentLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            if (view.isAttachedToWindow) {
                dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE, "onParentCreate")
            }
        }

        // Unregistering first means no further parent, pager or adapter callbacks reach an item
        // that is being destroyed.
        override fun onDestroy(owner: LifecycleOwner) {
            unregisterObservers()
            dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY, "onParentDestroy")
        }

        override fun onPause(owner: LifecycleOwner) {
            dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE, "onParentPause")
        }

        override fun onResume(owner: LifecycleOwner) {
            if (!view.isAttachedToWindow) {
                return
            }
            // viewPage 场景，只有当当前页面是 item 所在 position 时，才会是 resume
            // 其他场景直接就是 resume
            val viewPagerCurrentItem = parentViewPager?.currentItem
            // Example: the pager shows page 2, so the item at adapterPosition 2 resumes and the
            // item at 3 stays STARTED. If inViewPager is true but no pager was found, currentItem
            // is null and nothing resumes.
            if ((viewPagerCurrentItem == adapterPosition) || !inViewPager) {
                dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME, "onParentResume")
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            if (view.isAttachedToWindow) {
                dispatchLifecycleEvent(Lifecycle.Event.ON_START, "onParentStart")
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            dispatchLifecycleEvent(Lifecycle.Event.ON_STOP, "onParentStop")
        }
    }

    /**
     * On every page change, only the item whose stored id equals the selected page's id resumes,
     * and only if the parent is resumed; every other item gets ON_PAUSE, which is skipped when it
     * is not resumed.
     */
    private val parentViewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val id = parentRecyclerView?.adapter?.getItemId(position)
            AppLogger.tag(logTag)
                .info(
                    describeOwner() + " onPageSelected getCurPosition():$adapterPosition" +
                        " position:$position itemId:$selectedItemId selectedItemId:$id"
                )
            if (id != null && selectedItemId == id &&
                parentLifecycleOwner?.isResumed() == true) {
                dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME, "onPageSelected")
            } else {
                dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE, "onPageUnSelected")
            }
        }
    }

    /**
     * After items are removed, this checks whether the current page now holds this item and
     * resumes it. It never pauses.
     */
    private val parentRecyclerViewObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (inViewPager) {
                // Uses -1 when no pager was found.
                val curPageSelected = parentViewPager?.currentItem ?: -1
                val id = parentRecyclerView?.adapter?.getItemId(curPageSelected)
                AppLogger.tag(logTag)
                    .info(
                        describeOwner() + " onItemRangeRemoved getCurPosition():$adapterPosition" +
                            " position:$positionStart itemId:$selectedItemId selectedItemId:$id"
                    )
                if (id != null && selectedItemId == id &&
                    parentLifecycleOwner?.isResumed() == true
                ) {
                    dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME, "onItemRangeRemoved")
                }
            }
        }
    }

    /**
     * Cleared by the ON_DESTROY observer added in attachLifecycle.
     */
    private val viewModelStore_ = ViewModelStore()
    override val viewModelStore: ViewModelStore
        get() = viewModelStore_

    internal val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val componentViewModel by cpViewModel<ComponentSplitFrameViewModel>()
    val parentViewModel by cpParentViewModel<SplitFrameViewModel>()

    /**
     * The layout listener is added only when the view is already attached at construction.
     */
    init {
        view.addOnAttachStateChangeListener(this)
        if (view.isAttachedToWindow) {
            view.addOnLayoutChangeListener(RecyclerItemLayoutListener(this))
        }
    }

    /**
     * Returns 0 when the view's layout params are not RecyclerView.LayoutParams, so such an item
     * counts as position 0.
     */
    val adapterPosition: Int
        get() {
            val layoutParams = view.layoutParams
            return if (layoutParams is RecyclerView.LayoutParams) {
                layoutParams.viewAdapterPosition
            } else {
                0
            }
        }

    /**
     * Builds a log identifier from both hash codes and ownerTag, so log lines from different
     * owners of one view can be told apart.
     */
    fun describeOwner(): String {
        return "view_${view.hashCode()}_owner_${this.hashCode()}_$ownerTag"
    }

    /**
     * Exceptions from handleLifecycleEvent, including those thrown by observers, are printed and
     * reported but not rethrown.
     */
    fun dispatchLifecycleEvent(event: Lifecycle.Event, from: String) {
        if (skipLifecycleEvent(event)) {
            return
        }
        AppLogger.tag(logTag)
            .info("${describeOwner()} $event from $from")
        runCatching {
            lifecycleRegistry.handleLifecycleEvent(event)
        }.onFailure {
            it.printStackTrace()
            reportError(it, "community_component_add_exception", null)
        }
    }

    // 已处于该事件对应的状态时跳过
    private fun skipLifecycleEvent(event: Lifecycle.Event): Boolean {
        // 确保 componentViewModel 已创建
        componentViewModel
        // LifecycleRegistry moves to an event's target state even when that state is lower.
        // Example: while RESUMED, a repeated ON_START would drop the item to STARTED, but at least
        // STARTED is true here, so the event is skipped.
        return when (event) {
            Lifecycle.Event.ON_CREATE -> lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            Lifecycle.Event.ON_START -> lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            Lifecycle.Event.ON_RESUME -> isResumed()
            Lifecycle.Event.ON_PAUSE -> !isResumed()
            Lifecycle.Event.ON_STOP -> !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            Lifecycle.Event.ON_DESTROY -> !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            else -> false
        }
    }

    /**
     * Runs on every attach, but the tree walk and registration happen only while the state is
     * still INITIALIZED.
     */
    fun attachLifecycle() {
        if (attached) {
            return
        }
        val pos = adapterPosition
        logTag = "RecyclerLifecycleOwner_$pos"
        AppLogger.tag(logTag).info(
            "${describeOwner()} onViewAttachedToWindow isInitialized:${lifecycle.currentState == Lifecycle.State.INITIALIZED}"
        )
        if (lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            // unregisterObservers also removes this attach listener, so it is added back right
            // after.
            unregisterObservers()
            view.addOnAttachStateChangeListener(this)
            var owner: LifecycleOwner? = null
            // Starts at the view's parent, so a nested item takes the lifecycle of the nearest
            // enclosing CpRvItemView that has an owner.
            var parentIterator = view.parent as? View
            while (parentIterator != null) {
                if (parentIterator is CpRvItemView<*> && parentIterator.lifecycleOwner != null) {
                    owner = parentIterator.lifecycleOwner
                    break
                }
                parentIterator = parentIterator.parent as? View
            }
            // Falls back to the fragment holding the view, then the activity. Without an activity
            // the owner stays null, and the item is never resumed.
            if (owner == null) {
                val activity = view.findActivity()
                owner = if (activity != null) {
                    view.findFragment() ?: activity
                } else {
                    null
                }
            }
            parentLifecycleOwner = owner
            parentActivity = findContextActivity(view.context) as? FragmentActivity
            parentLifecycleOwner?.lifecycle?.addObserver(parentLifecycleObserver)
            if (inViewPager) {
                var viewPager: DuExViewPager2? = null
                var parentView: View? = view
                while (parentView != null) {
                    if (parentView is DuExViewPager2) {
                        viewPager = parentView
                        break
                    }
                    parentView = parentView.parent as? View
                }
                parentViewPager = viewPager
                parentViewPager?.registerOnPageChangeCallback(parentViewPagerCallback)
                AppLogger.tag(logTag)
                    .info(
                        "${describeOwner()} viewPagerCurrentItem:${parentViewPager?.currentItem}"
                    )
            }
            var recyclerView: RecyclerView? = null
            var parentView: View? = view
            while (parentView != null) {
                if (parentView is RecyclerView) {
                    recyclerView = parentView
                    break
                }
                parentView = parentView.parent as? View
            }
            parentRecyclerView = recyclerView
            parentRecyclerView?.adapter?.registerAdapterDataObserver(parentRecyclerViewObserver)
            adapterObserverRegistered = true
            // The tag keeps one recycle listener per RecyclerView. setRecyclerListener replaces
            // whatever listener was set before.
            if (parentRecyclerView?.getTag(R.id.recyclerViewRecycleListenerTag) == null) {
                val listener = RecyclerViewRecycleListener()
                parentRecyclerView?.setRecyclerListener(listener)
                parentRecyclerView?.setTag(R.id.recyclerViewRecycleListenerTag, listener)
            }
            selectedItemId = parentRecyclerView?.adapter?.getItemId(pos) ?: 0L
            // Clearing the store on ON_DESTROY clears this item's ViewModels, as the class doc
            // requires.
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                    viewModelStore.clear()
                }
            }
            lifecycleRegistry.addObserver(observer)
        }
        // Example: an item outside a pager whose fragment is resumed goes INITIALIZED → CREATED →
        // STARTED → RESUMED in one call. Within a pager, RESUME needs the attach position to be
        // the current page.
        val runnable = {
            dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE, "onViewAttachedToWindow")
            dispatchLifecycleEvent(Lifecycle.Event.ON_START, "onViewAttachedToWindow")
            if (pos == parentViewPager?.currentItem || !inViewPager) {
                if (parentLifecycleOwner?.isResumed() == true) {
                    dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME, "onViewAttachedToWindow")
                }
            }
        }
        // 确保 componentViewModel 已创建
        componentViewModel
        runnable()
        // Set only after dispatch, so a detach during dispatch returns early and does not stop the
        // item.
        attached = true
    }

    /**
     * Destroys the item's lifecycle when its view is recycled, after detaching it from every
     * parent source.
     */
    fun recycle() {
        if (recycled) {
            return
        }
        recycled = true
        AppLogger.tag(logTag).info("${describeOwner()} onViewRecycled")
        unregisterObservers()
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY, "onViewRecycled")
    }

    /**
     * Only parentLifecycleOwner is nulled; the pager and RecyclerView references stay set.
     */
    fun unregisterObservers() {
        parentLifecycleOwner?.lifecycle?.removeObserver(parentLifecycleObserver)
        parentViewPager?.unregisterOnPageChangeCallback(parentViewPagerCallback)
        if (adapterObserverRegistered) {
            parentRecyclerView?.adapter?.unregisterAdapterDataObserver(parentRecyclerViewObserver)
            adapterObserverRegistered = false
        }
        view.removeOnAttachStateChangeListener(this)
        parentLifecycleOwner = null
    }

    override fun onViewAttachedToWindow(v: View) {
        attachLifecycle()
    }

    /**
     * Detach only stops the item; ViewModels live until recycle or parent destroy. Because the
     * state is no longer INITIALIZED, the next attach skips rediscovery and just re-raises the
     * item.
     */
    override fun onViewDetachedFromWindow(v: View) {
        if (!attached) {
            return
        }
        attached = false
        AppLogger.tag(logTag).info("${describeOwner()} onViewDetachedFromWindow")
        dispatchLifecycleEvent(Lifecycle.Event.ON_STOP, "onViewDetachedFromWindow")
    }
}
