package com.torveria.duapp.modules.du_yogalayout_common

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.github.ksoichiro.android.observablescrollview.ScrollUtils
import com.google.gson.internal.LinkedTreeMap
import com.torveria.duapp.common.component.module.ModuleAdapter
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.extension.addOnScrollListener
import com.torveria.duapp.common.extension.isEmptyValue
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_yogalayout_common.databinding.ActivityDslComponentBinding
import com.torveria.duapp.modules.du_yogalayout_common.view.component.DslComponentView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.IDslNavigateFunc
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DialogLeftClickListener
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DialogActionListenerA
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DialogRightClickListener
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DialogActionListenerB
import dsl.view.DslNodeBase.DslElement
import renderapi.RenderRepository
import app.display.StatusBarUtils

/**
 * Container page that renders a list of DSL-described components.
 */
@Route(path = "/financial_dsl/ContainerPage")
class DslComponent : BaseLeftBackActivity(), IDslNavigateFunc, DslViewCreator, DslModelListener {

    /**
     * Filled from the intent extra of the same name by the generated autowired class. It stays
     * null when the extra is absent.
     */
    @JvmField
    @Autowired
    var financeEntrance: String? = null

    /**
     * Passed to RenderRepository.fetchRenderData as the page key. It is filled from the intent
     * extras like financeEntrance.
     */
    @JvmField
    @Autowired
    var sourcePage: String? = null

    /** 滑动偏移量 */
    @JvmField var scrollOffset: Int = 0

    /**
     * Assigned only in createViewBinding, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDslComponentBinding

    private val adapter = NormalModuleAdapter(false, 0)

    /**
     * Its nodeCache is shared by bindModel and update, so both must go through this one builder.
     */
    private val parser by lazy {
        DslViewBuilder(this)
    }

    @JvmField val layoutManager = LinearLayoutManager(this)

    override fun getDslView(): DslModelListener {
        return this
    }

    override fun navigateTo(context: Context, naviga: Map<*, *>?, onComplete: (() -> DslModel?)?) {
        super<IDslNavigateFunc>.navigateTo(context, naviga, onComplete)
    }

    override fun bindDynamicData(dynamicDatas: Map<*, *>?) {
        showAlertDialog(this, dynamicDatas, null, null, null)
    }

    /**
     * Rebuilds every row from the model. Each row gets its own view tree and its own copy of the
     * cached node data, so later in-place edits to the cache don't reach rows already submitted.
     */
    override fun bindModel(model: DslModel?) {
        val list = parser.buildNodeList(model)
        val newList = ArrayList<DslElement>(list.size)
        list.forEach {
            val ty = it.tag
            // Cache lookup is by label. A node missing from the cache gives a row with null data.
            val it2 = parser.nodeCache[it.label]
            val data = it2?.data?.toMap()
            val view = DslViewCreator.DslLayoutBuilder.createViewTree(this, this, it.node, this)
            val path = it.path
            val key = it.key
            val label = it.label
            val text = it.text
            val it1 = DslElement(ty, label, text, path, data, it.node, view, key)
            newList.add(it1)
        }
        submitList(newList)
    }

    override fun createView(context: Context, node: VirtualTreeNode?, listener: DslModelListener?): View {
        return DslViewCreator.DslLayoutBuilder.createViewTree(this, context, node, listener)
    }

