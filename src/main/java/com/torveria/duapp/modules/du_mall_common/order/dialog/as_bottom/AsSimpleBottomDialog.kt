/*
 * A bottom dialog that shows a title and a block of text. Both come from its arguments, as do the
 * title bar style and the minimum height. The base dialog calls createCustomContent to inflate the
 * content and later setupContent to fill it. Each lifecycle override hands off to
 * AsSimpleBottomDialogBoostWeave, which times the step. For onResume and onViewCreated that helper
 * reaches the Fragment implementations through the callSuper methods.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderAsSimpleBottomDialogBinding
import kotlin.math.min

class AsSimpleBottomDialog : AsBaseBottomDialog() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Null until createCustomContent runs; setupContent dereferences it with !!, so it must be
     * called after that.
     */
    var contentBinding: LayoutOrderAsSimpleBottomDialogBinding? = null

    override fun getTitleBarStyle(): TitleBarStyle? = arguments?.getSerializable("key_title_bar_style") as? TitleBarStyle

    /**
     * A positive key_min_height is capped at the base maximum; e.g. 800 with a maximum of 600
     * gives 600, while 0, a negative value or a missing key falls back to super.getMinHeight().
     */
    override fun getMinHeight(): Int =
        arguments?.getInt("key_min_height", defaultValue)?.takeIf { it > 0 }?.let {
            min(arguments?.getInt("key_min_height", defaultValue) ?: 0, super.getMaxHeight())
        } ?: super.getMinHeight()

    override fun getContentTopPadding(): Int {
        return 2131494166
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        contentBinding = LayoutOrderAsSimpleBottomDialogBinding.inflate(inflater, container)
        return contentBinding
    }

    override fun setupContent() {
        showTitleBarDivider()
        // A missing title or missing arguments both give an empty title instead of null.
        setTitleText(arguments?.getCharSequence("key_title", "") ?: "")
        contentBinding!!.contentView.text = arguments?.getCharSequence("key_content", "")
    }

    override fun onCreate(bundle: Bundle?) {
        AsSimpleBottomDialogBoostWeave.FragmentMethodWeaver_onCreate(this, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return AsSimpleBottomDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, bundle)
    }

    override fun onResume() {
        AsSimpleBottomDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AsSimpleBottomDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        AsSimpleBottomDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, bundle)
    }

    /**
     * Lets the weave helper run Fragment's onResume, which it cannot call directly from outside
     * the class.
     */
    fun callSuperOnResume() {
        super.onResume()
    }

    fun callSuperOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }
}
