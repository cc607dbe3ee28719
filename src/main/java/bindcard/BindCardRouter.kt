package bindcard

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the add-bank-card page (route /pay/AddBankCardActivity) for an order's cashier. */
object BindCardRouter {

    const val PATH = "/pay/AddBankCardActivity"

    @JvmStatic
    fun open(orderId: String, sourceType: Int, activity: Activity) = open(orderId, sourceType, activity as Context)

    /** [sourceType] goes to the page as its scene. */
    @JvmStatic
    fun open(orderId: String, sourceType: Int, context: Context) {
        ARouter.getInstance().build(PATH)
            .withString("orderNo", orderId)
            .withInt("scene", sourceType)
            .navigation(context)
    }
}
