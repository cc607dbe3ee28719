/*
 * Date picker dialog that keeps MallDatePicker's behaviour but inflates its own layout and gives
 * the window full width and a fixed height. setupWindow runs the base setup first and then
 * overwrites the width and height, so these sizes replace whatever the base set. Lifecycle
 * callbacks go through TransferDatePicker_boostWeave for timing and come back through the
 * invokeSuper methods.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.modules.du_mall_common.widget.picker.MallDatePicker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutTransferDatePickerBinding

class TransferDatePicker : MallDatePicker(){
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
       // The attachToRoot argument is ignored; false is always passed.
       return LayoutTransferDatePickerBinding.inflate(inflater,container,false)
    }

    override fun setupWindow(){
        super.setupWindow()
        // The window is null until the dialog exists, and then nothing is changed.
        dialog?.window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is 350dp, rounded to the nearest pixel.
            lp.height = SizeUtils.dp2px(350f)
            // Assigning the attributes back goes through setAttributes, which pushes the new size
            // to the window. For example, at density 2.75 the height is 350 × 2.75 = 962.5, stored
            // as 963 px.
            it.attributes = lp
        }
    }

    // 生命周期回调交给 boost 织入代码统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs only when the weave object calls back into invokeSuperOnCreate.
        TransferDatePicker_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return TransferDatePicker_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        TransferDatePicker_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        TransferDatePicker_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TransferDatePicker_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Public so TransferDatePicker_boostWeave can run the base lifecycle code, which Kotlin lets
     * only this class reach through super.
     */
    fun invokeSuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

    fun invokeSuperOnCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, container, bundle)
    }

    fun invokeSuperOnResume() {
        super.onResume()
    }

    fun invokeSuperOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }
}