    /**
     * When map is null nothing is shown and null is returned.
     */
    override fun showAlertDialog(
        activity: FragmentActivity,
        map: Map<*, *>?,
        onLeftClick: ((Map<*, *>?) -> Unit)?,
        onRightClick: ((Map<*, *>?) -> Unit)?,
        onSingleClick: ((Map<*, *>?) -> Unit)?
    ): DuCommonDialog? {
        var dialog: DuCommonDialog? = null
        if (map != null) {
            val builder = DuCommonDialog.Builder()
            builder.imageUrl = map["imageUrl"].toSafeString()
            builder.title = map["title"].toSafeString()
            // A missing or non-Boolean value hides the close button.
            builder.isShowClose = (map["showClose"] as? Boolean) ?: false
            val content = map["content"]
            val subTitle = map["subTitle"]
            // Prefer the content text; fall back to the subtitle when it is empty
            if (!isEmptyValue(content)) {
                builder.content = content.toSafeString()
                builder.contentGravity = 3
            } else {
                builder.content = subTitle.toSafeString()
            }
            val leftTitle = map["leftBtnTitle"].toSafeString()
            val rightTitle = map["rightBtnTitle"].toSafeString()
            // Two buttons appear only when both titles are non-empty. With neither title the
            // dialog has no buttons.
            if (leftTitle.isNotEmpty() && rightTitle.isNotEmpty()) {
                builder.negativeStr = leftTitle
                builder.negativeListener = DialogLeftClickListener(map, this, activity, onLeftClick)
                builder.positiveStr = rightTitle
                builder.positiveListener = DialogRightClickListener(map, this, activity, onRightClick)
            } else if (leftTitle.isNotEmpty() || rightTitle.isNotEmpty()) {
                // Exactly one title is non-empty in this branch, so only one of the two blocks
                // below runs.
                if (leftTitle.isNotEmpty()) {
                    builder.completeStr = leftTitle
                    builder.completeListener = DialogActionListenerA(map, onSingleClick)
                }
                if (rightTitle.isNotEmpty()) {
                    builder.completeStr = rightTitle
                    builder.completeListener = DialogActionListenerB(map, onSingleClick)
                }
            }
            dialog = builder.build()
            dialog.show(activity.supportFragmentManager, null)
        }
        return dialog
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        toolbar?.setBackgroundColor(Color.TRANSPARENT)
        // Every DslElement row is a DslComponentView that calls back into this activity.
        adapter.delegate.registerView(
            DslElement::class.java, 1, null, -1, true, null, null, null, null
        ) { parent: ViewGroup -> DslComponentView(parent.context).apply { callback = this@DslComponent } }
        adapter.visibleEnabled = true
        adapter.setExposureHelper(DuExposureHelper(this))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Without an item animator, rows replaced by submitList swap without change animations.
        binding.recyclerView.itemAnimator = null
        // Reads the absolute scroll offset rather than the per-event delta.
        binding.recyclerView.addOnScrollListener { _, _, _ ->
            scrollOffset = binding.recyclerView.computeVerticalScrollOffset()
            updateTitleBarAlpha()
        }
    }

    /**
     * Alpha is offset over toolbar height. For example, an offset of 84 with a 168 px toolbar
     * gives 0.5: half-opaque white bars and a half-alpha black title.
     */
    fun updateTitleBarAlpha() {
        val height = toolbar?.height?.toFloat() ?: 0f
        val alpha = scrollOffset / height
        val backgroundColor = ScrollUtils.getColorWithAlpha(alpha, Color.WHITE)
        binding.overlayView.setBackgroundColor(backgroundColor)
        toolbar?.setBackgroundColor(backgroundColor)
        toolbar?.setTitleTextColor(ScrollUtils.getColorWithAlpha(alpha, Color.BLACK))
    }

