/*
 * Backs a ViewPager2 with one PayAfterSettingTabFragment per entry in tabModels. Each fragment
 * receives its model as a parcelable argument.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torveria.duapp.modules.du_mall_account.model.wx.PayAfterSettingTabModel

class PayAfterSettingFragmentAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * The page count follows this list. Callers that change it must notify the adapter so that
     * pages are recreated.
     */
    val tabModels = ArrayList<PayAfterSettingTabModel>()

    override fun getItemCount(): Int {
        return tabModels.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = PayAfterSettingTabFragment()
        val bundle = Bundle()
        // The fragment reads its model under the key "tabModel". A position outside tabModels
        // throws IndexOutOfBoundsException.
        bundle.putParcelable("tabModel", tabModels[position])
        fragment.arguments = bundle
        return fragment
    }
}
