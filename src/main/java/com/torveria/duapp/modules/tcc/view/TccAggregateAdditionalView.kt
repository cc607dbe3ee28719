/*
 * Shows two photo sections, qualifications and business addition pictures, for an
 * AggregateAdditionalModel and handles the activity results they trigger. update fills each
 * section from the model and installs callbacks that write changed lists back into the stored
 * model and send their pictureOssKey values to the view model. onActivityResult starts uploads for
 * request 100 and forwards request 200 to both sections. createViewBinding must run before update
 * or onActivityResult, because both dereference binding with !!.
 */
package com.torveria.duapp.modules.tcc.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.financialstagesdk.upload.helper.FsUploadIdImageHelper
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateAdditionalBinding
import com.torveria.duapp.modules.tcc.model.AggregateAdditionalModel

class TccAggregateAdditionalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AggregateModuleView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding and null until then.
     */
    var binding: ItemTccAggregateAdditionalBinding? = null

    /**
     * Every call ends by clearing pickPending on both sections, even for a non-OK result or an
     * unmatched request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // picked images to upload
                100 -> {
                    if (data == null) return

                    // A missing or empty list starts no uploads, but the flags are still cleared
                    // at the end.
                    val imageList = data.getParcelableArrayListExtra<ImageItem>("imageList")
                    if (!imageList.isNullOrEmpty()) {
                        // Only the sections flagged pickPending take the images: if just
                        // qualifications is flagged, businessAdditionPics gets nothing. Each flag
                        // is cleared before that section's uploads start.
                        arrayOf(binding!!.qualifications, binding!!.businessAdditionPics)
                            .filterNotNull()
                            .filter { it.pickPending }
                            .forEach { view ->
                                view.pickPending = false
                                if (imageList.isNotEmpty()) {
                                    // The dialog is stored on the section and cannot be dismissed
                                    // by back press or an outside touch while the uploads run.
                                    view.progressDialog = CommonDialog.Builder(view.context).apply {
                                        val customView = LayoutInflater.from(view.context)
                                            .inflate(2131493216, null, false)
                                        customView.findViewById<TextView>(R.id.tv_message)?.text =
                                            getStringRes(2131756867)

                                        params.contentView = customView
                                        params.dimAmount = 0.2f
                                        params.gravity = 0
                                        params.cancelable = false
                                        params.cancelableOnTouchOutside = false
                                    }.show("")

                                    val paths: List<String> = imageList.map { it.path }
                                    // Starts one upload per path, so three picked images start
                                    // three uploads, each with its own callback holding that path
                                    // and the whole list. The cast throws unless the section's
                                    // context is a BaseLeftBackActivity.
                                    paths.forEach { imagePath ->
                                        FsUploadIdImageHelper(
                                            view.context,
                                            view.context as BaseLeftBackActivity,
                                            PictureUploadCallback(view, imagePath, imageList)
                                        ).uploadIdImage(imagePath)
                                    }
                                }
                            }
                    }
                }

                // result forwarded to both upload views
                200 -> {
                    // Unlike request 100, this ignores pickPending, and a null section is skipped
                    // by ?.
                    arrayOf(binding!!.qualifications, binding!!.businessAdditionPics).forEach {
                        it?.onPickResult(
                            requestCode,
                            resultCode,
                            data
                        )
                    }
                }
            }
        }

        arrayOf(binding!!.qualifications, binding!!.businessAdditionPics)
            .filterNotNull()
            .forEach { view ->
                view.pickPending = false
            }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        isAttachedToParent: Boolean
    ): ViewBinding {
        // Inflated without attaching, so adding the view to parent is left to the caller.
        binding =
            ItemTccAggregateAdditionalBinding.inflate(layoutInflater, parent, false)
        return binding!!
    }

    override fun update(`object`: Any?) {
        val model = `object` as AggregateAdditionalModel
        super.update(model)

        // Callbacks are installed again on each update. Every change replaces the stored model's
        // list and sends its keys to the view model, with a null key sent as "".
        binding!!.qualifications.setCallback {
            updateItemByClass(AggregateAdditionalModel::class.java, false) { m, _ ->
                viewModel.updateQualifications4Save(it.map { model ->
                    model.pictureOssKey ?: ""
                })
                m.qualifications = it
            }
        }
        // A null list in the model is shown as an empty one.
        binding!!.qualifications.setPhotoList(model.qualifications ?: emptyList())
        binding!!.businessAdditionPics.setCallback {
            updateItemByClass(AggregateAdditionalModel::class.java, false) { model, _ ->
                viewModel.updateBusinessAdditionPics4Save(it.map { model ->
                    model.pictureOssKey ?: ""
                })
                model.businessAdditionPics = it
            }
        }
        binding!!.businessAdditionPics.setPhotoList(model.businessAdditionPics ?: emptyList())
    }
}
