package app.callback

/**
 * Told how downloading a model's files went; a model init config may carry one.
 */
interface ModelDownloadCallback
