package com.torveria.duapp.modules.du_mall_common.extension

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Adds [pairs] to the fragment's arguments (made when it has none) and returns the fragment. */
fun <F : Fragment> F.addArguments(vararg pairs: Pair<String, Any?>): F {
    val bundle = arguments ?: Bundle()
    bundle.putAll(bundleOf(*pairs))
    arguments = bundle
    return this
}
