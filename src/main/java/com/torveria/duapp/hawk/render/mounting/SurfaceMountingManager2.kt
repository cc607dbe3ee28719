/*
 * Turns render instructions into Android view operations for one surface and keeps the
 * tag-to-component maps those operations share. executeMountItem reads one instruction record and
 * then creates, recycles, updates, attaches or detaches a component. Live components sit in
 * componentsById, and deleted ones wait in per-type stacks in stacksById for later creates to
 * reuse. Every create and update ends in applyViewProps, which refreshes the event emitter, runs
 * the prop updaters, loads transition configs, builds animators for background, opacity, transform
 * and layout edges, and then starts them. bindSurfaceView registers the root component in
 * viewRegistry, and releaseViews empties that registry.
 */
package com.torveria.duapp.hawk.render.mounting

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.animation.PathInterpolatorCompat
import app.event.RenderComponentBase
import app.view.AbTestSettings
import app.hawk.HawkAnalytics
import action.AppLogBridge
import animation3.MainThreadPoster
import animation3.ViewTransformer
import com.melnetec.seller.R
import com.torveria.duapp.hawk.common.HWSurfaceView
import com.torveria.duapp.hawk.common.HawkSurface
import com.torveria.duapp.hawk.render.components.AlphaAnimationListener
import com.torveria.duapp.hawk.render.components.AnimationManager
import com.torveria.duapp.hawk.render.components.BackgroundAlphaAnimatorListener
import com.torveria.duapp.hawk.render.components.BackgroundAnimationListener
import com.torveria.duapp.hawk.render.components.HawkRootComponentInstance
import com.torveria.duapp.hawk.render.components.PropUpdaters
import com.torveria.duapp.hawk.render.components.StaticTextComponent
import com.torveria.duapp.hawk.render.components.TransformAnimationListener
import com.torveria.duapp.hawk.render.components.VerCodeCountdownListener
import com.torveria.duapp.hawk.render.components.ViewGroupComponent
import com.torveria.duapp.hawk.render.components.ViewGroupComponent2
import com.torveria.duapp.hawk.render.components.ViewTransformAnimatorListener
import com.torveria.duapp.hawk.render.view.ComponentHost
import com.torveria.duapp.hawk.render.view.HawkStaticTextView
import com.torveria.duapp.hawk.render.view.text.TextLayout
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext
import schema.Blob
import schema.Container
import schema.Record
import com.torveria.duapp.hawk.event.EventEmitterWrapper
import schema.TableI
import schema.TableJ
import schema.TableV
import java.util.Stack

/** The registry keeps components star-projected; the mounting code handles them as views with emitters. */
typealias MountedComponent = RenderComponentBase<View, EventEmitterWrapper>

/**
 * 控件树挂载管理器：根据渲染指令创建、更新、插入和移除组件对应的 View。
 */
