/*
 * A row for choosing a courier and typing a tracking number. It inflates its layout, checks each
 * required child before binding, and gives the number field a 14sp hint and an uppercase display.
 * A TextWatcher, the clear icon and the expressNo setter keep the same state in step: with text,
 * the clear icon shows and the field has 20dp right padding; without text, the icon is hidden and
 * that padding is 0. Any edit hides the warning set by setExpressWarn, and clicks on the courier
 * row go only to the listener given to setClickEditExpress.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutExpressSelectViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.display.ScreenUtils

class MallExpressSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    internal val binding: LayoutExpressSelectViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_express_select_view, this, false)
        addView(view)
        // 逐个查找必需的子 View，缺少时抛出异常
        binding = run {
            var missingId = R.id.et_express_no
            val etExpressNo = ViewBindings.findChildViewById<EditText>(view, R.id.et_express_no)
            if (etExpressNo != null) {
                missingId = R.id.iv_clear
                val ivClear = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_clear)
                if (ivClear != null) {
                    missingId = R.id.iv_right
                    if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iv_right) != null) {
                        missingId = R.id.rl_express
                        val rlExpress = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_express)
                        if (rlExpress != null) {
                            missingId = R.id.rl_express_no
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_express_no) != null) {
                                missingId = R.id.tv_express
                                val tvExpress = ViewBindings.findChildViewById<TextView>(view, R.id.tv_express)
                                if (tvExpress != null) {
                                    missingId = R.id.tv_express_name
                                    val tvExpressName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_express_name)
                                    if (tvExpressName != null) {
                                        missingId = R.id.tv_express_warn
                                        val tvExpressWarn = ViewBindings.findChildViewById<TextView>(view, R.id.tv_express_warn)
                                        if (tvExpressWarn != null) {
                                            return@run LayoutExpressSelectViewBinding.bind(view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val hint = SpannableString(getStringRes(R.string.must_fill))
        // 设置提示文字的大小为14sp
        val ass = AbsoluteSizeSpan(14, true)
        //第一个参数是大小
        //第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素。
        hint.setSpan(ass, 0, hint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.etExpressNo.hint = SpannedString(hint)
        //设置输入框小写变为大写
        binding.etExpressNo.transformationMethod = LowerToUpperTransformation()

        binding.etExpressNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs on the text as it was before the edit, and only when trimEnabled is exactly
                // true, so null counts as off. afterTextChanged then repeats the same updates on
                // the new text, and its result is what stays on screen.
                if (trimEnabled != true) return
                val temp = s.toString()
                // Trims characters at or below a space from both ends: st moves forward to the
                // first other character, then end moves back. For "  AB " this gives st 2, end 3
                // and "AB"; an all-blank string leaves st past end and an empty result.
                var st = 0
                var end = temp.length - 1
                var trimStarted = false
                while (st <= end) {
                    val index = if (!trimStarted) st else end
                    val match = temp[index] <= ' '  // removing trailing space also
                    if (!trimStarted) {
                        if (!match) trimStarted = true
                        else st++
                    } else {
                        if (!match) break
                        end--
                    }
                }
                val result = temp.subSequence(st, end + 1).toString()
                val isEmptyField = TextUtils.isEmpty(result)
                if (!isEmptyField) {
                    binding.ivClear.visibility = VISIBLE
                    binding.etExpressNo.setPadding(ScreenUtils.dpToPx(20f), 0, ScreenUtils.dpToPx(20f), 0)
                } else {
                    binding.ivClear.visibility = GONE
                    binding.etExpressNo.setPadding(ScreenUtils.dpToPx(20f), 0, 0, 0)
                }
                binding.tvExpressWarn.visibility = GONE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Unlike beforeTextChanged, this checks the untrimmed text, so spaces alone still
                // show the clear icon.
                val isEmptyField = TextUtils.isEmpty(s.toString())
                if (!isEmptyField) {
                    binding.ivClear.visibility = VISIBLE
                    binding.etExpressNo.setPadding(ScreenUtils.dpToPx(20f), 0, ScreenUtils.dpToPx(20f), 0)
                } else {
                    binding.ivClear.visibility = GONE
                    binding.etExpressNo.setPadding(ScreenUtils.dpToPx(20f), 0, 0, 0)
                }
                binding.tvExpressWarn.visibility = GONE
            }
        })


        // When the finger lifts, the field becomes focusable and focused with a visible cursor,
        // undoing the clearFocus from the clear icon or the setter. Returning false lets the
        // EditText still handle the touch.
        binding.etExpressNo.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                binding.etExpressNo.setFocusable(true)
                binding.etExpressNo.setFocusableInTouchMode(true)
                binding.etExpressNo.requestFocus()
                binding.etExpressNo.isCursorVisible = true
            }
            false
        }

        binding.ivClear.setOnClickListener {
            // setText("") already fires the watcher, which hides the icon and resets the padding;
            // the steps below repeat that and also drop focus.
            binding.etExpressNo.setText("")
            binding.etExpressNo.clearFocus()
            binding.ivClear.visibility = GONE
            binding.etExpressNo.setPadding(ScreenUtils.dpToPx(20f), 0, 0, 0)
        }

        binding.rlExpress.setOnClickListener {
            // Nothing happens if no listener has been set.
            editExpressClickListener?.onClick(it)
        }
    }

    @JvmField
    internal var trimEnabled: Boolean? = false
    @JvmField
    internal var editExpressClickListener: OnClickListener? = null

    var expressName: String
        get() = binding.tvExpressName.text.toString().trim()
        set(name) {
            binding.tvExpressName.text = name
        }

    /**
     * The getter uppercases because the transformation changes only the display, so a typed " ab12
     * " returns "AB12".
     */
    var expressNo: String
        get() = binding.etExpressNo.text.toString().trim().uppercase()
        set(no) {
            // setText fires the watcher, whose afterTextChanged may show the clear icon; the next
            // steps hide it again, so a newly set number shows no clear icon until the next edit.
            binding.etExpressNo.setText(no)
            binding.etExpressNo.clearFocus()
            binding.ivClear.visibility = GONE
            binding.etExpressNo.setPadding(ScreenUtils.dpToPx(20f), 0, 0, 0)
            trimEnabled = false
        }

    /**
     * An empty string hides the warning; other text shows it until the watcher hides it on the
     * next edit.
     */
    fun setExpressWarn(warn: String){
        binding.tvExpressWarn.text = warn
        binding.tvExpressWarn.visibility = if(warn.isEmpty()){
            GONE
        }else{
            VISIBLE
        }
    }

    fun setClickEditExpress(listener: OnClickListener) {
        this.editExpressClickListener = listener
    }

    companion object {
        /**
         * Used as the default defStyleAttr, so no default style attribute is looked up.
         */
        const val DEFAULT_VALUE = 0
    }
}
