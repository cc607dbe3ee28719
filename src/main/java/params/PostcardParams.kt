package params

import com.alibaba.android.arouter.facade.Postcard
import com.torveria.duapp.modules.financialstagesdk.utils.extension.BundleExtensionsKt

/**
 * A route parameter of the postcard: from its extras, else (for basic types) from its uri's query,
 * else defValue; a value that fails to parse gives defValue too (BundleExtensionsKt.getParamValue).
 */
fun <T> Postcard.getParam(key: String, defValue: T?, of: Class<T>): T? =
    BundleExtensionsKt.getParamValue(extras, uri, of, key, defValue)
