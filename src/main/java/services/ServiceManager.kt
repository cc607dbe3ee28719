package services

import app.router.ServiceLocator
import com.torveria.duapp.modules.router.service.ICommunityService
import com.torveria.duapp.modules.router.service.IPayService
import com.torveria.duapp.modules.router.service.ITrendService
import com.torveria.duapp.modules.router.service.account.IAccountService

/** The router's services ([ServiceLocator]) under the name the bid submit callback imports. */
object ServiceManager {
    @JvmStatic
    fun getAccountService(): IAccountService = ServiceLocator.getAccountService()

    @JvmStatic
    fun getPayService(): IPayService = ServiceLocator.getPayService()

    @JvmStatic
    fun getTrendService(): ITrendService = ServiceLocator.getTrendService()

    /** The community module's service; null while no provider for it is registered. */
    @JvmStatic
    fun getCommunityService(): ICommunityService? = ServiceLocator.getService(ICommunityService::class.java)

    @JvmStatic
    fun <T> getService(serviceClass: Class<T>): T = ServiceLocator.getService(serviceClass)
}
