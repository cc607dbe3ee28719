/*
 * Builds one DiscountLimitedFragment per tab entry for a ViewPager2 and passes that tab's name,
 * id, extra info and position in its arguments. The page count is the size of the list.
 */
package com.torveria.duapp.modules.du_mall_account.growth

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountTabItemResult
import com.torveria.duapp.modules.du_mall_account.growth.ui.fragment.DiscountLimitedFragment

class DiscountLimitedPagerAdapter(
    activity: FragmentActivity,
    private val mallTabDataList: List<DiscountTabItemResult?>
) : FragmentStateAdapter(activity) {

    /**
     * 获取Fragment
     */
    override fun createFragment(position: Int): Fragment {
        // getOrNull and orEmpty turn a null entry or null fields into empty strings, so every
        // fragment receives all four keys.
        val tabDataNullable = mallTabDataList.getOrNull(position)
        val title = tabDataNullable?.tabName.orEmpty()
        val tabId = tabDataNullable?.tabId.orEmpty()
        val tabExtInfo = tabDataNullable?.tabExtInfo.orEmpty()
        val fragment: Fragment = DiscountLimitedFragment()
        val bundle = Bundle()
        bundle.putString("tab_name", title)
        bundle.putString("tab_id", tabId)
        bundle.putString("tab_ext_info", tabExtInfo)
        bundle.putInt("tab_position", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int = mallTabDataList.size

}
