/*
 * Default event listener that ignores every BundleOperationEvent it receives.
 */
package com.torveria.duapp.modules.rn.bundle.install

import com.torveria.duapp.modules.rn.bundle.observability.BundleOperationEvent

internal val InstallEventListener: (BundleOperationEvent) -> Unit = {}
