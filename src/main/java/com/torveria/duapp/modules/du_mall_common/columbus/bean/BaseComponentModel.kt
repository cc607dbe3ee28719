package com.torveria.duapp.modules.du_mall_common.columbus.bean

import android.os.Parcelable

/**
 * Base of the component models (such as CopywritingModelDetail) that pages hand on in bundles.
 */
abstract class BaseComponentModel : Parcelable
