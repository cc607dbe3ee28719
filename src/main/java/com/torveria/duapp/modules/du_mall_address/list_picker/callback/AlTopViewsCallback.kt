package com.torveria.duapp.modules.du_mall_address.list_picker.callback

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment

/**
 * Callback for top views in the address list picker.
 * Manages the optional message TextView displayed above the address list.
 */
class AlTopViewsCallback(
    fragment2: AddressListFragment
) : AlBaseViewCallback(fragment2) {

    var messageView: TextView? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val pageParams = viewModel.pageParams
        val message = pageParams.message
        if (!message.isNullOrEmpty()) {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // later calls.
            if (messageView == null) {
                // If the stub's layout is not a TextView, this stays null and no message is shown.
                messageView = binding.stubView.inflate() as? TextView
            }
            messageView?.apply {
                visibility = View.VISIBLE
                text = message
            }
        }
    }
}
