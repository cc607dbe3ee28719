/*
 * Shows a routed search screen with a single field that is prefilled with searchKey, focused and
 * given the soft keyboard once the view is set up. Editor actions on that field go to
 * SearchCategoryEditorListener. createViewBinding must run before initView and onDestroy, because
 * both read the lateinit binding it assigns. The onCreate, onStart and onResume overrides pass
 * control to ApplySellSearchCategoryActivityBoostWeave, which times each step and calls back into
 * the matching superOn method.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.common_search.widget.SearchEditText
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellSearchCategoryBinding
import app.display.KeyboardUtils
import kotlin.jvm.JvmField

@Route(path = "/seller/SellSearchCategoryPage")
class ApplySellSearchCategoryActivity : BaseLeftBackActivity() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var binding: ActivitySellSearchCategoryBinding

    /**
     * Starts empty and is overwritten by the Autowired injector only when the intent carries a
     * searchKey extra; initView copies it into the field.
     */
    @Autowired
    @JvmField
    var searchKey: String = ""

    /**
     * Checks edContainer, etSearch and toolbar in that order, moving id along so the thrown
     * message names the first view that is missing. For example, with etSearch absent the error
     * names etSearch. Only the root and the search field are kept in the binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(2131493057, parent, false)
        var id = R.id.edContainer
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.edContainer) != null) {
            id = R.id.etSearch
            val searchEditText = ViewBindings.findChildViewById<SearchEditText>(view, R.id.etSearch)
            if (searchEditText != null) {
                id = R.id.toolbar
                if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                    binding = ActivitySellSearchCategoryBinding(view as LinearLayout, searchEditText)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and reads binding, so it needs createViewBinding to have
        // succeeded.
        KeyboardUtils.hideKeyboard(binding.searchEditText, this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.searchEditText.setOnEditorActionListener(SearchCategoryEditorListener(this))
        binding.searchEditText.setText(searchKey)
        // Focus is requested before showKeyboard so the keyboard opens for this field.
        binding.searchEditText.requestFocus()
        KeyboardUtils.showKeyboard(binding.searchEditText, this)
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The weave object calls superOnCreate between two timestamps, so base setup has to stay
        // inside superOnCreate to fall within the measured span.
        ApplySellSearchCategoryActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ApplySellSearchCategoryActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        ApplySellSearchCategoryActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    // Run the original lifecycle callbacks; called from the timing weaver.
    fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun superOnStart() {
        super.onStart()
    }

    fun superOnResume() {
        super.onResume()
    }
}
