/*
 * Download listener that reacts when a task ends. On the io scheduler it turns the task into a
 * (success, path) pair through ConvertVideoTask. It then hands that pair to ExportResultConsumer
 * on the main thread. The export input path, the size, the activity and both callbacks are stored
 * and passed on unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import io.reactivex.schedulers.Schedulers
import com.liulishuo.okdownload.DownloadTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 导出文件下载完毕的监听
 */
internal class ExportDownloadListener(
    private val filePath: String,
    private val width: Int,
    private val height: Int,
    private val activity: FragmentActivity?,
    private val onSuccess: ((path: String, targetWidth: Int, targetHeight: Int) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : DownloadListenerBase() {
    /**
     * The subscription's Disposable is dropped, hence the CheckResult suppression; the chain is
     * not cancelled if the activity goes away. The exception e is ignored, and only cause decides
     * the outcome.
     */
    @SuppressLint("CheckResult")
    override fun onTaskEndLegacy(task: DownloadTask, cause: EndCause, e: Exception?) {
        Observable.just(task)
            .observeOn(Schedulers.io())
            .map<Pair<Boolean, String?>>(
                ConvertVideoTask(
                    task,
                    cause,
                    filePath,
                    width,
                    height,
                    activity
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ExportResultConsumer(
                    width, height, onSuccess, onFailure
                )
            )
    }
}
