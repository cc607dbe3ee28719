package com.torveria.duapp.libs.network.request

import androidx.lifecycle.LifecycleOwner

/** The request helpers' name for FOREVER_LIFECYCLE_OWNER. */
val foreverLifecycleOwner: LifecycleOwner
    get() = FOREVER_LIFECYCLE_OWNER

/** A fragment with a view is observed through its view lifecycle (see ViewLifecycleKt). */
fun LifecycleOwner.resolveViewLifecycleOwner(): LifecycleOwner =
    ViewLifecycleKt.resolveViewLifecycleOwner(this)
