/*
 * Agreement line with a check box. showAgreements writes a prefix and then each agreement title
 * into one TextView, giving each title a colour span and an AgreementClickableSpan built from that
 * item. It hides the container when there are no agreements. Callers may replace preText, and an
 * empty value falls back to the default string resource. The static setAgreements binds a list
 * with dialog mode off and no FragmentManager.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.resource.ResourceStrings
import app.span.SpannableTextBuilder
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsCheckAgreemnetViewBinding
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel
import com.torveria.duapp.modules.financialstagesdk.utils.AgreementClickableSpan

class FsAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {
    val binding: LayoutFsCheckAgreemnetViewBinding
    /**
     * Prefix placed before the titles; it is loaded from a string resource at construction and can
     * be changed before showAgreements is called.
     */
    var preText: String = ResourceStrings.getString(2131755313)

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_fs_check_agreemnet_view,
            this,
            false
        )
        addView(view)
        val check = ViewBindings.findChildViewById<CheckBox>(view, R.id.check)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.check))
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        val container = view as LinearLayout
        val tvAgreementName = ViewBindings.findChildViewById<TextView>(view, R.id.tvAgreementName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAgreementName))
        binding = LayoutFsCheckAgreemnetViewBinding.bind(view)
    }

    val checkBox: CheckBox get() = binding.check

    /**
     *  是否已展示协议 (a page that hides the whole view, as an empty agreement list does, shows none)
     */
    fun isAgreementVisible() = isVisible && binding.container.isVisible

    fun showAgreements(items: List<FsCheckAgreementModel>?, forDialog: Boolean, fragmentManager: FragmentManager?) {
        // A null or empty list hides the container, but the prefix is still written into the text
        // view below.
        binding.container.isVisible = !items.isNullOrEmpty()
        // This local shadows the property, so an empty preText falls back to the resource string
        // without changing the stored value.
        val preText = if (preText.isNotEmpty()) preText else ResourceStrings.getString(2131755313)
        binding.tvAgreementName.apply {
            val builder = app.span.SpannableTextBuilder(this, true)
            builder.append(
                preText,
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        2131100336
                    )
                )
            )
            val count = items?.size ?: 0
            items?.forEachIndexed { index, itemModel ->
                val title = itemModel.protocolTitle ?: ""
                builder
                    .append(
                        title,
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                2131100320
                            )
                        ),
                        AgreementClickableSpan(
                            itemModel,
                            forDialog,
                            context,
                            fragmentManager
                        )
                    )
                // A separator follows every title except the last when there are two or more, so
                // three items get two separators.
                if (count >= 2 && index != count - 1) {
                    builder.append(
                        "",
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                2131100320
                            )
                        )
                    )
                }
            }
            builder.apply()
            // LinkMovementMethod is what lets the clickable spans receive taps, and a highlight
            // colour of 0 is transparent, so a pressed link shows no tint.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
        }
    }

    companion object{
        /**
         * Shorthand for showAgreements with forDialog false and no FragmentManager; JvmStatic
         * makes it callable as a static method from Java.
         */
        @JvmStatic
        fun setAgreements(view: FsAgreementView, items: List<FsCheckAgreementModel>?) {
            view.showAgreements(items, false, null)
        }
    }
}
