/*
 * Renders a vertical list of label and value rows from a DeliveryCollectionDescListModel. Each
 * update clears the container and inflates one row per item. Both columns are styled by the
 * model's isStrongStyle flag. Rows of type CONTACT_EXPRESS_CUSTOMER_SERVICE can show a phone icon
 * that opens the dialer with the row's value, and all other rows hide the icon.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import app.host.HostConfig
import app.log2.AppLogger
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.addChildView

class DeliveryCollectionDescListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyle) {

    /**
     * Holds every row. It is created once and refilled on each update, with 20dp padding on the
     * sides and 16dp on top and bottom.
     */
    private val itemContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(ScreenUtils.dp(20f), ScreenUtils.dp(16f), ScreenUtils.dp(20f), ScreenUtils.dp(16f))
    }

    init {
        addChildView(itemContainer, true)
    }

    override fun update(data: Any?) {
        // A null or any other type of data makes this cast throw, so callers must pass this model.
        val model = data as DeliveryCollectionDescListModel
        super.update(model)
        // Clearing first keeps repeated updates from stacking the rows of earlier models on top of
        // new ones.
        itemContainer.removeAllViews()
        model.items.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context).inflate(2131493873, itemContainer, false)

            // Returning Nothing lets each lookup below use this after the elvis operator, so the
            // found views are non-null. The exception message names the missing resource.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))

            val ivIcon = ViewBindings.findChildViewById<DuImageLoaderView>(itemView, R.id.ivIcon)
                ?: missingView(R.id.ivIcon)
            val tvLabel = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvLabel)
                ?: missingView(R.id.tvLabel)
            val tvValue = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvValue)
                ?: missingView(R.id.tvValue)
            val itemLayout = itemView as ConstraintLayout

            tvLabel.text = item.desc
            // Strong style uses 14sp text and normal style uses 13sp. The value column below uses
            // the same size and colour rule, so both columns always match.
            tvLabel.textSize = if (model.isStrongStyle) 14f else 13f
            tvLabel.setTextColor(
                ContextCompat.getColor(
                    context, if (model.isStrongStyle) {
                        2131099704
                    } else {
                        2131099906
                    }
                )
            )
            tvValue.text = item.value
            tvValue.textSize = if (model.isStrongStyle) 14f else 13f
            tvValue.setTextColor(
                ContextCompat.getColor(
                    context, if (model.isStrongStyle) {
                        2131099704
                    } else {
                        2131099906
                    }
                )
            )

            if (item.type == "CONTACT_EXPRESS_CUSTOMER_SERVICE") {
                // The icon is shown only when the value is non-empty and made of digits; a null
                // or empty value hides it.
                ivIcon.visibility =
                    if (!item.value.isNullOrEmpty() && TextUtils.isDigitsOnly(item.value.orEmpty())) View.VISIBLE else View.GONE
                // The icon image is requested even when the visibility check above has hidden the
                // icon.
                ivIcon.loadUrl("${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/merchant/mobile_icon.png")
                    .load()
                ivIcon.setDefaultClickListener {
                    // Any failure to start the dialer, such as no app handling the intent, is
                    // logged and then ignored, so the tap does not propagate an exception.
                    try {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.value}"))
                        // The context may not be an activity, and starting an activity from such a
                        // context needs the new task flag.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        AppLogger.errorWithThrowable("dial exexception : ${e.message}", e)
                    }
                }
            } else {
                ivIcon.visibility = View.GONE
            }

            // The first row gets no top margin, and later rows get 16dp in strong style or 12dp
            // otherwise. For example, three normal rows get margins of 0, 12dp and 12dp.
            itemContainer.addChildView(
                itemLayout, true, topMargin = if (index == 0) 0 else {
                    if (model.isStrongStyle) ScreenUtils.dp(16f) else ScreenUtils.dp(12f)
                }
            )
        }
    }
}
