package services

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The community module's hooks into the search result page, handed out by
 * [ServiceManager.getCommunityService] (null while no community module registers a provider).
 */
interface ICommunityService : IProvider {
    fun onSearchResultPageCreate()

    fun onSearchResultPageDestroy()
}
