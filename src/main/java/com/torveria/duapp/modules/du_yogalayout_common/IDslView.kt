package com.torveria.duapp.modules.du_yogalayout_common

/** The view a DSL navigate action updates: the DslModelListener that the DSL views hand on. */
typealias IDslView = DslModelListener
