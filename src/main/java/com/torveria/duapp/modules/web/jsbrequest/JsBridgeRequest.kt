package com.torveria.duapp.modules.web.jsbrequest

/** The bridge HTTP request that JsbRequestHandler builds and JsBridgeRequestManager runs. */
typealias JsBridgeRequest = JsbRequestTask
