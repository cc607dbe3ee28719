/*
 * Shows a bottom sheet that guides a first-time seller. It has a title, description text, a guide
 * image loaded from a URL with its animations playing, and a confirm button that closes the sheet.
 * All of this content comes from an ImmediateSellGuideInfo read from the fragment arguments under
 * KEY_INFO. createCustomContent must run before setupContent, because it assigns the binding that
 * setupContent writes into. Every lifecycle override hands off to FirstSellGuideDialog_boostWeave,
 * which times the call and comes back here through the matching invokeSuper method.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.noback.model.ImmediateSellGuideInfo
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogFirstSellGuideBinding
import app.display.ScreenUtils

class FirstSellGuideDialog : AsBaseBottomDialog(){
    companion object {
        /**
         * Argument key under which callers must put the ImmediateSellGuideInfo parcelable.
         */
        private const val KEY_INFO = "guideInfo"
    }
    /**
     * Assigned only in createCustomContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFirstSellGuideBinding
    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding ?{
        // Inflated with attachToRoot false and then added by hand; a null container makes the !!
        // below throw.
        val view = inflater.inflate(R.layout.dialog_first_sell_guide,container,false)
        container!!.addView(view)
        binding = DialogFirstSellGuideBinding.bind(view)
        return binding
    }


    override val touchOutsideDismissible: Boolean
    get() = true


    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Content
    /**
     * Computed once when the dialog object is built and handed to the base class as its minimum
     * height.
     */
    private val contentHeight: Int = ScreenUtils.dpToPx(600)
    override fun getMinHeight(): Int = contentHeight
    override fun setupContent() {
        // If the arguments or this entry are missing, itemBean is null, so the title, text, image
        // URL and button text below all become null.
        val itemBean = arguments?.getParcelable<ImmediateSellGuideInfo>(KEY_INFO)
        setTitleText(itemBean?.title)
        binding.tvGuide.text = itemBean?.desc
        // The options returned by loadUrl are configured before bindView is called.
        val options: DuDrawableOptions = binding.ivGuide.loadUrl(itemBean?.guidUrl)
        options.setAutoPlayAnimations(true)
        options.bindView()
        setPositiveButtonText(itemBean?.buttonDesc)
    }

    override fun onConfirmClick() {
        this.dismiss()
    }

    // 生命周期回调交给 boost 织入代码统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs only when the weave object calls back into invokeSuperOnCreate.
        FirstSellGuideDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FirstSellGuideDialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        FirstSellGuideDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FirstSellGuideDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirstSellGuideDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Public so the weave object can reach Fragment's own lifecycle code, which Kotlin lets only
     * this class call through super; the other invokeSuper methods below exist for the same
     * reason.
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
