package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.du_mall_common.extension.dismissDialogByTag
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialog

/**
 * The loading dialog of a screen: shows the mall loading dialog on the activity behind a context
 * under a tag, and closes the dialog under that tag. A context that is no FragmentActivity shows
 * nothing. The other names are the ones callers use for the same two calls.
 */
object DialogHelper {
    private const val DEFAULT_TAG = "custom:loading"

    @JvmStatic
    @JvmOverloads
    fun showLoading(
        activity: Context?,
        msg: String = "",
        tag: String = DEFAULT_TAG,
        cancelable: Boolean = false,
        alpha: Float = 0f
    ) {
        (activity as? FragmentActivity)?.showLoadingDialog(cancelable, msg, alpha, tag = tag)
    }

    @JvmStatic
    @JvmOverloads
    fun dismissLoading(activity: Context?, tag: String = DEFAULT_TAG) {
        (activity as? FragmentActivity)?.dismissDialogByTag(tag)
    }

    @JvmStatic
    @JvmOverloads
    fun show(activity: Context?, msg: String = "", tag: String = DEFAULT_TAG, cancelable: Boolean = false, alpha: Float = 0f) =
        showLoading(activity, msg, tag, cancelable, alpha)

    @JvmStatic
    @JvmOverloads
    fun showProgress(activity: Context?, msg: String = "", tag: String = DEFAULT_TAG, cancelable: Boolean = false, alpha: Float = 0f) =
        showLoading(activity, msg, tag, cancelable, alpha)

    @JvmStatic
    @JvmOverloads
    fun showProgressDialog(activity: Context?, msg: String = "", tag: String = DEFAULT_TAG, cancelable: Boolean = false, alpha: Float = 0f) =
        showLoading(activity, msg, tag, cancelable, alpha)

    @JvmStatic
    @JvmOverloads
    fun showLoadingDialog(activity: Context?, msg: String = "", tag: String = DEFAULT_TAG, cancelable: Boolean = false, alpha: Float = 0f) =
        showLoading(activity, msg, tag, cancelable, alpha)

    @JvmStatic
    @JvmOverloads
    fun hideLoading(activity: Context?, tag: String = DEFAULT_TAG) = dismissLoading(activity, tag)

    @JvmStatic
    @JvmOverloads
    fun dismissDialog(activity: Context?, tag: String = DEFAULT_TAG) = dismissLoading(activity, tag)

    @JvmStatic
    @JvmOverloads
    fun dismissProgressDialog(activity: Context?, tag: String = DEFAULT_TAG) = dismissLoading(activity, tag)

    @JvmStatic
    @JvmOverloads
    fun dismiss(activity: Context?, tag: String = DEFAULT_TAG) = dismissLoading(activity, tag)

    /** Opens adding a bank card for the order's cashier (typeId: the cashier's type). */
    @JvmStatic
    fun showOrderDialog(orderId: String, typeId: Int, context: Context) =
        bindcard.BindCardRouter.open(orderId, typeId, context)

    /** A plain notice dialog on [activity] with one button that closes it. */
    @JvmStatic
    @JvmOverloads
    fun showDialog(title: String? = null, content: String? = null, activity: Activity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
