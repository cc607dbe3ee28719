/*
 * Maps module model classes to RecyclerView view types, and builds, sizes and binds the views for
 * a ModuleAdapter. Each registration through registerView (preceded by registerModelKeyGetter when
 * one class needs several views) gets the next index from viewTypeIndex. The type is recorded by
 * that index, by model class and by group type, and an optional ItemSpace goes into a grid-space
 * decoration created on first use. At bind time getViewTypeByPosition resolves an item's type,
 * createViewHolder builds and sizes its view, and bindView tags the view with its list and
 * in-group positions before updating it. Per-position caches of view type and group index are
 * handed to a data observer registered on the adapter, and the grid span lookup is computed once
 * and then reused.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.util.ArrayMap
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.TraceCompat
import androidx.recyclerview.widget.ModuleSpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import app.debug.EnvFlags
import app.log2.AppLogger
import com.torveria.duapp.common.exception.BaseAdapterDataException
import com.torveria.duapp.common.utils.AdapterExceptionHandler
import kotlin.jvm.internal.Ref
import java.lang.reflect.Constructor

/**
 * [ModuleAdapter] 的类型注册与分发
 * 1 按 Model 的 Class 注册对应的 View，也可通过 modelKeyGetter 区分同一 Class 的不同 View
 * 2 注册布局信息，支持 grid, spanCount, spanIndex 以及 space
 */
