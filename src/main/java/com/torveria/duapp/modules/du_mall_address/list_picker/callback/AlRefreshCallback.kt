package com.torveria.duapp.modules.du_mall_address.list_picker.callback

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.torveria.duapp.libs.oss.utils.CashierCallbackAdapter
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment

/**
 * Refresh callback for the Address List Picker.
 * Configures the refresh layout and stops it when loading ends.
 */
class AlRefreshCallback(
    fragment2: AddressListFragment
) : AlBaseViewCallback(fragment2) {

    /**
     * Runs once the view exists. This callback is handed to the adapter so that refresh events are
     * routed back to it.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.smartLayout.apply {
            setPrimaryColor(ContextCompat.getColor(context, 2131099956))
            s(false)
            B = true
            // Refresh listener
            u(CashierCallbackAdapter(this@AlRefreshCallback))
        }
    }

    override fun onRefreshStart() {
        binding.smartLayout.A(false)
    }

    override fun onRefreshEnd() {
        binding.smartLayout.A(false)
    }
}
