package com.torveria.duapp.modules.du_yogalayout_common

/** The listener that banner, looper and image DSL views pass their updates to: DslModelListener. */
typealias AddressWrapper = DslModelListener
