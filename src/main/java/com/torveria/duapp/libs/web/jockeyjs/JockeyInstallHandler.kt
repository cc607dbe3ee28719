package com.torveria.duapp.libs.web.jockeyjs

/**
 * What a web view's Jockey router keeps as its "process url exception" listener
 * (DuWebview / DuPoolWebView.setOnProcessUrlExceptionListener); the controller's install callback
 * helper is handed in as one. The router calls no member on it.
 */
interface JockeyInstallHandler
