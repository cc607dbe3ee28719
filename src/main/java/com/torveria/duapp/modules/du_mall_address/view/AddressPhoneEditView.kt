/*
 * Phone-number field that can show a masked form of the number while realMobile, returned by text,
 * keeps the unmasked value. setMobile stores the number and masks it on request. The internal
 * TextWatcher copies each non-empty edit without '*' into realMobile and forwards callbacks to an
 * optional external watcher. Gaining focus hides the eye, wipes masked text and widens the field,
 * then notifies an optional external listener.
 */
package com.torveria.duapp.modules.du_mall_address.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressPhoneEditViewBinding
import app.host.HostConfig
import app.log2.AppLogger

class AddressPhoneEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
    private val binding: LayoutAddressPhoneEditViewBinding
    private var focusChangeListener: View.OnFocusChangeListener? = null
    private var showEye: Boolean
    private var textWatcher: TextWatcher? = null
    private var realMobile: String? = null

    /**
     * Returns the stored number, masked to its first 3 and last 4 characters around "****" when it
     * has at least 7 characters and no '*'; a null or empty number gives "".
     */
    private fun getBlurMobile(): String {
        var mobile = realMobile
        if (mobile != null && mobile.length != 0) {
            if (mobile.length >= 7 && !mobile.contains("*")) {
                // Example: "13812345678" becomes "138****5678"; a 5-character number is returned
                // unchanged.
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length - 4)
                AppLogger.tag("AddressPhoneEditView").info("blurMobile is $mobile")
            }
            return mobile
        }
        AppLogger.tag("AddressPhoneEditView").info("blurMobile is NullOrEmpty")
        return ""
    }

    fun setTextWatcher(textWatcherToSet: TextWatcher?) {
        // The stored watcher is not added to the EditText; the internal watcher from init forwards
        // to whatever is stored here.
        if (textWatcherToSet != null) {
            textWatcher = textWatcherToSet
        } else {
            binding.phoneEdit.removeTextChangedListener(textWatcher)
            textWatcher = null
        }
    }

    fun updateEyeIcon() {
        if (binding.ivEye.getVisibility() == 0) {
            val flagImage = binding.ivEye
            // showEye false, the state right after masking, picks the first image; true picks the
            // second.
            val url = if (!showEye) "${HostConfig.getHttpsUrl("cdn")}/node-common/43dd35ee-d50f-94d5-c6cd-270e22123496.webp" else "${HostConfig.getHttpsUrl("cdn")}/node-common/af12b974-1dc3-4938-6a73-971480691841.webp"
            flagImage.loadUrl(url).setAutoPlayAnimations(true).bindView()
        }
    }

    fun setMobile(mobileToSet: String?, eyeToSet: Boolean) {
        AppLogger.tag("AddressPhoneEditView").info("setText and realMobile is $mobileToSet and showEye is $eyeToSet")
        // Set before setText, because getBlurMobile reads it; the '*' in masked text stops the
        // internal watcher from overwriting it.
        realMobile = mobileToSet
        // ("13812345678", true) shows "138****5678" with the eye visible and showEye false;
        // ("123456", true) shows the raw text with no eye.
        val formatMobile = eyeToSet && (mobileToSet?.length ?: 0) >= 7
        binding.phoneEdit.setText(if (formatMobile) getBlurMobile() else mobileToSet)
        binding.ivEye.setVisibility(if (formatMobile) 0 else 8)
        showEye = !formatMobile
        if (binding.ivEye.getVisibility() == 0) {
            updateEyeIcon()
        }
    }

    val text: String
        get() = realMobile ?: ""

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.clearIcon.setVisibility(if (hasFocus) 0 else 8)
        if (hasFocus) {
            if (binding.ivEye.getVisibility() == 0) {
                binding.ivEye.setVisibility(8)
            }
            // Masked text is cleared rather than edited; empty text is never copied, so realMobile
            // keeps the old number until the user types.
            if (binding.phoneEdit.getText().contains("*")) {
                binding.phoneEdit.setText("")
            }
            val params = binding.phoneEdit.getLayoutParams() as LinearLayout.LayoutParams
            // -1 is MATCH_PARENT; with weight 1 the field fills the rest of its LinearLayout row.
            params.width = -1
            params.weight = 1.0f
            binding.phoneEdit.setLayoutParams(params)
        }
        // Runs after this view's own handling, on both gaining and losing focus.
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    fun setFocusChangeListener(focusChangeListenerToSet: View.OnFocusChangeListener?) {
        focusChangeListener = focusChangeListenerToSet
    }

    fun setInputHint(hint: CharSequence?) {
        binding.phoneEdit.setHint(hint)
    }

    init {
        this.showEye = true
        val view = LayoutInflater.from(context).inflate(R.layout.layout_address_phone_edit_view, this, false)
        addView(view)
        this.binding = LayoutAddressPhoneEditViewBinding.bind(view)
        binding.phoneEdit.setOnFocusChangeListener(this)
        // Forwards edits to the external watcher and keeps the unmasked number
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                textWatcher?.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val clearView = binding.clearIcon
                val clearText = binding.phoneEdit.getText()
                // The clear icon shows only while there is text and the field has focus.
                var visibility = if (clearText != null && clearText.length != 0 && binding.phoneEdit.hasFocus()) 0 else 8
                clearView.setVisibility(visibility)
                if (!(clearText == null || clearText.length == 0 || clearText.contains("*"))) {
                    realMobile = clearText.toString()
                }
                AppLogger.tag("AddressPhoneEditView").info("update realMobile is $realMobile")
                textWatcher?.onTextChanged(s, start, before, count)
            }
        })
        // Clearing to "" leaves realMobile unchanged, as empty text is never copied.
        binding.clearIcon.setDefaultClickListener { binding.phoneEdit.setText("") }
        binding.ivEye.setDefaultClickListener {
            // showEye true means the real number is shown, so a click masks it; otherwise the real
            // number is restored, then the flag and icon flip.
            if (showEye) {
                binding.phoneEdit.setText(getBlurMobile())
            } else {
                binding.phoneEdit.setText(realMobile)
            }
            showEye = !showEye
            updateEyeIcon()
        }
        // Tapping anywhere in the view focuses the field, which runs onFocusChange.
        binding.root.setDefaultClickListener { binding.phoneEdit.requestFocus() }
    }
}
