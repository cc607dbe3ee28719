/*
 * A view model that adds nothing to BaseViewModel.
 */
package com.torveria.duapp.libs.du_component.base

import com.torveria.duapp.common.base.BaseViewModel

class ComponentSplitFrameViewModel : BaseViewModel()
