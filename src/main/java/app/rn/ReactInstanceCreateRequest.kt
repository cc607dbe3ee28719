/*
 * Holds the inputs for creating a React instance and, at construction, rejects a production
 * request that has no bundle loader.
 */
package app.rn

import android.app.Activity
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.torveria.duapp.modules.rn.instance.api.InstanceHolder

data class ReactInstanceCreateRequest(
    val miniId: String,
    val loader: JSBundleLoader?,
    val useDeveloperSupport: Boolean,
    val jsMainModulePath: String?,
    val exceptionHandler: NativeModuleCallExceptionHandler,
    val currentActivity: Activity?,
    val devRimReference: InstanceHolder?
) {
    init {
        // With developer support on, loader may be null. Otherwise a null loader throws
        // IllegalArgumentException.
        if (!useDeveloperSupport && loader == null) {
            throw IllegalArgumentException("生产模式必须提供 Bundle Loader")
        }
    }
}