class ModuleAdapterDelegate(
    private val adapter: ModuleAdapter,
    @JvmField val dataSource: ModuleDataSource,
    private var viewTypeIndex: Int,
) {

    companion object {
        /** The cached one-Context constructor of a module view class (ClassViewFactory builds views with it). */
        fun getCachedViewConstructor(clazz: Class<*>): Constructor<*> = ViewConstructorCache.getCachedConstructor(clazz)

        /**
         * Shared by every delegate instance, so a view class's Context constructor is looked up
         * through reflection only once per process.
         */
        private val constructorCache = ArrayMap<ViewDataClassKey, Constructor<*>>()
        /**
         * checkRegister rejects any model class assignable to one of these types, so a String
         * fails through CharSequence and any List fails through Collection; null entries are
         * skipped.
         */
        private val illegalTypes = arrayOf(
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Short::class.javaPrimitiveType,
            Float::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            Byte::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Char::class.javaPrimitiveType,
            Int::class.java,
            Long::class.java,
            Short::class.java,
            Float::class.java,
            Double::class.java,
            Byte::class.java,
            Boolean::class.java,
            Char::class.java,
            CharSequence::class.java,
            Collection::class.java,
            Map::class.java
        )

        /**
         * 不指定宽高的注册
         */
        @JvmStatic
        fun <M, V> ModuleAdapterDelegate.registerWithDelegate(
            clazz: Class<M>,
            gridSize: Int = 1,
            groupType: String? = null,
            spanIndex: Int = -1,
            register: Boolean = true,
            modelKeyGetter: Any? = null,
            itemSpace: ItemSpace? = null,
            creator: (ViewGroup) -> V
        ) where V : View, V : ValueObserver<in M> {
            // Passes null width and height hints, so createViewHolder sizes these views from the
            // view itself or from its default layout params.
            registerView(
                clazz,
                gridSize,
                groupType,
                spanIndex,
                register,
                modelKeyGetter,
                null,
                null,
                itemSpace,
                creator
            )
        }

        @JvmStatic
        fun logMessage(delegate: ModuleAdapterDelegate, msg: String) {
            // The message is prefixed with this delegate's tag so warnings from different adapters
            // can be told apart.
            AppLogger.warnWithThrowable(delegate.getLogTag() + " " + msg, null)
        }
    }

    /**
     * Read once per delegate; it switches many lookup failures from logged fallbacks to thrown
     * exceptions.
     */
    private val debugMode = EnvFlags.isDebug
    private val logTag = ""
    /**
     * Once this is set, checkRegister (in debug) refuses any further registration.
     */
    var recyclerView: RecyclerView? = null
    var listener: ModuleItemCallback? = null
    /**
     * Filled by the first getGridSpanLookup call and returned unchanged afterwards, so types
     * registered later do not change the span count.
     */
    var gridSpanLookupCache: Pair<Int, ModuleSpanSizeLookup>? = null

    // viewType-ModuleItemType
    private val viewTypesByIndex = SparseArray<ModuleItemType<*>>()

    // Model Class 对应 viewType 或 modelKey 注册表
    private val modelKeyGetters = ArrayMap<Class<*>, ModuleType<*>>()

    // groupType-viewTypes
    private val viewTypesByKey = ArrayMap<String, Set<ModuleItemType<*>>>()
    /**
     * Holds (view type index, spanIndex) for each registration whose spanIndex is above zero.
     */
    val keySpanPairs = ArrayList<Pair<Int, Int>>()

    /**
     * Counts created views per view type index; it is updated only in debug mode.
     */
    private val createCounts: SparseIntArray = SparseIntArray()

    //  是否缓存spanIndex
    private val spanIndexCacheEnabled = true
    /**
     * Maps a list position to its index within its group, as computed by getPositionInKey;
     * countPrecedingItems also reads it to stop its backward walk early.
     */
    private val spanIndexCache = SparseIntArray()

    // 是否缓存组内位置
    private val spanCacheEnabled = true
    /**
     * Maps a list position to its resolved type, which spares repeated class and model-key lookups
     * during layout.
     */
    private val positionViewTypeCache = SparseArray<ModuleItemType<*>>()

    // 是否开启缓存
    private val viewTypeCacheEnabled = true
    /**
     * Created lazily by the first registerView call that passes an ItemSpace.
     */
    var gridSpaceDecoration: ModuleGridSpaceDelegateDecoration? = null

    // 一般不应该走到这
    val invalidReleaseType: ModuleItemType<ModuleInvalidReleaseModel> = run {
        val name = ModuleInvalidReleaseModel::class.java.name
        // Fallback type for release builds, used when a position has no item or no matching
        // registration.
        val type = ModuleItemType<ModuleInvalidReleaseModel>(ModuleInvalidReleaseModel::class.java, nextViewTypeIndex(), name) { parent: ViewGroup ->
            ModuleInvalidReleaseView(parent.context, null)
        }
        addKey(name, type)
        addViewType(type, null)
        type
    }

    /**
     * Fallback type for debug builds, used in the same cases as invalidReleaseType.
     */
    val invalidDebugType: ModuleItemType<ModuleInvalidDebugModel> = run {
        val name = ModuleInvalidDebugModel::class.java.name
        val type = ModuleItemType<ModuleInvalidDebugModel>(ModuleInvalidDebugModel::class.java, nextViewTypeIndex(), name) { parent: ViewGroup ->
            ModuleInvalidDebugView(parent.context, null)
        }
        addKey(name, type)
        addViewType(type, null)
        type
    }

    init {
        // Built-in model types are registered for every adapter, so a caller registering one of
        // these classes again fails the duplicate check in debug.
        registerView(ModuleEmptyModel::class.java, 1, null, -1, true, null, null, null, null) {
            MallEmptyView(it.context)
        }
        registerView(ModuleSpaceModel::class.java, 1, null, -1, true, null, null, null, null) {
            MallSpaceView(it.context)
        }
        registerView(ModuleDividerModel::class.java, 1, null, -1, true, null, null, null, null) {
            ModuleDividerView(it.context)
        }
        registerView(MallNoMoreTipModel::class.java, 1, null, -1, true, null, null, null, null) {
            MallNoMoreTipView(it.context)
        }
        registerView(ModuleSeparatorBarModel::class.java, 1, null, -1, true, null, null, null, null) {
            ModuleSeparatorBarView(it.context)
        }
        registerView(ModuleSeparatorBarWithImageModel::class.java, 1, null, -1, true, null, null, null, null) {
            ModuleSeparatorBarWithImageView(it.context)
        }
        registerView(ModuleEmptyContentModel::class.java, 1, null, -1, true, null, null, null, null) {
            ModuleEmptyContentView(it.context)
        }
        registerView(ModuleLoadingContentModel::class.java, 1, null, -1, true, null, null, null, null) {
            ModuleLoadingContentView(it.context)
        }
        registerView(ModuleGroupSectionModel::class.java, 1, null, -1, true, null, null, null, null) {
            ModuleGroupSectionView(it.context)
        }
        (adapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(
            ModuleCacheDataObserver(this, spanIndexCache, positionViewTypeCache)
        )
    }

    fun getLogTag(): String {
        return "ModuleAdapter $logTag "
    }

    private fun nextViewTypeIndex(): Int {
        // Post-increment hands out the current value, so indices rise by one per type, starting at
        // the constructor argument.
        return viewTypeIndex++
    }

    /**
     * Links a type to its model class in one of two ways. With a model key, the class must already
     * hold a ModuleTypeRegistry from registerModelKeyGetter, otherwise this throws in every build.
     * Without one, the class maps straight to the type; a repeated class throws only in debug and
     * is silently replaced in release.
     */
    private fun addViewType(viewType: ModuleItemType<*>, modelKeyGetter: Any? = null) {
        val viewTypeIndex = viewType.layoutId
        val clazz = viewType.itemClass
        if (modelKeyGetter != null) {
            modelKeyGetters[clazz].let {
                if (it is ModuleTypeRegistry<*>) {
                    it.viewTypes.put(viewTypeIndex, viewType)
                    it.typeIndex[modelKeyGetter] = viewTypeIndex
                } else {
                    throw IllegalStateException("${getLogTag()} must registerModelKeyGetter before(请先注册modelKey的生成器，以便查找具体类型), modeKey:$modelKeyGetter")
                }
            }
        } else {
            if (debugMode && modelKeyGetters[clazz] != null) {
                throw IllegalStateException("${getLogTag()} please not register $clazz repeat(请不要重复注册)")
            }
            modelKeyGetters[clazz] = viewType
        }
        viewTypesByIndex.put(viewTypeIndex, viewType)
        val span = viewType.spanIndex
        // Only positive spanIndex values are kept; the default of -1 adds nothing to keySpanPairs.
        if (span > 0) {
            keySpanPairs.add(Pair(viewTypeIndex, span))
        }
    }

    internal fun bindView(view: View, position: Int, data: Any) {
        try {
            // Views that cannot take data are left untouched, and this return comes before the
            // trace section opens, so no endSection is owed.
            if (view !is ValueObserver<*>) return
            TraceCompat.beginSection(getLogTag() + "#bindView#${view::class.java.simpleName}")
            val localDebug = debugMode
            val startTime = if (localDebug) SystemClock.elapsedRealtimeNanos() else 0L
            // The view carries both its adapter position and its index within its group, and
            // getPositionInKey returns -1 when the position has no place in that group.
            view.setTag(layoutPositionKey, position)
            val groupPosition =
                getPositionInKey(position, getViewTypeByPosition(position).groupType)
            view.setTag(groupPositionKey, groupPosition)
            if (view is ModuleReleasable) {
            }
            // Listeners see the view before the update and again after it, so onBindView can
            // prepare the view and onBindData can react to the bound data.
            listener?.onBindView(view, position, data)
            @Suppress("UNCHECKED_CAST")
            (view as ValueObserver<Any>).update(data)
            listener?.onBindData(view, position, data)
            if (localDebug) {
                val consumed = SystemClock.elapsedRealtimeNanos() - startTime
                view.getLayoutPosition()
                NumberStats.formatNanos(consumed)
            }
            TraceCompat.endSection()
        } catch (throwable: Throwable) {
            TraceCompat.endSection()
            view.apply { visibility = View.GONE }
            AdapterExceptionHandler.onException?.invoke(BaseAdapterDataException(throwable, data))
        }
    }

    /**
     * Every check here runs only in debug builds; release builds accept any class and any
     * registration timing.
     */
    private fun checkRegister(clazz: Class<*>) {
        if (!debugMode) return
        var legal = true
        for (illegalType in illegalTypes) {
            if (illegalType != null && illegalType.isAssignableFrom(clazz)) {
                legal = false
                break
            }
        }
        // 数组同样不合法
        if (legal && clazz.isArray) {
            legal = false
        }
        if (!legal) {
            throw IllegalStateException("${getLogTag()} register class $clazz not illegal, must not Primitive, Collection, Map (注册类型不合法，不允许为基本类型，String, Collection, Map)")
        }
        if (recyclerView != null) {
            throw IllegalStateException("${getLogTag()} register must before to attach RecyclerView (请在设置给RecyclerView之前注册组件)")
        }
    }

    /**
     * 创建View， clazz 必须包含Context 单参数的构造函数
     */
    internal fun <V : View> createView(clazz: Class<V>, parent: ViewGroup): View {
        // getConstructor finds only a public constructor taking exactly one Context; when none
        // exists, the exception is caught below.
        return try {
            val constructor = ViewConstructorCache.getCachedConstructor(clazz)
            constructor.newInstance(parent.context) as View
        } catch (e: Exception) {
            // Debug builds throw at once; release builds log the error and return an empty View so
            // the list keeps working.
            if (debugMode) {
                throw IllegalStateException("${getLogTag()} createView Error can not create View clazz:$clazz")
            } else {
                val msg = "${getLogTag()} createView Error"
                AppLogger.errorWithThrowable("${getLogTag()} $msg", e)
                View(parent.context)
            }
        }
    }

    internal fun createViewHolder(parent: ViewGroup, viewTypeIndex: Int): View {
        TraceCompat.beginSection(getLogTag() + "#createView#viewType#${viewTypeIndex}")
        val localDebug = debugMode
        val startTime = if (localDebug) SystemClock.elapsedRealtimeNanos() else 0L
        // An unknown index yields an empty View in release builds; in debug builds
        // getViewTypeByIndex has already thrown.
        val type = getViewTypeByIndex(viewTypeIndex) ?: run {
            TraceCompat.endSection()
            return View(parent.context)
        }
        val view = type.viewFactory.invoke(parent)
        val height = type.heightHint
        val width = type.widthHint
        var layoutParams: LayoutParams? = null
        // Sizing is decided in order of priority: the registered hints, then AbsModuleView's size,
        // then SizeObserver's size, then the view's own params. With widthHint null and heightHint
        // 200, the view gets LayoutParams(MATCH_PARENT, 200).
        if (width != null || height != null) {
            layoutParams = LayoutParams(width ?: MATCH_PARENT, height ?: WRAP_CONTENT)
            view.layoutParams = layoutParams
        }
        if (layoutParams == null && view is AbsModuleView<*>) {
            view.getWidthHeight()?.apply {
                layoutParams = LayoutParams(first.toInt(), second.toInt())
                view.layoutParams = layoutParams
            }
        }
        if (layoutParams == null && view is SizeObserver<*>) {
            view.getWidthHeight()?.apply {
                layoutParams = LayoutParams(first.toInt(), second.toInt())
                view.layoutParams = layoutParams
            }
        }
        // No size was found, so existing params are converted to RecyclerView.LayoutParams, and a
        // view without params gets MATCH_PARENT by WRAP_CONTENT.
        if (layoutParams == null) {
            layoutParams = (view.layoutParams ?: LayoutParams(MATCH_PARENT, WRAP_CONTENT)).run {
                when (this) {
                    is LayoutParams -> {
                        this
                    }
                    is ViewGroup.MarginLayoutParams -> LayoutParams(this)
                    else -> LayoutParams(this)
                }
            }
            view.layoutParams = layoutParams
        }
        listener?.onCreateView(parent, view, viewTypeIndex)
        if (localDebug) {
            val consumed = SystemClock.elapsedRealtimeNanos() - startTime
            // SparseIntArray.get returns 0 for an index not yet stored, so the first view created
            // for a type counts as 1.
            createCounts.put(viewTypeIndex, createCounts.get(viewTypeIndex) + 1)
            NumberStats.formatNanos(consumed)
        }
        TraceCompat.endSection()
        return view
    }

    /**
     * Returns -1 when the key is unknown, the position lies outside the data, or the item at that
     * position does not belong to the key's types; otherwise it returns the number of earlier
     * items of those types in the same section.
     */
    fun getPositionInKey(position: Int, key: String): Int {
        val types = viewTypesByKey[key] ?: return -1
        var groupCount = -1
        if (position in 0 until dataSource.getCount()
            && types.contains(getViewTypeByPosition(position))
        ) {
            if (!spanCacheEnabled) {
                groupCount = countPrecedingItems(types, position)
            } else {
                // -1 marks a position with no cached value; a computed index is stored so later
                // binds of the same position skip the backward walk.
                groupCount = spanIndexCache.get(position, -1)
                if (groupCount < 0) {
                    groupCount = countPrecedingItems(types, position)
                    spanIndexCache.put(position, groupCount)
                }
            }
        }
        return groupCount
    }

    /**
     * Walks backward from position - 1 and stops at a ModuleGroupSectionModel item, so counts
     * restart after every section header. With a header at 0 and group items at 1 and 2, and
     * position 2 cached as 1, position 3 counts item 2 and adds its cached 1, giving 2.
     */
    private fun countPrecedingItems(types: Set<ModuleItemType<*>>, position: Int): Int {
        if (position == 0) return 0
        var i = position - 1
        var count = 0
        while (i > -1) {
            if (dataSource.getItem(i) is ModuleGroupSectionModel) break
            if (types.contains(getViewTypeByPosition(i))) {
                count++
                if (spanCacheEnabled) {
                    var groupCount = spanIndexCache.get(i, -1)
                    if (groupCount >= 0) {
                        // 那么这个前面的数量=周边的个数加上这个的个数
                        count += groupCount
                        // The cached count already includes every group item before i, so the walk
                        // can stop here.
                        break
                    }
                }
            }
            i--
        }
        return count
    }

    /**
     * 返回 spanCount 与对应的 SpanSizeLookup
     */
    fun getGridSpanLookup(): Pair<Int, ModuleSpanSizeLookup> {
        var pair = gridSpanLookupCache
        if (pair != null) {
            return pair
        }
        // 计算各 spanCount 的公倍数
        val lcm = Ref.IntRef().apply { element = 1 }
        // Builds the span count by multiplying the running value by each spanCount that does not
        // already divide it. Spans 1, 2 and 3 give 1, then 2, then 6.
        viewTypesByIndex.apply {
            for (i in 0 until this.size()) {
                val key = keyAt(i)
                val span = valueAt(i).spanCount
                if (span > 0 && lcm.element % span != 0) {
                    lcm.element *= span
                }
            }
        }
        // Each item takes the span count divided by its own spanCount, so with a span count of 6 a
        // type with spanCount 3 takes 2 columns and one with spanCount 2 takes 3.
        val spanSizeLookup = object : ModuleSpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With a span count of 1, every item takes a full row.
                if (lcm.element == 1) return 1
                val viewType = getViewTypeByPosition(position) ?: return 1
                val span = viewType.spanCount
                // A type registered with spanCount 0 takes no span.
                return if (span == 0) 0 else lcm.element / span
            }
        }
        // Both span caches on the lookup follow the single spanIndexCacheEnabled flag.
        spanSizeLookup.setSpanGroupIndexCacheEnabled(spanIndexCacheEnabled)
        spanSizeLookup.setSpanIndexCacheEnabled(spanIndexCacheEnabled)
        pair = Pair(lcm.element, spanSizeLookup)
        gridSpanLookupCache = pair
        return pair
    }

    fun countItemsForKey(key: String): Int {
        val types = viewTypesByKey[key].orEmpty()
        if (types.isEmpty()) return 0
        // Resolves a type for every position in the data source, so the cost grows with the length
        // of the list.
        return (0 until dataSource.getCount()).count { types.contains(getViewTypeByPosition(it)) }
    }

    fun getClassesForKey(key: String): List<Class<*>> {
        return viewTypesByKey[key]?.map { it.itemClass } ?: emptyList()
    }

    /**
     * Debug builds throw on an unknown index; release builds report the error and return null.
     */
    fun getViewTypeByIndex(index: Int): ModuleItemType<*>? {
        val type = viewTypesByIndex.get(index)
        if (type == null && debugMode) {
            throw IllegalStateException("${getLogTag()} can not found viewType: viewType:$index")
        }
        if (type == null) reportError(
            "${getLogTag()} getViewTypeByIndex is null, viewTypeIndex:$index"
        )
        return type
    }

    fun getViewTypeByPosition(position: Int): ModuleItemType<*> {
        // The position caches are unsynchronized SparseArrays, so debug builds require calls from
        // the main thread.
        if (debugMode && Looper.getMainLooper().thread != Thread.currentThread()) {
            throw IllegalStateException("Expected to run on UI thread!")
        }
        if (viewTypeCacheEnabled) {
            val viewType = positionViewTypeCache.get(position)
            if (viewType != null) return viewType
        }
        val item = dataSource.getItem(position)
        // When no item is found, a fallback type is returned without being cached, so the position
        // is looked up again on the next call.
        if (item == null) {
            return if (debugMode) {
                AppLogger.errorWithThrowable(
                    "",
                    IllegalArgumentException(getLogTag() + " getViewTypeByPosition getItem is null for position: $position, adapter count: ${dataSource.getCount()}")
                )
                invalidDebugType
            } else {
                reportError(
                    getLogTag() + " getViewTypeByPosition getItem is null for position: $position, adapter count: ${dataSource.getCount()}"
                )
                invalidReleaseType
            }
        }

        val clazz = item.javaClass
        // The lookup uses the item's exact runtime class, so a subclass does not match a
        // registration made for its parent class.
        var registry = modelKeyGetters[clazz]
        val matchedType = when {
            // 单一匹配
            registry is ModuleItemType<*> -> registry
            // 复杂匹配
            registry is ModuleTypeRegistry<*> -> {
                registry as ModuleTypeRegistry<Any>
                // The registry's key function picks the key, which maps to a view type index and
                // then to the type registered under that index.
                val key = registry.keySelector(item)
                val keyIndex = registry.typeIndex[key]
                // A key with no registered view gets the fallback type, and that result is cached
                // for the position.
                if (keyIndex == null) {
                    // 未注册的 modelKey 不打日志，直接使用兜底类型
                    val fallback = if (debugMode) {
                        invalidDebugType
                    } else {
                        invalidReleaseType
                    }
                    if (viewTypeCacheEnabled) {
                        positionViewTypeCache.put(position, fallback)
                    }
                    return fallback
                } else {
                    registry.viewTypes[keyIndex]
                }
            }
            else -> null
        }
        val type = when {
            matchedType != null -> {
                matchedType
            }
            debugMode -> {
                AppLogger.errorWithThrowable(
                    "",
                    IllegalArgumentException(getLogTag() + " getItemViewType can not found view type for " + item.javaClass.name + " model: " + item + ", please check you register the Model")
                )
                invalidDebugType
            }
            else -> {
                reportError(
                    getLogTag() + " getItemViewType can not found view type for " + item.javaClass.name + " model: " + item + ", please check you register the Model"
                )
                invalidReleaseType
            }
        }
        if (viewTypeCacheEnabled) {
            positionViewTypeCache.put(position, type)
        }
        return type
    }

    /**
     * Registers the view for model class [M] given as the type argument
     * (delegate.registerItem<Model> { parent -> view }); the other arguments are registerView's.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> registerItem(
        clazz: Class<M> = M::class.java,
        gridSize: Int = 1,
        groupType: String? = null,
        spanIndex: Int = -1,
        register: Boolean = true,
        modelKeyGetter: Any? = null,
        widthHint: Int? = null,
        heightHint: Int? = null,
        itemSpace: ItemSpace? = null,
        noinline creator: (ViewGroup) -> ValueObserver<in M>
    ) {
        // The creator's views are Views as well; registerView only hands them to RecyclerView.
        registerView<M, Nothing>(clazz, gridSize, groupType, spanIndex, register, modelKeyGetter,
            widthHint, heightHint, itemSpace, creator as (ViewGroup) -> Nothing)
    }

    /**
     * Does nothing when register is false. Otherwise the group type defaults to the class name,
     * followed by the model key and an underscore when a key is given, so class com.x.Foo with key
     * a joins group com.x.Fooa_. All registrations sharing a group type are counted together by
     * getPositionInKey and countItemsForKey.
     */
    fun <M, V> registerView(
        clazz: Class<M>,
        gridSize: Int = 1,
        groupType: String? = null,
        spanIndex: Int = -1,
        register: Boolean = true,
        modelKeyGetter: Any? = null,
        widthHint: Int? = null,
        heightHint: Int? = null,
        itemSpace: ItemSpace? = null,
        creator: (ViewGroup) -> V
    ) where V : View, V : ValueObserver<in M> {
        if (!register) return
        checkRegister(clazz)
        val finalGroupType = groupType ?: clazz.name + if (modelKeyGetter != null) "${modelKeyGetter}_" else ""
        val newTypeIndex = nextViewTypeIndex()
        val type = ModuleItemType(
            clazz,
            newTypeIndex,
            finalGroupType,
            gridSize,
            spanIndex,
            widthHint,
            heightHint
        ) { creator.invoke(it) }

        // 保存关联
        addKey(finalGroupType, type)
        // With a model key, registerModelKeyGetter must already have run for clazz, or this call
        // throws.
        addViewType(type, modelKeyGetter)
        // 需要添加的间隙
        if (itemSpace != null) {
            var decoration = gridSpaceDecoration
            if (decoration == null) {
                decoration = ModuleGridSpaceDelegateDecoration(adapter)
                gridSpaceDecoration = decoration
            }
            val typeToSpaceMap = decoration.entries
            var entry = typeToSpaceMap[finalGroupType]
            // An earlier entry for the same group must have the same gridSize and itemSpace. Debug
            // builds throw on a mismatch; release builds keep the earlier entry and return.
            if (entry != null) {
                val preSpan = entry.spanCount
                val preSpace = entry.space
                if (debugMode && (preSpan != gridSize || preSpace != itemSpace)) {
                    throw IllegalStateException("同类型groupType:${finalGroupType}注册的View的gridSize或则itemSpace不同，请检查, gridSize:$gridSize, pre gridSize:$preSpan, itemSpace:$itemSpace, pre itemSpace:$preSpace")
                }
                if (preSpan != gridSize || preSpace != itemSpace) {
                    return
                }
            }
            // The third value is the horizontal space per column: twice the edge space plus one
            // gap between each pair of columns, divided by gridSize. With edgeH 10, spaceH 8 and
            // gridSize 3, it is (20 + 16) / 3 = 12.0.
            entry = ModuleGridSpaceDelegateDecoration.GridSpaceEntry(
                gridSize,
                itemSpace,
                (2 * itemSpace.edgeH + itemSpace.spaceH * (gridSize - 1)) * 1.0f / gridSize
            )
            typeToSpaceMap[finalGroupType] = entry
        }
    }

    private fun addKey(groupType: String, type: ModuleItemType<*>) {
        val types = viewTypesByKey[groupType]
        if (types == null) {
            viewTypesByKey[groupType] = setOf(type)
        } else {
            // Adding to a read-only set makes a new set holding both, so a type registered under
            // an existing group type joins that group.
            viewTypesByKey[groupType] = types + type
        }
    }

    /**
     * Must run before any registerView call that passes a model key for clazz. It throws if clazz
     * already has a registration, whether a plain view or another key getter.
     */
    fun <T> registerModelKeyGetter(clazz: Class<T>, modelKey: (T) -> Any) {
        if (modelKeyGetters[clazz] != null) {
            throw IllegalStateException("please not repeat registerModelKeyGetter for clazz:$clazz (请不要重复注册)")
        }
        modelKeyGetters[clazz] = ModuleTypeRegistry<T>(modelKey)
    }

    private object ViewConstructorCache {
        fun getCachedConstructor(clazz: Class<*>): Constructor<*> {
            // The second key field is always null here, so entries are keyed by the view class
            // alone.
            val viewDataClassKey = ViewDataClassKey(
                clazz,
                null
            )
            var constructor = constructorCache[viewDataClassKey]
            if (constructor == null) {
                constructor = clazz.getConstructor(Context::class.java)
                constructorCache[viewDataClassKey] = constructor
            }
            return constructor
        }
    }
}
