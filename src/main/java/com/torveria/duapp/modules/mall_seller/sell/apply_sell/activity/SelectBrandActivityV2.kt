package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.KeyboardUtils
import app.display.SoftKeyboardObserver
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.component.module.ModuleAdapterDelegate
import com.torveria.duapp.common.component.module.ModuleItemType
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.OnVerticalScrollListener
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.ClearEditText
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySelectBrandAsBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ProductBrandModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SelectBrandItemView
import com.melnetec.seller.R

class SelectBrandActivityV2 : BaseLeftBackActivity() {
    lateinit var binding: ActivitySelectBrandAsBinding

    val adapter = NormalModuleAdapter(false, 0)

    private var applyType: Int? = null
    private var categoryId: Long? = null

    /**
     * Five required views are checked in order. placeholderLayout and smartLayout must exist but
     * are not kept in the binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(2131493048, parent, false)
        var id = R.id.et_search
        val searchEditText = ViewBindings.findChildViewById<ClearEditText>(view, R.id.et_search)
        if (searchEditText != null) {
            id = R.id.placeholderLayout
            if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                id = R.id.recyclerView
                val brandList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (brandList != null) {
                    id = R.id.smartLayout
                    if (ViewBindings.findChildViewById<DuSmartLayout>(view, R.id.smartLayout) != null) {
                        id = R.id.tv_cancel
                        val cancelText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                        if (cancelText != null) {
                            binding = ActivitySelectBrandAsBinding(view as LinearLayout, searchEditText, brandList, cancelText)
                            return binding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The last keyword passed to loadBrands, reused when the activity leaves the foreground.
     */
    private var keyword = ""
    private var keyboardShown = false

    override fun onLeaveForeground() {
        // Re-requests the list for the last query rather than an empty one.
        loadBrands(keyword)
    }

    /**
     * The keyword is stored before the request so later reloads reuse it. Every call starts a new
     * request, and the key also goes to the callback.
     */
    fun loadBrands(key: String) {
        keyword = key
        SellerFacade.getBrandListLikeAS(key, applyType, categoryId, BrandListCallback(this, key))
    }

    val clickListener = object : SelectBrandItemView.BrandSelectListener {

        override fun onBrandSelected(model: ProductBrandModel) {
            val intent = Intent()
            // The caller receives the model under "KEY_DATA" with RESULT_OK. setResult has to
            // precede finish to be delivered.
            intent.putExtra("KEY_DATA", model)
            setResult(Activity.RESULT_OK, intent)
            // ActivityAop is notified before finish, with these strings passed verbatim.
            ActivityAop.onPreFinish(
                this@SelectBrandActivityV2,
                "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectBrandActivityV2\$clickListener\$1",
                "onItemClick"
            )
            finish()
        }

    }

    /**
     * The cancel button and brand selection both end here. Binding must be initialized, since the
     * keyboard is hidden after super.finish.
     */
    override fun finish() {
        super.finish()
        KeyboardUtils.hideKeyboard(binding.searchEditText, binding.searchEditText.context)
        binding.searchEditText.clearFocus()
    }

    override fun initData() {
        // The first load uses an empty keyword.
        loadBrands("")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // applyType defaults to 1 and categoryId to 0 when the extras are missing.
        applyType = intent.getIntExtra("appApplyType", 1)
        categoryId = intent?.getLongExtra("categoryId", 0)
        binding.cancelText.setOnClickListener { finish() }
        // Every edit reloads with trimmed text, e.g. "  abc " sends "abc" and an all-space entry
        // sends "".
        binding.searchEditText.addAfterTextChangedListener {
            val text: CharSequence? = binding.searchEditText.text
            loadBrands((text ?: "").trim().toString())
        }
        binding.searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action and an Enter key-down only hide the keyboard and consume the
                // event, because typing already triggers the search. Other events return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(binding.searchEditText, this@SelectBrandActivityV2)
                    return true
                } else if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideKeyboard(binding.searchEditText, this@SelectBrandActivityV2)
                    return true
                }
                return false
            }
        })
        // Tracks keyboard visibility so scrolling hides it only while it is shown.
        SoftKeyboardObserver(this@SelectBrandActivityV2).keyboardCallback = object : SoftKeyboardObserver.KeyboardCallback {

            override fun onKeyboardShown(visibleHeight: Int) {
                keyboardShown = true
            }

            override fun onKeyboardHidden() {
                keyboardShown = false
            }

        }
        binding.brandList.addOnScrollListener(object : OnVerticalScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.brandList, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(binding.brandList, newState)
                // Any scroll-state change while the keyboard is up hides it.
                if (keyboardShown) {
                    KeyboardUtils.hideKeyboard(binding.searchEditText, this@SelectBrandActivityV2)
                }
            }

        })
        // Posted so the keyboard request runs after the field is laid out.
        binding.searchEditText.post {
            KeyboardUtils.showKeyboard(binding.searchEditText, this@SelectBrandActivityV2)
        }
        // Register SelectBrandItemView as the view type for ProductBrandModel items
        val delegate: ModuleAdapterDelegate = adapter.delegate
        // Maps ProductBrandModel to SelectBrandItemView, keyed by the model's class name. This
        // happens before the adapter is attached to the list.
        delegate.registerView(ProductBrandModel::class.java) { parent: ViewGroup ->
            SelectBrandItemView(parent.context)
        }
        binding.brandList.layoutManager = LinearLayoutManager(this)
        binding.brandList.adapter = adapter
        // With no animator, list replacements after each keystroke appear at once.
        binding.brandList.itemAnimator = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs only through the weaver calling superOnCreate back.
        SelectBrandActivityV2BoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SelectBrandActivityV2BoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SelectBrandActivityV2BoostWeave.ActivityMethodWeaver_onStart(this)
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

    companion object {
        const val DEFAULT_APPLY_TYPE = 0
    }

}
