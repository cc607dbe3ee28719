/*
 * Shows a full-width dialog at the bottom of the screen, with one text button for each
 * OrderButtonModel passed in the arguments under "dialog_data" and a cancel entry below them.
 * onCreateViewBinding creates the binding, and initView then fills it, rebuilding the button list
 * from dialogData each time it runs. setupWindow sets the window's size and position. The five
 * lifecycle overrides hand control to GoodsFlowPackedButtonDialog_boostWeave, which calls back
 * into the private super$ methods through the companion's invokeSuper functions, so the Fragment
 * implementations still run.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogGoodsFlowPackedBinding
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel

class GoodsFlowPackedButtonDialog : BaseDialogFragment() {

    /**
     * Read from the arguments on first access and then cached. It is null when there are no
     * arguments or no list under the key, and in that case initView adds no buttons and only the
     * cancel entry works.
     */
    val dialogData: List<OrderButtonModel>? by lazy {
        val key = "dialog_data"
        arguments?.getParcelableArrayList(key)
    }

    /**
     * Assigned in onCreateViewBinding, and initView reads it, so initView must run after that call
     * or it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogGoodsFlowPackedBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The attachToRoot parameter is ignored and false is always passed, so the inflated root
        // is never added to container here.
        return DialogGoodsFlowPackedBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun initView(view: View?) {
        // Clearing first stops a second initView call from appending a duplicate set of buttons.
        binding.llButton.removeAllViews()

        dialogData?.forEach {
            val itemView = layoutInflater.inflate(R.layout.item_goods_flow_button, null, false)
            // Fails at once with the resource name when the item layout has no tvButton, rather
            // than with a bare null dereference later.
            val button = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvButton)
                )
            // The item's root view must be a LinearLayout, because any other root type throws
            // ClassCastException here.
            val layout = itemView as LinearLayout
            button.text = it.buttonDesc
            // Only buttonDesc is taken from the model, and tapping any listed button dismisses the
            // dialog.
            button.setDefaultClickListener {
                dismiss()
            }
            binding.llButton.addView(layout)
        }
        binding.tvCancel.setDefaultClickListener {
            dismiss()
        }
    }

    override fun setupWindow() {
        // With no dialog or window yet there is nothing to size, so the method returns without
        // changes.
        val window = dialog?.window ?: return

        // The modified parameters are assigned back to window.attributes so that the window
        // applies the new width, height and gravity.
        window.attributes = window.attributes.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
    }

    // Lifecycle callbacks are routed through the weaver class, which times the original calls.
    override fun onCreate(savedInstanceState: Bundle?) {
        GoodsFlowPackedButtonDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return GoodsFlowPackedButtonDialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        GoodsFlowPackedButtonDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        GoodsFlowPackedButtonDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        GoodsFlowPackedButtonDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These private bridges exist because a super call can only be written inside this class. The
     * weaver class reaches them through the companion's invokeSuper functions.
     */
    private fun `super$onCreate`(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun `super$onStart`() {
        super.onStart()
    }

    private fun `super$onCreateView`(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, group, bundle)
    }

    private fun `super$onResume`() {
        super.onResume()
    }

    private fun `super$onViewCreated`(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    companion object {

        @JvmStatic
        fun invokeSuperOnCreate(dialog: GoodsFlowPackedButtonDialog, bundle: Bundle?) {
            dialog.`super$onCreate`(bundle)
        }

        @JvmStatic
        fun invokeSuperOnStart(dialog: GoodsFlowPackedButtonDialog) {
            dialog.`super$onStart`()
        }

        @JvmStatic
        fun invokeSuperOnCreateView(dialog: GoodsFlowPackedButtonDialog, inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
            return dialog.`super$onCreateView`(inflater, group, bundle)
        }

        @JvmStatic
        fun invokeSuperOnResume(dialog: GoodsFlowPackedButtonDialog) {
            dialog.`super$onResume`()
        }

        @JvmStatic
        fun invokeSuperOnViewCreated(dialog: GoodsFlowPackedButtonDialog, view: View, bundle: Bundle?) {
            dialog.`super$onViewCreated`(view, bundle)
        }
    }
}
