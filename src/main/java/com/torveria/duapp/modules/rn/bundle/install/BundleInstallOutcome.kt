package com.torveria.duapp.modules.rn.bundle.install

/** What installing a bundle package gave: a Success or a Failure. */
internal sealed interface BundleInstallOutcome
