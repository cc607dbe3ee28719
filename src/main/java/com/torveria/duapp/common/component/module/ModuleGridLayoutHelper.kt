package com.torveria.duapp.common.component.module

import com.alibaba.android.vlayout.layout.GridLayoutHelper

/**
 * The grid section that DuModuleAdapter lays its items out in when any registered type spans
 * fewer than all columns; its [SpanLookup] maps the section's positions onto the module lookup.
 */
class ModuleGridLayoutHelper(spanCount: Int) : GridLayoutHelper(spanCount) {

    abstract class SpanLookup : GridLayoutHelper.SpanSizeLookup()
}
