/*
 * An Observer of any nullable value whose onChanged ignores each value.
 */
package com.torveria.duapp.modules.du_mall_common.utils.livedata

import androidx.lifecycle.Observer

class SkipInitialObserver : Observer<Any?>
{
    override fun onChanged(value: Any?) {}
}
