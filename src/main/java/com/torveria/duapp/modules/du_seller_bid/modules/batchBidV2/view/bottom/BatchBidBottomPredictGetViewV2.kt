/*
 * Shows a keyboard "done" bar only while editingLiveData is true. The show is delayed and hiding
 * is immediate. Tapping tvSoftInputComplete closes the soft keyboard for that view's window.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_seller_bid.databinding.SpotBidBottomPredictGetBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2

class BatchBidBottomPredictGetViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseViewV2(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private lateinit var binding: SpotBidBottomPredictGetBinding

    override fun createBinding(
        inflater: LayoutInflater, rootView: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        binding = SpotBidBottomPredictGetBinding.inflate(inflater, rootView, false)
        return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only an exact true counts as editing, so null and false both hide the bar.
        viewModel.editingLiveData.observe(owner) {
            if (it == true) {
                // The 100 ms delay is tied to the view's lifecycle owner, and the value is checked
                // again when it fires. If editing turns true then false within 100 ms, the bar
                // stays hidden.
                runDelayed(findLifecycleOwner(this), 100L) {
                    if (viewModel.editingLiveData.value == true) visibility = View.VISIBLE
                }
            } else {
                hideView(this)
            }
        }
        binding.tvSoftInputComplete.setClickListener {
            // A null token means the view is not attached to a window, so there is nothing to
            // hide. The cast below requires the view's context to be an AppCompatActivity; any
            // other context throws ClassCastException.
            if (it.windowToken != null) {
                ((context as AppCompatActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