class SurfaceMountingManager2(
    val surface: HawkSurface,
    val componentFactory: HWComponentInstanceFactory,
    var renderContext: HawkRuntimeContext
) {

    // Key under which bindSurfaceView registers the root component, and the key releaseViews uses
    // to find the root view whose children it removes.
    @JvmField val surfaceId: Int = surface.surfaceID

    /**
     * View Registry：在树中查找/映射视图与组件信息。
     */
    @JvmField val viewRegistry = ComponentRegistry()

    /** 标记当前是否已停止，避免处理无效视图。 */
    @Volatile
    @JvmField var stopped: Boolean = false

    /**
     * 执行单条渲染指令：
     * - 1：创建组件（优先复用缓存中的实例）并应用属性。
     * - 2：删除组件，并把实例放回缓存。
     * - 16：更新组件属性。
     * - 4：把子 View 插入父 ViewGroup。
     * - 8：从父 ViewGroup 中移除子 View。
     */
    fun executeMountItem(mountItem: Container, registry: ComponentRegistry) {
        // The instruction kind comes from the flag, and an unknown flag matches no branch, so
        // nothing happens. Only the delete, insert and remove branches check the main thread and
        // the stopped flag themselves. Create and update rely on applyViewProps, which returns
        // early on a stopped surface.
        when (mountItem.getFlag().toInt()) {
            1 -> {
                val primary = mountItem.getPrimary()
                val viewId = primary.getCount()
                val viewType = primary.getName()
                // The registry key and the view id both come from getCount(), the same value that
                // is logged as the id. getTimestamp() selects the component type and serves as
                // both the pool key and the factory key.
                val tag = primary.getCount()
                val typeId = primary.getTimestamp()
                var componentInstance: MountedComponent? = null
                // Pooled instances are keyed by type id, but delete pushes them under getViewId().
                // An instance is therefore reused only when getViewId() equals the type id read
                // here. An absent or empty stack falls through to the factory.
                val stack = registry.stacksById[typeId]
                if (stack != null && stack.size != 0) {
                    componentInstance = stack.pop() as MountedComponent
                }
                AppLogBridge.logErrorWithTag(
                    "SurfaceMountingManager",
                    "指令调试 Create指令 id: ${viewId}view类型：${viewType} cache :${componentInstance != null}")
                if (componentInstance == null) {
                    // A type id with no registered builder gets a plain ViewGroupComponent instead
                    // of failing.
                    val builder = componentFactory.componentFactories[primary.getTimestamp()]
                    componentInstance = if (builder != null) {
                        // The builder receives the current renderContext, which bindSurfaceView
                        // may have replaced since this manager was built.
                        builder(renderContext) as MountedComponent
                    } else {
                        ViewGroupComponent(renderContext) as MountedComponent
                    }
                }

                // createView runs for pooled and new instances alike. The view takes the tag as
                // its id, and the remove branch compares child view ids against tags, so this
                // assignment is what lets removals match.
                val view = componentInstance.createView(renderContext)
                view.id = tag
                componentInstance.view = view
                componentInstance.setup(view)

                val hostView = componentInstance.view
                // Host views get a back-reference to their component and its draw hook. Plain
                // views skip this step.
                if (hostView is ComponentHost) {
                    hostView.setComponentInstance(componentInstance)
                    hostView.bindDrawHook(componentInstance)
                }
                // onRecycle runs after setup on every create, brand-new instances included, and
                // before the component is registered and given props.
                componentInstance.onRecycle()
                // A create for a tag that is already registered replaces the earlier entry, which
                // is then no longer reachable through componentsById.
                registry.componentsById[tag] = componentInstance
                applyViewProps(componentInstance, primary)
            }
            2 -> {
                val record = mountItem.getSecondary()
                AppLogBridge.logErrorWithTag(
                    "SurfaceMountingManager",
                    "指令调试 Delete id" + record.getCount() + "。  view类型： " + record.getName()
                )
                val id = record.getCount()

                MainThreadPoster.checkMainThread()
                if (stopped) {
                    return
                }
                // An unknown tag ends the delete quietly, unlike update and insert, which report
                // through getViewInfo. The view is not detached from its parent here; only the
                // remove instruction does that.
                val componentInstance = registry.componentsById.remove(id) ?: return
                val viewId = componentInstance.getViewId()
                // putIfAbsent creates the per-type stack on first use so the push always has a
                // target. The pooled instance keeps its old view until the next create of that
                // type gives it a new one.
                registry.stacksById.putIfAbsent(viewId, Stack())
                registry.stacksById[viewId]?.push(componentInstance)

                // view 离树的时候重置转场的数据
                if (!componentInstance.root) {
                    // Root components are pooled without this reset. For the others, startTime
                    // becomes 0, so a reused instance gets a new emitter in applyViewProps only
                    // when its props carry a nonzero value in field 14, because a 0 compared with
                    // a stored 0 skips recreation.
                    componentInstance.resetView()
                    componentInstance.eventEmitter?.invalidate()
                    componentInstance.startTime = 0L
                }
            }
            16 -> {
                val primary = mountItem.getPrimary()
                AppLogBridge.logErrorWithTag(
                    "SurfaceMountingManager",
                    "指令调试 Update id：${primary.getCount()}。  view类型：${primary.getName()}"
                )
                // A missing component is reported, or thrown when AbTestSettings.enabled, and the
                // update is dropped.
                val viewInfo =
                    getViewInfo(primary.getCount(), registry) ?: return
                applyViewProps(viewInfo, primary)
            }
            4 -> {
                // A zero offset means the parent field is absent. Otherwise the parent record is
                // read from the instruction's own buffer at the indirect position.
                val parentOffset = mountItem.__offset(6)
                val ptr = if (parentOffset != 0) {
                    Record().also { it.__reset(mountItem.__indirect(parentOffset + mountItem.bb_pos), mountItem.bb) }
                } else {
                    null
                }
                val parentTag = ptr!!.getCount()
                val child = mountItem.getPrimary()

                AppLogBridge.logErrorWithTag(
                    "SurfaceMountingManager",
                    "指令调试 Insert Parent id：${parentTag}. Child id：   ${child.getCount()}。"
                )
                // The insert index is an int field that falls back to 0 when it is absent.
                val index = mountItem.let {
                    val o = it.__offset(12)
                    if (o != 0) it.bb.getInt(o + it.bb_pos) else 0
                }
                MainThreadPoster.checkMainThread()
                if (stopped) {
                    return
                }
                val childTag = child.getCount()

                val parentInfo = getViewInfo(parentTag, registry) ?: return
                val parentView = parentInfo.view
                // Both checks are needed. The view must be a ViewGroup, and the component must be
                // a ViewGroupComponent2 to provide addChildView. If either fails, only a log line
                // is written and the child stays where it is.
                if (parentView is ViewGroup && parentInfo is ViewGroupComponent2<*, *>) {
                    val childInfo = getViewInfo(childTag, registry)
                    if (childInfo != null) {
                        val childView = childInfo.view
                        if (childView != null) {
                            val viewParent = childView.parent
                            // An Android view can have only one parent, and adding one that
                            // already has a parent throws. The child is therefore first removed
                            // from its old ViewGroup. A parent that is not a ViewGroup is only
                            // logged, and the add is still attempted.
                            if (viewParent != null) {
                                AppLogBridge.logErrorWithTag(
                                    "SurfaceMountingManager",
                                    "addViewAt: cannot insert view [$childTag] into parent [$parentTag]: View already has a parent: [${if (viewParent is ViewGroup) viewParent.id else -1}]  Parent: ${viewParent.javaClass.simpleName} View: ${childView.javaClass.simpleName}"
                                )
                                // 先从原父 View 中移除，再插入新的父 View
                                if (viewParent is ViewGroup) {
                                    viewParent.removeView(childView)
                                }
                            }
                            // If AbTestSettings.enabled, an IllegalStateException from
                            // addChildView is rethrown as a new exception that carries only its
                            // message. Otherwise it is reported with code 13 and the instruction
                            // ends without the child attached.
                            try {
                                parentInfo.addChildView(childView, index)
                            } catch (e: IllegalStateException) {
                                val message = "addView 失败 " + (if (e.message != null) e.message else "")
                                if (AbTestSettings.enabled) {
                                    throw IllegalStateException(message)
                                }
                                HawkAnalytics.reportErrorSimple(13, message)
                            }
                        }
                    }

                } else {
                    AppLogBridge.logErrorWithTag(
                        "SurfaceMountingManager",
                        "Unable to add a view into a view that is not a ViewGroup. - ParentTag: $parentTag - Tag: $childTag - Index: $index",
                    )
                }
            }
            8 -> {
                val parentOffset = mountItem.__offset(6)
                val parent = if (parentOffset != 0) {
                    Record().also { it.__reset(mountItem.__indirect(parentOffset + mountItem.bb_pos), mountItem.bb) }
                } else {
                    null
                }
                val child = mountItem.getSecondary()

                AppLogBridge.logErrorWithTag(
                    "SurfaceMountingManager",
                    "指令调试 Remove Parent id" + parent!!.getCount() + "。Child id：   " + child.getCount() + "。 "
                )
                // Declared var because the index is corrected below when it does not point at the
                // child.
                var index = mountItem.let {
                    val o = it.__offset(12)
                    if (o != 0) it.bb.getInt(o + it.bb_pos) else 0
                }
                MainThreadPoster.checkMainThread()
                if (stopped) {
                    return
                }
                val childTag = child.getCount()
                val parentTag = parent.getCount()

                // Unlike insert, remove looks components up directly. It throws on a missing
                // parent, a parent that is not a group, or a missing child view, whatever
                // AbTestSettings says.
                val parentInfo = registry.getComponent(parentTag)
                val parentView: View? = parentInfo?.view
                if (parentView !is ViewGroup || parentInfo !is ViewGroupComponent2<*, *>) {
                    throw IllegalStateException("Unable to find view for tag [$parentTag]")
                }
                val childInfo = registry.getComponent(childTag)
                val childView: View? = childInfo?.view
                if (childInfo == null || childView == null) {
                    throw IllegalStateException("Unable to find view for tag [$childTag]")
                }

                // The instruction's index is checked against the id that the create branch stored
                // on each view. An empty slot yields -1 for the comparison.
                val recordView = parentInfo.getChildView(index)
                if ((recordView?.id ?: -1) != childTag) {
                    var message = ""
                    val viewParent = childView.parent
                    // The child is in this parent but at another position, so the index is
                    // replaced with its real position. For example, index 2 with the child at
                    // position 0 removes position 0.
                    if (viewParent == parentView) {
                        index = parentView.indexOfChild(childView)
                    } else {
                        // The child is not under this parent. If it has no parent at all, the
                        // error is reported (or thrown under AbTestSettings) and removal still
                        // goes ahead at the original index. If it sits in another ViewGroup, the
                        // error is reported and nothing is removed.
                        val viewGroup = viewParent as? ViewGroup
                        val indexOfChild = viewGroup?.indexOfChild(childView) ?: -1
                        if (indexOfChild == -1) {
                            message = "remove view index Error $index,can not find In parent,and view has no parent"
                            if (AbTestSettings.enabled) throw IllegalStateException("removeView Failed,parentTag:$parentTag childTag:$childTag index:$index")
                        } else {
                            message = "remove view index Error $index,can not find In parent"
                            index = indexOfChild
                            // The child already sits in another parent, so nothing is removed from this one.
                            HawkAnalytics.reportErrorSimple(13, message)
                            AppLogBridge.logErrorWithTag("SurfaceMountingManager", message)
                            return
                        }
                        HawkAnalytics.reportErrorSimple(13, message)
                    }
                    AppLogBridge.logErrorWithTag("SurfaceMountingManager", message)
                }
                // Removal is by index on the component, using the corrected index when the child
                // was found in this parent.
                parentInfo.removeChildView(index)
            }
        }
    }

    private fun getViewInfo(
        tag: Int,
        registry: ComponentRegistry
    ): MountedComponent? {
        // The cast hands callers a MountedComponent out of the star-projected registry.
        val componentInstance = registry.getComponent(tag) as MountedComponent?
        if (componentInstance == null) {
            val message =
                "Unable to find view for tag $tag. Surface stopped: $stopped instructionType : "
            // When AbTestSettings.enabled, a missing tag throws. Otherwise it is reported and null
            // is returned, so every caller must handle null.
            if (AbTestSettings.enabled) throw IllegalStateException(message)
            HawkAnalytics.reportErrorSimple(13, message)
        }
        return componentInstance
    }

    // Gives static access to the private lookup, with the same throw-or-report behaviour on a
    // missing tag.
    companion object {
        /** The component under tag in registry, for the recycler tasks that mount through manager. */
        @JvmStatic
        fun getViewInfo(manager: SurfaceMountingManager2, tag: Int, registry: ComponentRegistry): MountedComponent? =
            manager.getViewInfo(tag, registry)
    }

    /**
     * Releases a stopped surface's views (main thread): detaches the root's children and drops
     * every registered and pooled component.
     */
    fun releaseViews() {
        // Only the root's direct children are detached, and the root view itself is left where it
        // is. Every registered component and every pooled instance is then dropped from both maps.
        MainThreadPoster.checkMainThread()
        (viewRegistry.getComponent(surfaceId)?.view as? ViewGroup)?.removeAllViews()
        viewRegistry.componentsById.clear()
        viewRegistry.stacksById.clear()
    }

    /**
     * 绑定 surface 对应的根 ViewGroup 到 surfaceId 的节点，并在主线程上执行挂载任务。
     */
    fun bindSurfaceView(rootView: ViewGroup, runtimeContext: HawkRuntimeContext) {
        // The context is stored even when the surface is stopped or rootView is not an
        // HWSurfaceView, so later creates use it. In those two cases no root component is
        // registered.
        this.renderContext = runtimeContext
        if (stopped) return
        if (rootView !is HWSurfaceView) return
        // The root component wraps the given surface view instead of creating its own view.
        // Because root is true, delete pools it without resetting it. It is registered under
        // surfaceId in viewRegistry.
        val rootComponent = HawkRootComponentInstance(renderContext)
        rootComponent.root = true
        rootComponent.view = rootView
        rootView.setComponentInstance(rootComponent)
        viewRegistry.componentsById.put(surfaceId, rootComponent)

        val mountingRunnable = MountingRunnable(0, this, rootView)
        // On the main thread the mounting task runs immediately. From any other thread it is
        // posted, so this method returns before the task runs.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            mountingRunnable.run()
        } else {
            MainThreadPoster.post(mountingRunnable)
        }
    }

    fun updateTextLayout(htid: Int, textLayout: TextLayout?, registry: ComponentRegistry) {
        // getViewInfo may throw or report on an unknown tag before the type check. A component of
        // another type, or one without a view, is skipped, and a null layout leaves the current
        // one in place.
        val componentInstance = getViewInfo(htid, registry)
        if (componentInstance !is StaticTextComponent) {
           return
        }

        val hawkTextView = componentInstance.view as HawkStaticTextView? ?: return

        if(textLayout == null) return

        hawkTextView.setTextLayout(textLayout)

    }

    /**
     * 将属性、转场配置和布局变化应用到组件对应的 View 上，并启动待执行的动画。
     */
    fun applyViewProps(componentInstance: MountedComponent, props: Record) {
        // Checked first, so a stopped surface gets no emitter, prop or animation changes. A create
        // on a stopped surface still registers its component but applies nothing to it.
        if (stopped) {
            return
        }
        // Field 14 is a long compared with the stored startTime. A difference, or a startTime that
        // was never set, invalidates the old emitter and builds a new one from the new value. For
        // example, stored 5 and incoming 5 keep the emitter, while an absent field gives 0 and
        // replaces it unless 0 was already stored.
        val newStartTime = props.__offset(14)
        val newPtr =
            if (newStartTime != 0) props.bb.getLong(newStartTime + props.bb_pos) else 0L

        AppLogBridge.logDebug("a", "newPtr: $newPtr.    oldPtr:${componentInstance.startTime}")
        if (componentInstance.startTime == null || newPtr != componentInstance.startTime) {
            componentInstance.eventEmitter?.invalidate()
            componentInstance.startTime = newPtr
            componentInstance.eventEmitter = componentInstance.createEventEmitter(newPtr)
        }
        // Field 12 holds the prop table. Without it, prop updates, transition loading, direct
        // attribute application and onCreate are all skipped, but bind and the animation passes
        // below still run.
        val mStartTime = props.__offset(12)
        val map: TableV? =
            if (mStartTime != 0) {
                TableV().also { it.__reset(props.__indirect(mStartTime + props.bb_pos), props.bb) }
            } else {
                null
            }

        if (map != null) {
            val view = componentInstance.view
            if (view != null) {
                // There is one updater per component class. It is created reflectively on first
                // use and cached in the shared PropUpdaters.registry for every later instance of
                // that class.
                val cacheKey = componentInstance.javaClass
                var cachedUpdater = PropUpdaters.registry[cacheKey] as? PropUpdaters.PropUpdater<*, *>
                if (cachedUpdater == null) {
                    cachedUpdater = PropUpdaters.ReflectivePropUpdater<MountedComponent, View>(cacheKey)
                    PropUpdaters.registry[cacheKey] = cachedUpdater
                }
                val updater = cachedUpdater as PropUpdaters.PropUpdater<MountedComponent, View>

                val mainBothList = map.__offset(4)
                val mainBothCount = if (mainBothList != 0) map.__vector_len(mainBothList) else 0
                // Each vector element is a 4-byte offset to an entry holding an int key (field 4,
                // default 0) and an optional value table (field 6). A missing value reaches the
                // updater as null.
                for (array in 0 until mainBothCount) {
                    val eventMapList = map.__offset(4)
                    val topLeftMatrix = if (eventMapList != 0) {
                        TableI().also { it.__reset(map.__indirect(array * 4 + map.__vector(eventMapList)), map.bb) }
                    } else {
                        null
                    }
                    val mainLeftList = topLeftMatrix!!.__offset(4)
                    val key = if (mainLeftList != 0) topLeftMatrix.bb.getInt(mainLeftList + topLeftMatrix.bb_pos) else 0
                    val propLevelRightList = topLeftMatrix.__offset(6)
                    val propValue = if (propLevelRightList != 0) {
                        TableJ().also {
                            it.__reset(
                                topLeftMatrix.__indirect(propLevelRightList + topLeftMatrix.bb_pos),
                                topLeftMatrix.bb
                            )
                        }
                    } else {
                        null
                    }

                    updater.updateProp(componentInstance, view, key, propValue)
                }

                // Transition configs come from the renderer's own table, not from the props. Each
                // entry gives property, duration and delay ints, which default to 0, plus four
                // interpolator floats. It replaces any earlier config for the same property in
                // activeIds.
                val anims = componentInstance.renderer
                if (anims != null) {
                    val childGroupMatrix = anims.table
                    if (childGroupMatrix != null) {
                        val timeListOffset = childGroupMatrix.__offset(4)
                        val timeCount = if (timeListOffset != 0) childGroupMatrix.__vector_len(timeListOffset) else 0
                        for (i in 0 until timeCount) {
                            val blockOffset = childGroupMatrix.__offset(4)
                            val mapBlock: Blob? = if (blockOffset != 0) {
                                Blob().also {
                                    it.__reset(
                                        childGroupMatrix.__indirect(i * 4 + childGroupMatrix.__vector(blockOffset)),
                                        childGroupMatrix.bb
                                    )
                                }
                            } else {
                                null
                            }

                            val propertyOffset = mapBlock!!.__offset(4)
                            val property = if (propertyOffset != 0) mapBlock.bb.getInt(mapBlock.bb_pos + propertyOffset) else 0
                            val durationOffset = mapBlock.__offset(6)
                            val duration = if (durationOffset != 0) mapBlock.bb.getInt(mapBlock.bb_pos + durationOffset) else 0
                            val delayOffset = mapBlock.__offset(8)
                            val delay = if (delayOffset != 0) mapBlock.bb.getInt(mapBlock.bb_pos + delayOffset) else 0
                            val interpolator = floatArrayOf(
                                mapBlock.getData().getValue(0),
                                mapBlock.getData().getValue(1),
                                mapBlock.getData().getValue(2),
                                mapBlock.getData().getValue(3)
                            )

                            val animConfig = AnimationManager.AnimationConfig()
                            animConfig.duration = duration.toLong()
                            animConfig.startDelay = delay.toLong()
                            animConfig.interpolatorPoints = interpolator
                            anims.activeIds[property] = animConfig

                            AppLogBridge.logDebug(
                                "Transition Test",
                                "property: $property---delay:$delay---duration:$duration"
                                        + "---interceptor[0]:" + mapBlock.getData().getValue(0)
                                        + "---interceptor[1]:" + mapBlock.getData().getValue(1)
                                        + "---interceptor[2]:" + mapBlock.getData().getValue(2)
                                        + "---interceptor[3]:" + mapBlock.getData().getValue(3)
                            )
                        }
                    }
                }
                // Attributes whose key has an active transition are left for the animators built
                // below, and the rest are applied at once. Key 2 goes through the background
                // manager, key 1 becomes view alpha and key 19 is applied as a transform. Without
                // a renderer, nothing in this loop is applied.
                for (entry in componentInstance.attributes.entries.iterator()) {
                    val animMgr = componentInstance.renderer
                    val keyProp = (entry.key as Number).toInt()
                    // 没有动画管理器或该属性正被动画接管时跳过
                    if (animMgr == null || animMgr.isActive(keyProp)) {
                        continue
                    }
                    if (keyProp == 2) {
                        componentInstance.backgroundManager?.applyBackgroundColor(entry.value as Int?)
                    }
                    if (keyProp == 1) {
                        componentInstance.view?.alpha = entry.value as Float
                    }
                    if (keyProp == 19) {
                        ViewTransformer.applyTransform(
                            view,
                            entry.value as ViewTransformer.TransformDecomposition
                        )
                    }
                }
                // onCreate runs after every prop pass, not only the first, and only when both the
                // props table and the view exist.
                componentInstance.onCreate()
            }
        }

        // Unbind and then bind happen on every call for a live surface, with or without a props
        // table.
        componentInstance.onUnbind(props)
        componentInstance.onBind(props)

        // Builds pending animators into renderer.configs for keys 2, 1 and 19, but only where a
        // transition config exists. For keys 2 and 1, the target attribute must also be present
        // with the expected type; otherwise no animator is built for that key.
        run {
            val anim = componentInstance.renderer ?: return@run
            val compInstance = anim.host
            val viewInstance = compInstance.view

            val map = compInstance.attributes
            val aMap = anim.activeIds
            val aBackgroundColorConfig = aMap[2]
            val aOpacityConfig = aMap[1]
            val aTransformConfig = aMap[19]

            if (aBackgroundColorConfig != null) {
                // The start colour falls back to 0 when the component has no background manager.
                val startColor = compInstance.backgroundManager?.currentColor ?: 0

                val mapToColor = map[2] as? Int
                if (mapToColor != null) {
                    val endColor = mapToColor
                    val animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
                    animator.duration = aBackgroundColorConfig.duration
                    animator.startDelay = aBackgroundColorConfig.startDelay
                    animator.addUpdateListener(BackgroundAlphaAnimatorListener(anim))
                    animator.addListener(BackgroundAnimationListener(anim, endColor))
                    anim.configs[2] = animator
                }
            }
            if (aOpacityConfig != null) {
                // Opacity animates from the view's current alpha. With no view, the start value is
                // 0f.
                val startAlpha = viewInstance?.alpha ?: 0f
                val endAlpha = map[1] as? Float
                if (endAlpha != null) {
                    val animator = ValueAnimator.ofObject(FloatEvaluator(), startAlpha, endAlpha)
                    animator.duration = aOpacityConfig.duration
                    animator.startDelay = aOpacityConfig.startDelay
                    animator.addUpdateListener(VerCodeCountdownListener(anim, 0))
                    animator.addListener(AlphaAnimationListener(anim, endAlpha))
                    anim.configs[1] = animator
                }
            }
            if (aTransformConfig != null && viewInstance != null) {
                // The last applied transform is read from the view tag R.id.transform_data, and
                // identity is used when there is none. A missing end transform also resolves to
                // identity, so a transform animator is built whenever a config and a view exist.
                val startTransform = viewInstance.getTag(R.id.transform_data)
                    as? ViewTransformer.TransformDecomposition
                    ?: ViewTransformer.TransformDecomposition.IDENTITY

                val endTransform =
                    map[19] as? ViewTransformer.TransformDecomposition
                        ?: ViewTransformer.TransformDecomposition.IDENTITY

                val animator = ValueAnimator.ofPropertyValuesHolder(
                    PropertyValuesHolder.ofFloat("translateX", startTransform.translateX, endTransform.translateX),
                    PropertyValuesHolder.ofFloat("translateY", startTransform.translateY, endTransform.translateY),
                    PropertyValuesHolder.ofFloat("scaleX", startTransform.scaleX, endTransform.scaleX),
                    PropertyValuesHolder.ofFloat("scaleY", startTransform.scaleY, endTransform.scaleY),
                    PropertyValuesHolder.ofFloat("rotation", startTransform.rotation, endTransform.rotation),
                    PropertyValuesHolder.ofFloat("skewX", startTransform.skewX, endTransform.skewX),
                    PropertyValuesHolder.ofFloat("skewY", startTransform.skewY, endTransform.skewY),
                    PropertyValuesHolder.ofFloat("originX", startTransform.originX, endTransform.originX),
                    PropertyValuesHolder.ofFloat("originY", startTransform.originY, endTransform.originY)
                )
                animator.duration = aTransformConfig.duration
                animator.startDelay = aTransformConfig.startDelay
                // Only this animator receives the config's interpolator points, as the cubic
                // Bezier control values (x1, y1, x2, y2) that PathInterpolatorCompat takes.
                animator.interpolator = PathInterpolatorCompat.create(
                    aTransformConfig.interpolatorPoints[0],
                    aTransformConfig.interpolatorPoints[1],
                    aTransformConfig.interpolatorPoints[2],
                    aTransformConfig.interpolatorPoints[3]
                )
                animator.addUpdateListener(ViewTransformAnimatorListener(viewInstance))
                animator.addListener(TransformAnimationListener(viewInstance, endTransform, anim))
                anim.configs[19] = animator
            }
        }

        run {

            val anims = componentInstance.renderer ?: return@run
            val compInstance = anims.host

            val attrs = compInstance.attributes


            // Keys 8, 7, 5 and 6 supply the new left, top, right and bottom. An absent or mistyped
            // attribute keeps the current value, which also counts as unchanged below.
            val newLeft = attrs[8] as? Int ?: compInstance.left
            val newTop = attrs[7] as? Int ?: compInstance.top
            val newRight = attrs[5] as? Int ?: compInstance.right
            val newBottom = attrs[6] as? Int ?: compInstance.bottom


            val leftChanged = compInstance.left != newLeft
            val topChanged = compInstance.top != newTop
            val rightChanged = compInstance.right != newRight
            val bottomChanged = compInstance.bottom != newBottom


            // True when the sum of the two opposite values is unchanged. For example, left/right
            // going from 0/100 to 10/90 gives 100 == 100.
            val leftFromEdge = compInstance.left + compInstance.right == newLeft + newRight
            val topFromEdge = compInstance.top + compInstance.bottom == newTop + newBottom

            val widthActive = anims.isActive(8) || anims.isActive(9)
            val heightActive = anims.isActive(7) || anims.isActive(10)
            val rightActive = anims.isActive(5)
            val bottomActive = anims.isActive(6)


            // 被动画接管的布局值保持旧值，其余直接使用新值
            val applyX = (widthActive && leftChanged) || (rightActive && leftFromEdge)
            // An edge keeps its old value for now when an animation will move it. For example,
            // with left going from 0 to 10 and key 8 or 9 active, applyX is true, finalLeft stays
            // 0 and the animator built below runs from 0 to 10. With neither key active, left
            // jumps straight to 10.
            val applyY = (heightActive && topChanged) ||
                    (bottomActive && topFromEdge)
            val applyWidth = rightChanged && rightActive
            val applyHeight = bottomChanged && bottomActive

            // left:8 top:7 right:5 bottom:6
            val finalLeft = if (applyX) compInstance.left else newLeft
            val finalTop = if (applyY) compInstance.top else newTop
            val finalRight = if (applyWidth) compInstance.right else newRight
            val finalBottom = if (applyHeight) compInstance.bottom else newBottom

            // 取消这些布局属性上原有的动画
            anims.cancelAnimator(8)
            anims.cancelAnimator(9)
            anims.cancelAnimator(7)
            anims.cancelAnimator(10)
            anims.cancelAnimator(6)
            anims.cancelAnimator(5)


            // The edges are written before the animators are created. Each createAnimator call
            // below therefore starts from the kept old value when its edge is animated and from
            // the new value otherwise.
            compInstance.top = finalTop
            compInstance.left = finalLeft
            compInstance.right = finalRight
            compInstance.bottom = finalBottom
            compInstance.updateLayout()

            val newConfigs = mutableMapOf<Int, Animator>()

                // Only keys present in activeIds get a layout animator, and only when the matching
                // edge changed. key and 15 is nonzero for each key from 5 to 10 (8 and 15 is 8,
                // for example), so all of them reach the when.
                anims.activeIds.entries.forEach {
                    val key = it.key
                    val value = it.value
                    val targik = key and 15
                    if (targik != 0)
                    when (key) {
                        5 -> {
                            if (rightChanged) {
                                // Right and bottom get an animator set that also receives the
                                // paired left or top key (8 or 7), that edge's old and new values
                                // and the change and active flags computed above.
                                newConfigs[5] = anims.createAnimatorSet(
                                    5,
                                    compInstance.right,
                                    newRight,
                                    value,
                                    leftChanged,
                                    leftFromEdge,
                                    widthActive,
                                    8,
                                    compInstance.left,
                                    newLeft
                                )
                            }
                        }
                        6 -> {
                            if (bottomChanged) {
                                newConfigs[6] = anims.createAnimatorSet(
                                    6,
                                    compInstance.bottom,
                                    newBottom,
                                    value,
                                    topChanged,
                                    topFromEdge,
                                    heightActive,
                                    7,
                                    compInstance.top,
                                    newTop
                                )
                            }
                        }
                        10, 7 -> {
                            // Keys 10 and 7 both follow top, and keys 9 and 8 both follow left.
                            // Each key present gets its own animator under its own key.
                            if (topChanged) newConfigs[key] =
                                anims.createAnimator(key, compInstance.top, newTop, value, true)
                        }
                        9, 8 -> {
                            if (leftChanged) newConfigs[key] =
                                anims.createAnimator(key, compInstance.left, newLeft, value, true)
                        }
                    }
                }


            // 将合并后的动画添加到当前动画集合中
            if (newConfigs.isNotEmpty()) {
                // putAll replaces any pending animator with the same key, so a new layout animator
                // for key 5 replaces an earlier pending one for 5.
                anims.configs.putAll(newConfigs)
            }

            // savedX and savedY take the new values even while the view still shows the kept old
            // ones.
            anims.savedX = newLeft
            anims.savedY = newTop
        }

        run {
            // This return and the one below leave applyViewProps itself. Since this is the last
            // step, nothing after them is skipped.
            val animsMgr = componentInstance.renderer ?: return
            val animsMap = animsMgr.configs

            // 检查是否有动画配置
            if (animsMap.isEmpty()) {
                return
            }

            for (mEntry in animsMap.entries.iterator()) {
                // A running animator for the same key is cancelled before its replacement starts,
                // so the old and new animators for one key do not run together.
                val mCurrentAnim = animsMgr.runningAnimators[mEntry.key]
                if (mCurrentAnim != null) {
                    mCurrentAnim.cancel()
                }

                // The clone loses every listener, including those of its child animations when it
                // is a set. It gets only CancelOnStartListener, no delay and a very long duration,
                // and it is started just before the real animator. The original keeps its own
                // listeners and timing.
                val cancelAnimator = mEntry.value.clone()
                cancelAnimator.setDuration(100000000L)
                cancelAnimator.startDelay = 0
                if (cancelAnimator is AnimatorSet) {
                    for (mChildAnimList in cancelAnimator.childAnimations.iterator()) {
                        mChildAnimList.removeAllListeners()
                    }
                }
                cancelAnimator.removeAllListeners()
                cancelAnimator.addListener(AnimationManager.CancelOnStartListener())
                cancelAnimator.start()
                mEntry.value.start()
                // 移动动画集合到运行中动画集合
                animsMgr.runningAnimators[mEntry.key] = mEntry.value
            }
            // Clearing configs after starting means each pending animator is started only once.
            // The next call builds a fresh set.
            animsMgr.configs.clear()
        }
    }

}
