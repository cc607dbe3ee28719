/*
 * Bundles three unrelated callbacks into one object: a throwing consumer, an options-picker
 * listener and an activity-result callback. The object holds an untyped target and an integer
 * type. Each callback casts the target to the class it needs: TransUpgradeActivity for picker
 * selections, a function or CropFragment for accepted values depending on type, and
 * PaySelectorDialog for activity results. Whoever builds the adapter must pair it with the
 * matching target, or the cast throws ClassCastException.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.app.Activity
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransUpgradeActivity
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.imagepicker.PickerGlobals
import com.torveria.duapp.modules.imagepicker.enums.ImageType
import com.torveria.duapp.modules.imagepicker.fragment.CropFragment
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ui.PaySelectorDialog
import com.torveria.duapp.modules.pay.ui.ResultHelper
import common.function.ThrowingConsumer

class CallbackAdapter : ThrowingConsumer<Any?>, FsOptionsPickerView.OnOptionsSelectListener,
    ActivityResultCallback<ActivityResult> {
    private val target: Any?
    private val type: Int

    constructor(target: Any?, type: Int) {
        this.target = target
        this.type = type
    }

    /**
     * options2 is ignored. options1 indexes directContactList, and an out-of-range index sets
     * empty content through getOrNull. The index is stored and the button refreshed even when the
     * list is null.
     */
    override fun onOptionsSelect(options1: Int, options2: Int) {
        val target = target as TransUpgradeActivity
        val list = target.directContactList
        if (list != null) {
            target.binding.inputName
                .setContent(list.getOrNull(options1)?.desc ?: "")
        }
        target.directContactIndex = options1
        target.updateSubmitButton()
    }

    override fun accept(t: Any?) {
        when (type) {
            // Type 0 forwards the value unchanged to a target that must be a one-argument
            // function.
            0 -> (target as Function1<Any?, Unit>).invoke(t)

            else -> {
                // Any other type treats the value as a crop result of image path and flag; a null
                // pair does nothing.
                val pair: Pair<String, Boolean>? = t as Pair<String, Boolean>?
                val fragment = target as CropFragment
                if (pair != null) {
                    fragment.loadingGroup.visibility = View.GONE
                    fragment.activity?.also {
                        val list = ArrayList<ImageItem>()
                        val imageItem = ImageItem(pair.first, "", 0)
                        imageItem.type = ImageType.TYPE_IMAGE
                        list.add(imageItem)
                        // The account receives the photo once and is then cleared, so a later
                        // result does not add photos to it again.
                        PickerGlobals.account?.apply {
                            addPhotos(list)
                            PickerGlobals.account = null
                        }
                        // A true flag keeps the activity open; false returns the one-item list as
                        // the activity result and finishes.
                        if (!pair.second) {
                            val intent = Intent()
                            intent.putExtra("imageList", list)
                            // -1 is the value of Activity.RESULT_OK.
                            it.setResult(-1, intent)
                            ActivityAop.onPreFinish(it,"com.torveria.duapp.modules.imagepicker.fragment.CropFragment","pictureSingleGenerate")

                            it.finish()
                        }
                    }
                }
            }

        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed results are ignored.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // The experiment is on only when its value is exactly "1"; the default "0" leaves it off
        // when no value is set.
        val preBindEnabled =
            "1" == AbTestManager.getStringValue("587_cashier_pre_bc_action", "0")
        val dialog = target as PaySelectorDialog
        if (preBindEnabled) {
            dialog.preConsultBankCard(null, "CASHIER_QUICK_BIND")
        } else {
            (dialog.activity as? FragmentActivity)?.apply {
                CashierPayFacade.checkCardCount(ResultHelper(this, dialog))
            }
        }
    }
}
