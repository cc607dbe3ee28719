package pelnedex

/**
 * 小程序资源下载器：把一个请求的文件下载到它的目标路径（DefaultPelneDexClient 用 OkHttp，
 * DuPumpPelneDexClient 用 DuDownloader）。
 */
interface DownloadClient {
    suspend fun download(request: PelneDexRequest): DownloadResult
}
