package monitor

import app.callback.ModelDownloadCallback

/** Watches the download of a scan model's files for the model's init config (ModelDownloadCallback). */
class ModelInitMonitor : ModelDownloadCallback
