package moduleview

/** The module view callback under the name APDQueueListViewV3 imports: [callback.ModuleViewCallback]. */
typealias ModuleViewCallback = callback.ModuleViewCallback
