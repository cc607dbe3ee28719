/*
 * Shows a verification-code screen: it asks SellerFacade for a code image when data is first
 * loaded and again on "change next". It submits the typed code together with the route arguments.
 * ARouter fills these @Autowired fields before the view is set up. binding is assigned in
 * createViewBinding and read by initView's listeners, so createViewBinding must run before
 * initView. The confirm button is enabled only while the trimmed input has exactly four
 * characters.
 */
package com.torveria.duapp.modules.mall_seller.merchant.info.module.intelligence

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantIntelligenceBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade

@Route(path = "/product/merchantIntelligence")
class MerchantIntelligenceActivity : BaseLeftBackActivity() {

    /**
     * This is lateinit, so reading it before createViewBinding has run throws.
     */
    lateinit var binding: ActivityMerchantIntelligenceBinding

    @JvmField
    @Autowired
    var merchantIdCard: String? = null

    @JvmField
    @Autowired
    var orderNo: String? = null

    @JvmField
    @Autowired
    var merchantId: String? = null

    /**
     * 类目
     */
    @JvmField
    @Autowired
    var skuCategory: String? = null

    /**
     * 品牌id
     */
    @JvmField
    @Autowired
    var brandId: String? = null

    /**
     * spu id
     */
    @JvmField
    @Autowired
    var spuId = 0L

    /**
     * inv号
     */
    @JvmField
    @Autowired
    var invNo: String? = null

    /**
     * 类型
     */
    @JvmField
    @Autowired
    var bidType: Int? = 0

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * This is the first image request; later ones come only from the "change next" button.
     */
    override fun initData() {
        SellerFacade.getVerificationCode(MerchantIntelligenceImageCallback(this@MerchantIntelligenceActivity, this@MerchantIntelligenceActivity))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A title is applied only when one is present, so an empty value keeps the default title.
        if (!title.isNullOrEmpty()) {
            setTitle(title)
        }

        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString().trim()
                // INVISIBLE hides the delete button but keeps its space, so the input field does
                // not shift as text appears.
                if (text.isEmpty()) {
                    binding.btnDelete.visibility = View.INVISIBLE
                } else {
                    binding.btnDelete.visibility = View.VISIBLE
                }
                // trim removes only leading and trailing spaces, e.g. " 1234 " counts as 4 and
                // enables confirm, while "12 34" counts as 5.
                binding.tvSure.isEnabled = text.length == 4
                // Any edit hides the error hint left over from an earlier wrong submission.
                binding.tvErrorHint.visibility = View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        binding.btnDelete.setDefaultClickListener {
            // Clearing the text triggers afterTextChanged, which hides this button and disables
            // confirm.
            binding.etVerificationCode.setText("")
        }

        binding.tvChangeNext.setDefaultClickListener {
            // This loads a new image, but the code already typed stays in the field.
            SellerFacade.getVerificationCode(MerchantIntelligenceImageCallback(this@MerchantIntelligenceActivity, this@MerchantIntelligenceActivity))
        }

        binding.tvSure.setDefaultClickListener {
            // The code is trimmed here in the same way as in the watcher, so the submitted value
            // is the four characters that enabled the button.
            binding.etVerificationCode.text?.let {
                // Every route argument is passed on unchanged, including nulls and the default
                // spuId of 0.
                SellerFacade.verificationMerchantIntelligence(it.trim().toString(), merchantIdCard, orderNo, merchantId, skuCategory, brandId, spuId, invNo, bidType, MerchantIntelligenceResultCallback(this@MerchantIntelligenceActivity, this@MerchantIntelligenceActivity))
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // the layout is never attached to the parent here
        binding = ActivityMerchantIntelligenceBinding.inflate(inflater, parent, false)
        // The binding root becomes the content view through the base class.
        return binding
    }

}
