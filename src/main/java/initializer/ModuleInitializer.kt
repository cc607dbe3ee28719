package initializer

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The default init of a routed service (IProvider.init): a service with nothing of its own to set
 * up when ARouter first creates it hands its init here, and nothing is set up.
 */
object ModuleInitializer {
    @JvmStatic
    fun init(provider: IProvider, context: Context?) {
    }
}
