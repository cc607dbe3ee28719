package moduleview

/** The module view callback under the name APDQueueListViewV3 imports: [app.callback.ModuleViewCallback]. */
typealias ModuleViewCallback = app.callback.ModuleViewCallback
