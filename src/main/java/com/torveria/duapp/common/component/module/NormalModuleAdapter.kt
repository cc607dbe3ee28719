/*
 * Serves a mutable list of mixed item objects to a RecyclerView, while a ModuleAdapterDelegate
 * handles type registration, view creation, binding and grid spans, reading items through an
 * anonymous data source. Contents change through setItems or updateItems (diffed on a non-empty
 * list), appendItems, replaceItems and clearItems. Attaching hands the RecyclerView to the
 * delegate and binds the exposure helper, whose visible positions reach item views implementing
 * ModuleDataListener while visibleEnabled is true; detaching undoes these links.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torveria.duapp.common.exposure.DuExposureHelper

/**
 *组件列表适配器
 *
 *1) 支持局部刷新
 *2) 支持列表需要绑定新的数据结构或重置数据, 使用[replaceItems], [appendItems], [clearItems]
 */
open class NormalModuleAdapter(private val useDiff: Boolean = false,
                     protected val columnCount: Int = 0)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ModuleAdapter {

  /**
   * Backing store that every mutation edits in place; items returns this same object, so an
   * RvDiffCallback built on items reads it live.
   */
  private val itemStore: MutableList<Any> = mutableListOf()

  /**
   * The current contents; assigning a list replaces them through [setItems].
   */
  @get:JvmName("itemList")
  @set:JvmName("assignItems")
  var items: List<Any>
    get() = itemStore
    set(value) = setItems(value)

  /**
   * Reads items only when asked, so the data source always sees the current store; columnCount is
   * passed on to the delegate.
   */
  private val moduleDelegate = ModuleAdapterDelegate(this,
    object : ModuleDataSource {

      override fun getCount(): Int {
        return items.size
      }

      override fun getItem(position: Int): Any? {
        return items.getOrNull(position)
      }
    }, columnCount)

  /**
   * Gates the visible-position callback; while false, the default, exposure reports never reach
   * item views.
   */
  @JvmField var visibleEnabled = false

  override fun findClasses(key: String): List<Class<*>> {
    return getDelegate().getClassesForKey(key)
  }

  /**
   * Diffs whenever the store is non-empty, regardless of useDiff, and computes the diff before
   * replacing the store because the default RvDiffCallback reads it live. Updates go to callback
   * when given, and then this adapter is not notified directly unless callback does it, as
   * UpdateCallback does. On an empty store, differing data causes one notifyDataSetChanged.
   */
  fun updateItems(data: List<Any>,
                           diffCallback: DiffUtil.Callback?, callback: ListUpdateCallback?) {
    if (items.size > 0) {
      val diffResult =
        DiffUtil.calculateDiff((diffCallback ?: RvDiffCallback(items, data)))
      itemStore.clear()
      itemStore.addAll(data)
      if (callback != null) {
        diffResult.dispatchUpdatesTo(callback)
      } else {
        diffResult.dispatchUpdatesTo(this)
      }
    } else if (data != items) {
      itemStore.clear()
      itemStore.addAll(data)
      notifyDataSetChanged()
    }
  }
  var recyclerView: RecyclerView? = null
  var exposureHelper: DuExposureHelper? = null
    private set

  override fun getSpanSize(position: Int): Int {
    val pair = getDelegate().getGridSpanLookup()
    return pair.second.getCachedSpanIndex(position, pair.first)
  }

  /**
   * Example: with three items, positions 0 to 2 are in range and -1 or 3 are not; an empty list
   * rejects every position.
   */
  fun isOutOfRange(position: Int): Boolean {
    return (items.isEmpty() ||
        position < 0 ||
        position >= items.size)
  }

  override fun findPositionInType(position: Int, key: String): Int {
    return getDelegate().getPositionInKey(position, key)
  }

  /**
   * The non-null payload marks a partial change, so the default item animator can rebind the
   * existing holder instead of cross-fading a new one.
   */
  override fun refreshItem(position: Int) {
    if (isOutOfRange(position)) {
      return
    }
    notifyItemChanged(position, "")
  }

  /**
   * Open so a subclass can supply another delegate; every adapter path calls this instead of
   * reading moduleDelegate.
   */
  open fun getDelegate() = moduleDelegate

  /**
   * The delegate as callers read it (adapter.delegate.registerView(...)); the same object as
   * getDelegate().
   */
  val delegate: ModuleAdapterDelegate
    @JvmName("moduleDelegate") get() = getDelegate()

  final override fun <V, M> registerItem(clazz: Class<M>,
                                         @LayoutRes layout: Int,
                                         key: String?,
                                         spanSize: Int,
                                         isFullSpan: Boolean,
                                         innerSpaceModel: Any?,
                                         itemSpace: ItemSpace?,
                                         ctor: (ViewGroup) -> V)
      where V : View, V : ValueObserver<in M> {
    getDelegate().registerView(clazz,
      layout, key, spanSize, isFullSpan, innerSpaceModel, null, null, itemSpace, ctor)
  }

  /**
   * Registers [clazz] with a view made by reflection from [viewClass], whose constructor takes
   * only a Context.
   */
  fun <M, V> register(clazz: Class<M>, viewClass: Class<V>) where V : View, V : ValueObserver<in M> {
    registerItem(clazz) { parent ->
      @Suppress("UNCHECKED_CAST")
      getDelegate().createView(viewClass, parent) as V
    }
  }

  /**
   * Returns the same live list as items; the property accessors are renamed itemList and
   * assignItems on the JVM so they do not clash with getItems and setItems.
   */
  fun getItems(): List<Any> {
    return items
  }

  override fun getItem(position: Int): Any? {
    return items.getOrNull(position)
  }

  fun createLayoutManager(context: Context): GridLayoutManager {
    val spanCountInfo = getDelegate().getGridSpanLookup()
    val manager = GridLayoutManager(context, spanCountInfo.first)
    manager.orientation = RecyclerView.VERTICAL
    manager.spanSizeLookup = spanCountInfo.second
    return manager
  }


  /**
   * The decoration is removed before being added so that a second attach does not stack a copy.
   * The exposure hookup repeats the one in setExposureHelper, so the callback gets installed
   * whichever of the two calls comes first.
   */
  final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    val delegate = getDelegate()
    delegate.recyclerView = recyclerView
    delegate.gridSpaceDecoration?.let {
      recyclerView.removeItemDecoration(it)
      recyclerView.addItemDecoration(it)
    }
    getDelegate().keySpanPairs.forEach { pair ->
      recyclerView.recycledViewPool.setMaxRecycledViews(pair.first, pair.second)
    }
    this.recyclerView = recyclerView
    exposureHelper?.let { helper ->
      helper.bindRecyclerView(recyclerView)
      // Reports only in-range positions that currently have a laid-out MCommonViewHolder; an
      // exception is printed and not rethrown, but the rest of that batch is skipped.
      helper.onVisibleList = listener@{ visibleList ->
        try {
          if (!visibleEnabled)
            return@listener
          visibleList.forEach { i ->
            if (isOutOfRange(i))
              return@forEach
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is MCommonViewHolder) {
              val data = items[i]
              val view = holder.itemView
              if (view is ModuleDataListener) {
                view.onVisible(i, data)
              }
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }

  }

  /**
   * Every holder comes from onCreateViewHolder, which always builds MCommonViewHolder, so this
   * cast holds for the adapter's own holders.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    onBindViewHolder(holder as MCommonViewHolder, position)
  }

  open fun onBindViewHolder(holder: MCommonViewHolder, position: Int) {
    val data = items.getOrNull(position) ?: return
    getDelegate().bindView(holder.itemView, position, data)
  }


  /**
   * viewType is the layout id from getItemViewType; the tag ties the view to this adapter, its
   * holder, the delegate and that type.
   */
  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = getDelegate().createViewHolder(parent, viewType)
    val holder = MCommonViewHolder(view)
    view.setTag(holderTagKey,
      ItemPositionHelper(this, holder,
        holder.itemView, getDelegate(), viewType))
    return holder
  }

  override fun getItemCount(): Int {
    return items.size
  }

  final override fun getHeaderCount(): Int {
    return 0
  }


  /**
   * The decoration is removed through the delegate's stored RecyclerView before that reference is
   * cleared.
   */
  final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    val delegate = getDelegate()
    delegate.gridSpaceDecoration?.let {
      delegate.recyclerView?.removeItemDecoration(it)
    }
    delegate.recyclerView = null
    this.recyclerView = null
    exposureHelper?.release(recyclerView)
  }

  final override fun getItemViewType(position: Int): Int {
    return getDelegate().getViewTypeByPosition(position).layoutId
  }

  final override fun getSpanCount(): Int {
    return getDelegate().getGridSpanLookup().first
  }

  override fun getItemTypeName(position: Int): String {
    return getDelegate().getViewTypeByPosition(position).groupType
  }

  final override fun findTypeIndex(typeName: String): Int {
    return getDelegate().countItemsForKey(typeName)
  }

  fun isItemsEmpty(): Boolean {
    return items.isEmpty()
  }

  /**
   * Diffs only when useDiff is set and the store is non-empty, computing the diff before clearing
   * the store. Otherwise it refreshes only when the lists differ element by element, so setting
   * [a, b] over [a, b] sends nothing.
   */
  fun setItems(newItems: List<Any>) {
    if (useDiff && items.size > 0) {
      val diffResult =
        DiffUtil.calculateDiff(RvDiffCallback(items, newItems))
      itemStore.clear()
      itemStore.addAll(newItems)
      diffResult.dispatchUpdatesTo(this)
    } else if (newItems != items) {
      itemStore.clear()
      itemStore.addAll(newItems)
      notifyDataSetChanged()
    }
  }

  /**
   * An empty store goes through setItems; otherwise only the new range is announced, so five items
   * plus three new ones notify insertion at 5 with count 3.
   */
  fun appendItems(newItems: List<Any>) {
    if (items.isEmpty()) {
      setItems(newItems)
      return
    }
    if (newItems.isNotEmpty()) {
      val size = items.size
      itemStore.addAll(newItems)
      notifyItemRangeInserted(size, newItems.size)
    }
  }

  fun replaceItems(newItems: List<Any>) {
    if (newItems != items) {
      itemStore.clear()
      itemStore.addAll(newItems)
      notifyDataSetChanged()
    }
  }

  fun clearItems() {
    itemStore.clear()
    notifyDataSetChanged()
  }

  /** The delegate tells [callback] of each view it creates and of each bind, before and after the data. */
  fun setModuleCallback(callback: ModuleItemCallback?) {
    getDelegate().listener = callback
  }

  /**
   * An equal helper is a no-op; the old one is released against a RecyclerView that may be null,
   * and when not attached, binding waits for onAttachedToRecyclerView.
   */
  fun setExposureHelper(exposureHelper: DuExposureHelper) {
    if (this.exposureHelper == exposureHelper)
      return
    this.exposureHelper?.release(recyclerView)
    this.exposureHelper = exposureHelper
    recyclerView?.let { recyclerView ->
      exposureHelper.bindRecyclerView(recyclerView)
      exposureHelper.onVisibleList = listener@{ visibleList ->
        try {
          if (!visibleEnabled)
            return@listener
          visibleList.forEach { i ->
            if (isOutOfRange(i))
              return@forEach
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is MCommonViewHolder) {
              val data = items[i]
              val view = holder.itemView
              if (view is ModuleDataListener) {
                view.onVisible(i, data)
              }
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  class MCommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  }

  final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    holder as MCommonViewHolder
    super.onViewAttachedToWindow(holder)
    val delegate = getDelegate()
    val layoutParams = holder.itemView.layoutParams
    // 瀑布流布局下按类型设置整行显示
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams &&
      delegate.getViewTypeByPosition(holder.layoutPosition).spanCount == 1) {
      layoutParams.isFullSpan = true
    }
  }

  final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    holder as MCommonViewHolder
    super.onViewRecycled(holder)
    val view = holder.itemView
    if (view is ModuleViewRecycleListener) {
      view.onViewRecycled()
    }
  }

}