    /**
     * The toolbar sits under a translucent status bar. proxyStatusBar is sized to the status bar
     * so updateTitleBarAlpha can tint both together.
     */
    override fun applyStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, toolbar)
        StatusBarUtils.setStatusBarDarkMode(this.window, true, true)
        StatusBarUtil.setHeightToStatusBar(binding.overlayView)
    }

    /**
     * Leaving the foreground triggers a fresh fetch of the page data.
     */
    override fun onLeaveForeground() {
        initView2()
    }

    override fun initView2() {
        // The loading indicator shows only while no rows are displayed yet.
        RenderRepository.fetchRenderData(sourcePage, object :
            LoadingRequestCallback<DslModel?>(this, adapter.itemCount == 0) {

            override fun onSuccess(s: DslModel?) {
                super.onSuccess(s)
                val list = parser.buildNodeList(s)
                // Rows are shown only when dynamicdatas is present and at least one node was
                // built; otherwise the empty placeholder is shown.
                if (s?.dynamicdatas != null && !list.isEmpty()) {
                    onLoadMore()
                    list.forEach {
                        it.view = DslViewCreator.DslLayoutBuilder.createViewTree(
                            this@DslComponent,
                            this@DslComponent,
                            it.node,
                            this@DslComponent
                        )
                    }
                    // Assigned directly without a diff, unlike submitList.
                    adapter.items = list
                    // navTitle must be a String; any other type clears the title.
                    toolbar?.setTitle(s?.dynamicdatas?.get("navTitle") as? String)
                } else {
                    binding.placeholderLayout.setEmptyContent(getStringRes(2131757005))
                    showEmpty()
                }
            }
        })
    }

    /**
     * Each entry key is matched against the text of a cached node, and the first match in cache
     * iteration order is used. Unmatched keys are ignored.
     */
    override fun update(entity: Map<*, *>?) {
        with(parser) {
            entity?.forEach {
                val key = it.key as? String
                val value = it.value as? Map<*, *>
                val item = nodeCache.filterValues {
                    it.text == key
                }.values.firstOrNull()
                @Suppress("UNCHECKED_CAST")
                val data: LinkedTreeMap<Any, Any?>? = item?.data as? LinkedTreeMap<Any, Any?>
                // Only keys that already exist in the cached node data are overwritten
                if (data != null && value != null) {
                    value.forEach { entry ->
                        val realKey = entry.key as? String
                        // Keys that are not already in the cached data are dropped, never added.
                        if (realKey != null && data.containsKey(realKey)) {
                            data[realKey] = entry.value
                        }
                    }
                }
            }
            // Rows are rebuilt with a fresh copy of the edited data. Reusing the old maps would
            // make areContentsTheSame report no change.
            val list = adapter.items.filterIsInstance<DslElement>()
            val listNew = list.mapTo(ArrayList<DslElement>(list.size)) {
                DslElement(
                    it.tag,
                    it.label,
                    it.text,
                    it.path,
                    parser.nodeCache[it.label]?.data?.toMap(),
                    it.node,
                    DslViewCreator.DslLayoutBuilder.createViewTree(
                        this@DslComponent,
                        this@DslComponent,
                        it.node,
                        this@DslComponent
                    ),
                    it.key
                )
            }
            submitList(listNew)
        }
    }

    private fun submitList(list: ArrayList<DslElement>) {
        // 比较逻辑主要依靠：比较标签是否相同
        ModuleAdapter.DiffUpdater.updateItemsAsLazyAndCommit(
            adapter,
            list,
            ItemDiffCallback(adapter.items, list)
        )
        // Posted so it runs in a later UI message, after the diff has been committed.
        binding.recyclerView.post(DslScrollRunnable(this, 0))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Built by hand. Each required child missing from the layout throws an NPE naming its id.
        // smartLayout is checked but not kept in the binding.
        val root = inflater.inflate(R.layout.activity_dsl_component, container, false)
        val placeholderLayout = ViewBindings.findChildViewById<PlaceholderLayout>(root, R.id.placeholderLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.placeholderLayout)))
        val proxyStatusBar = ViewBindings.findChildViewById<View>(root, R.id.proxyStatusBar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.proxyStatusBar)))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.recyclerView)))
        ViewBindings.findChildViewById<DuSmartLayout>(root, R.id.smartLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.smartLayout)))
        // The layout root must be a FrameLayout or this cast fails.
        binding = ActivityDslComponentBinding(root as FrameLayout, placeholderLayout, proxyStatusBar, recyclerView)
        return binding
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // Entry points for the lifecycle weaver, which wraps the real super calls with timing
        @JvmStatic
        fun callOnCreate(component: DslComponent, bundle: Bundle?) {
            // These wrappers let the weave class reach the super lifecycle calls, which Kotlin
            // only allows from inside this class.
            component.superOnCreate(bundle)
        }

        @JvmStatic
        fun callOnStart(component: DslComponent) {
            component.superOnStart()
        }

        @JvmStatic
        fun callOnResume(component: DslComponent) {
            component.superOnResume()
        }
    }

    /**
     * Rows count as the same when their labels match, and as unchanged when their data maps are
     * equal. Entries that are not DslElement compare as null, so two such entries match.
     */
    class ItemDiffCallback(
        private val oldItems: List<Any?>,
        private val newItems: List<Any?>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldItems[oldItemPosition] as? DslElement)?.label ==
                    (newItems[newItemPosition] as? DslElement)?.label
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = (oldItems[oldItemPosition] as? DslElement)?.data
            val new = (newItems[newItemPosition] as? DslElement)?.data
            return old == new
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle methods are routed through the weave, which times the super call and then
        // calls back through the companion.
        DslComponentBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onStart() {
        DslComponentBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    override fun onResume() {
        DslComponentBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }
}
