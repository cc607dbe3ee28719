/*
 * Shows a bottom-anchored dialog, not cancellable by back or outside touch, with up to three
 * wheels filled from a MallPickerModel read from the arguments. readArguments runs inside
 * dispatchOnCreateView before the inherited onCreateView, so model is set before the view exists.
 * binding and wheelOptions are built lazily from the created view, and initView styles the widget
 * and passes it the level lists and initial selections. Each lifecycle override goes to
 * MallPickerBoostWeave, which calls back into the companion dispatchers, and those reach the
 * inherited implementations through the private super wrappers.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bigkoo.pickerview.lib.WheelView
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallPickerBinding
import app.display.dp

open class MallPicker<T> : BaseDialogFragment() {

    override fun getThemeStyle() = 2131821109

    final override fun getLayoutId() = 2131494059

    // Binds the inflated layout; a missing child view fails with its resource name.
    private val bindingLazy = lazy {
        // requireView throws if binding is first read before a view exists or after it is
        // destroyed.
        val valueView = requireView()
        fun <V : View> requireChild(id: Int): V =
            ViewBindings.findChildViewById<V>(valueView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + valueView.resources.getResourceName(id)
                )
        val options1 = requireChild<WheelView>(R.id.options1)
        val options2 = requireChild<WheelView>(R.id.options2)
        val options3 = requireChild<WheelView>(R.id.options3)
        val optionsPicker = requireChild<LinearLayout>(R.id.optionsPicker)
        val tvCancel = requireChild<TextView>(R.id.tvCancel)
        val tvSubmit = requireChild<TextView>(R.id.tvSubmit)
        val tvTitle = requireChild<TextView>(R.id.tvTitle)
        // The root is cast to LinearLayout, so the layout's top view must be one.
        LayoutMallPickerBinding(
            valueView as LinearLayout,
            options1,
            options2,
            options3,
            optionsPicker,
            tvCancel,
            tvSubmit,
            tvTitle
        )
    }

    val binding: LayoutMallPickerBinding by bindingLazy

    /**
     * This is created on first access and reads binding, so it also needs the view. The block
     * reads model when it runs and uses getOrNull, so an index past a level's end gives null
     * instead of throwing.
     */
    private val wheelOptionsLazy = lazy {
        PickerWidget<Any>(binding.optionsPicker, binding) {
            val position = wheelOptions.a()
            val item1 = model?.leve1?.getOrNull(position[0])
            position[0] to item1?.value
            val item2 = item1?.leve2?.getOrNull(position[1])
            position[1] to item2?.value
            val item3 = item2?.leve3?.getOrNull(position[2])
            position[2] to item3?.value
        }

    }

    val wheelOptions: PickerWidget<Any> by wheelOptionsLazy

    /**
     * Stays null when the arguments lack the model, in which case initView sets a null title and
     * passes no wheel data.
     */
    var model: MallPickerModel<Any>? = null

    override fun initView(view: View?) {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        binding.tvTitle.text = model?.title
        // Submit only calls collectSelection, which subclasses can override. Unlike cancel, it
        // does not dismiss the dialog here.
        binding.tvSubmit.setClickListener {
            collectSelection()
        }
        binding.tvCancel.setClickListener {
            dismiss()
        }
        // b, c and d receive the same text size, colours, line spacing, non-cyclic setting and
        // label setting.
        wheelOptions.apply {
            b.setTextSize(21f)
            c.setTextSize(21f)
            d.setTextSize(21f)
        }
        wheelOptions.apply {
            k = Color.parseColor("#14151a")
            b.setTextColorCenter(k)
            c.setTextColorCenter(k)
            d.setTextColorCenter(k)
        }
        wheelOptions.apply {
            // The outer colour is the centre colour at 0x33 alpha, about 20% opacity.
            j = Color.parseColor("#3314151a")
            b.setTextColorOut(j)
            c.setTextColorOut(j)
            d.setTextColorOut(j)
        }
        wheelOptions.apply {
            n = 1.5f
            b.setLineSpacingMultiplier(n)
            c.setLineSpacingMultiplier(n)
            d.setLineSpacingMultiplier(n)
        }
        wheelOptions.apply {
            b.setCyclic(false)
            c.setCyclic(false)
            d.setCyclic(false)
        }
        wheelOptions.apply {
            b.isCenterLabel = false
            c.isCenterLabel = false
            d.isCenterLabel = false
        }
        model?.let { model ->
            val options1Items = model.leve1
            val option1 = options1Items.getOrNull(DEFAULT_INDEX)
            // Depth is decided from the first item only. The second level exists when leve1[0] has
            // a non-empty leve2, and it is then collected from every level-1 item that has one.
            val options2Items = if (!option1?.leve2.isNullOrEmpty()) {
                options1Items.mapNotNull { it.leve2 }
            } else null
            // The third level likewise exists only when leve1[0].leve2[0] has a non-empty leve3.
            // Each level-2 list maps to its items' leve3 lists, and a null second level leaves
            // this null.
            val options3Items = options2Items
                ?.takeIf {
                    !options1Items.getOrNull(DEFAULT_INDEX)
                        ?.leve2?.getOrNull(DEFAULT_INDEX)
                        ?.leve3.isNullOrEmpty()
                }
                ?.map { level2Items ->
                    level2Items.mapNotNull { it.leve3 }
                }
            // With one or two levels the row gets 10dp of side padding; with three it gets none.
            val paddingH = if (options3Items == null) 10.dp else 0
            binding.optionsPicker.setPadding(paddingH, 0, paddingH, 0)
            // The level lists go to c before the model's initial selections go to b.
            wheelOptions.c(options1Items, options2Items, options3Items)
            wheelOptions.b(model.initSelectV1, model.initSelectV2, model.initSelectV3)
        }
    }

    /**
     * Makes the dialog window full width, as tall as its content, and anchored to the bottom.
     */
    override fun setupWindow() {
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            attributes = layoutParams
        }
    }

    /**
     * Looks up the item at each index from a() through leve1, leve2 and leve3, getting null
     * wherever an index is out of range or a level is missing.
     */
    open fun collectSelection() {
        val position = wheelOptions.a()
        val item1 = model?.leve1?.getOrNull(position[0])
        val item1Value = position[0] to item1?.value
        val item2 = item1?.leve2?.getOrNull(position[1])
        val item2Value = position[1] to item2?.value
        val item3 = item2?.leve3?.getOrNull(position[2])
        val item3Value = position[2] to item3?.value
    }

    /**
     * With no arguments, model keeps its current value; arguments without the key set it to null.
     */
    open fun readArguments() {
        arguments?.let {
            model = it.getParcelable(
                "mall_picker_model"
            )
        }
    }

    // Lifecycle callbacks are routed through MallPickerBoostWeave, which times them.
    override fun onCreate(savedInstanceState: Bundle?) {
        MallPickerBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return MallPickerBoostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onStart() {
        MallPickerBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onResume() {
        MallPickerBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MallPickerBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These private wrappers give the companion dispatchers a path to the inherited code. Calling
     * the overrides instead would loop back through the weave.
     */
    private fun superOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Index of the first item, used to decide how many levels exist.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun dispatchOnCreateView(
            fragment: MallPicker<*>,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // This runs on every view creation, so a recreated view reads model from the arguments
            // again.
            fragment.readArguments()
            return fragment.superOnCreateView(inflater, container, savedInstanceState)
        }

        /**
         * The remaining dispatchers only forward to the matching super wrapper.
         */
        @JvmStatic
        fun dispatchOnCreate(fragment: MallPicker<*>, savedInstanceState: Bundle?) {
            fragment.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun dispatchOnStart(fragment: MallPicker<*>) {
            fragment.superOnStart()
        }

        @JvmStatic
        fun dispatchOnResume(fragment: MallPicker<*>) {
            fragment.superOnResume()
        }

        @JvmStatic
        fun dispatchOnViewCreated(
            fragment: MallPicker<*>,
            view: View,
            savedInstanceState: Bundle?
        ) {
            fragment.superOnViewCreated(view, savedInstanceState)
        }
    }
}
