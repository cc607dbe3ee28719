package com.torveria.duapp.common.helper.net.facade

import app.safety.SafetyCheckable

/**
 * A request callback bound to a view model: it runs while the view model is safe (its holder),
 * and its errors are shown as toasts (the view models are ToastCapable).
 */
open class ToastViewModelCallback<T>(viewModel: SafetyCheckable) : ToastErrorCallback<T>(viewModel)
