/*
 * Shows a dialog about merging deliveries, filled from a CheckMergeDeliveOrderModel read from the
 * fragment arguments under "extra_merge_data". It shows a title, optional tips text, a pickup-time
 * line with its value highlighted, and a list of products. createCustomContent inflates the
 * layout, adds it to the container and stores the binding. setupContent then fills that binding,
 * so it can only run after createCustomContent has set it. Each lifecycle override runs through a
 * _boostWeave function, which times the matching callSuper* method and reports the start and end
 * times to UIComponentDispatcher.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.seller_order.module.databinding.DialogAppointMergeViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.MergeProductModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointMergeProductView
import app.display.ScreenUtils
import boost.UIComponentDispatcher

class AppointMergeDialog : AsBaseBottomDialog() {
    /**
     * Read lazily on first use, then kept. It is null when there are no arguments or nothing is
     * stored under the key. Every later use falls back with orEmpty, so a missing model gives an
     * empty title, empty pickup text and an empty list.
     */
    private val mergeModel : CheckMergeDeliveOrderModel? by lazy {
        arguments?.getParcelable("extra_merge_data")
    }
    private val productAdapter by lazy {
        DuModuleAdapter()
    }
    /**
     * Assigned only in createCustomContent, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAppointMergeViewBinding
    /**
     * These are set by the host. If a callback is left null, clicking that button only dismisses
     * the dialog.
     */
    var onNegativeClick: (() -> Unit)? = null
    var onPositiveClick: (() -> Unit)? = null

    override fun isMergeCancelDialog(): Boolean = true

    /**
     * The dialog is dismissed first, so the callback runs after dismissal has been requested; this
     * handler invokes onNegativeClick.
     */
    override fun onConfirmClick() {
        dismiss()
        onNegativeClick?.invoke()
    }

    /**
     * This handler follows the same dismiss-then-callback order but invokes onPositiveClick.
     */
    override fun onCancelClick() {
        dismiss()
        onPositiveClick?.invoke()
    }

    /**
     * The view is inflated without attaching and then added by hand, and binding is bound to that
     * same view. The container!! assertion throws NullPointerException if the base class passes no
     * container.
     */
    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(R.layout.dialog_appoint_merge_view, container, false)
        container!!.addView(view)
        binding = DialogAppointMergeViewBinding.bind(view)
        return binding
    }

    override fun setupContent() {
        // A missing model or missing title gives an empty title rather than null.
        setTitleText(mergeModel?.title.orEmpty())
        setNegativeButtonText("不合并")
        setPositiveButtonText("确认合并")
        val mergeTips = mergeModel?.mergeTips
        // When tips exist, they are rendered with their own hyperlink ranges and shown. Otherwise
        // tvDesc is set to GONE, so it takes no space.
        mergeTips?.let {
            TextHyperlinkHelper.render(binding.tvDesc, it.content, it.hyperlinkList)
            binding.tvDesc.visibility = View.VISIBLE
        } ?: run {
            binding.tvDesc.visibility = View.GONE
        }

        // The label and value are joined into one string, and the model takes the label length and
        // the value length. For example, a 6-char label and a 5-char value give 11 chars of text
        // and TextHyperlinkModel(6, 5).
        val secondContent = (mergeModel?.pickupTimeText.orEmpty()) + (mergeModel?.pickupTimeValue.orEmpty())
        val model = TextHyperlinkModel(
            mergeModel?.pickupTimeText.orEmpty().length,
            mergeModel?.pickupTimeValue.orEmpty().length
        )
        TextHyperlinkHelper.render(binding.tvMergeTime, secondContent, listOf(model))

        // Each MergeProductModel row gets an AppointMergeProductView, and every row view is told
        // the total product count.
        productAdapter.delegate.registerView(MergeProductModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointMergeProductView(parent.context, null, 0, mergeModel?.productList.orEmpty().size)
        }
        binding.rvProduct.adapter = productAdapter
        // Spacing depends on the product count: 0 to 2 products give 16dp, and 3 or more give
        // 12dp. For example, 2 products give 16 and 3 give 12.
        val space = if (mergeModel?.productList.orEmpty().size < 3) {
            ScreenUtils.dpToPx(16)
        } else {
            ScreenUtils.dpToPx(12)
        }
        binding.rvProduct.addItemDecoration(DuLinearDividerDecoration(
            binding.rvProduct.context, 1, -1, space, android.graphics.Point(0, 0), false, false
        ))
        // The items are set last, after the adapter and the decoration are attached to rvProduct.
        productAdapter.setItems(mergeModel?.productList.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The call goes to the weave function, which calls back into callSuperOnCreate, so the
        // base onCreate still runs once.
        _boostWeave.run { this@AppointMergeDialog.FragmentMethodWeaver_onCreate(savedInstanceState) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        _boostWeave.run { this@AppointMergeDialog.FragmentMethodWeaver_onCreateView(inflater, container, savedInstanceState) }

    override fun onResume() {
        _boostWeave.run { this@AppointMergeDialog.FragmentMethodWeaver_onResume() }
    }

    override fun onStart() {
        _boostWeave.run { this@AppointMergeDialog.FragmentMethodWeaver_onStart() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _boostWeave.run { this@AppointMergeDialog.FragmentMethodWeaver_onViewCreated(view, savedInstanceState) }
    }

    // Let the timing hooks run the inherited Fragment callbacks.
    fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun callSuperOnStart() {
        super.onStart()
    }

    fun callSuperOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun callSuperOnResume() {
        super.onResume()
    }

    fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}

class _boostWeave {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun AppointMergeDialog.FragmentMethodWeaver_onCreate(savedInstanceState: Bundle?) {
            // Wall-clock time is taken just before and just after the super call, so only the base
            // class work is timed. The result is reported only when the runtime class's canonical
            // name is exactly this class, so a subclass instance is timed but not reported.
            var startTime = System.currentTimeMillis()
            callSuperOnCreate(savedInstanceState)
            var endTime = System.currentTimeMillis()
            if (this.javaClass.getCanonicalName().equals("com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointMergeDialog")){
                UIComponentDispatcher.INSTANCE.onFragmentAttached(this,startTime,endTime)
            }
        }

        @Insert(mayCreateSuper = true, value = "onCreateView")
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun AppointMergeDialog.FragmentMethodWeaver_onCreateView(inflater: LayoutInflater,container:ViewGroup ?,savedInstanceState: Bundle?): View? {
            var startTime = System.currentTimeMillis()
            // The view from the base onCreateView is returned unchanged; the timing only wraps
            // that call.
            val view = callSuperOnCreateView(inflater, container, savedInstanceState)
            var endTime = System.currentTimeMillis()
            if (this.javaClass.getCanonicalName().equals("com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointMergeDialog")){
                UIComponentDispatcher.INSTANCE.onFragmentResumed(this, startTime, endTime)
            }
            return view
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun AppointMergeDialog.FragmentMethodWeaver_onResume() {
            // This is the same pattern for onResume: time the super call, then report it for this
            // exact class.
            var startTime = System.currentTimeMillis()
            callSuperOnResume()
            var endTime = System.currentTimeMillis()
            if (this.javaClass.getCanonicalName().equals("com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointMergeDialog")){
                UIComponentDispatcher.INSTANCE.onFragmentCreated(this, startTime, endTime)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun AppointMergeDialog.FragmentMethodWeaver_onStart() {
            var startTime = System.currentTimeMillis()
            callSuperOnStart()
            var endTime = System.currentTimeMillis()
            if (this.javaClass.getCanonicalName().equals("com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointMergeDialog")){
                UIComponentDispatcher.INSTANCE.onFragmentPaused(this, startTime, endTime)
            }
        }

        @Insert(mayCreateSuper = true, value = "onViewCreated")
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun AppointMergeDialog.FragmentMethodWeaver_onViewCreated(view: View,savedInstanceState: Bundle?) {
            // This is the same pattern for onViewCreated, and it passes the view through to the
            // base call untouched.
            var startTime = System.currentTimeMillis()
            callSuperOnViewCreated(view, savedInstanceState)
            var endTime = System.currentTimeMillis()
            if (this.javaClass.getCanonicalName().equals("com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointMergeDialog")){
                UIComponentDispatcher.INSTANCE.onFragmentDetached(this, startTime, endTime)
            }
        }
    }
}
