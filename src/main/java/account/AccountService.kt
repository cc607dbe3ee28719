package account

import app.router.ServiceLocator
import com.torveria.duapp.modules.router.service.account.IAccountService

/** The account service the router serves ([ServiceLocator.getAccountService]), under the name seller_common imports. */
object AccountService {
    @JvmStatic
    fun getInstance(): IAccountService = ServiceLocator.getAccountService()
}
