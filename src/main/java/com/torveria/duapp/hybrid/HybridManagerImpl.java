package com.torveria.duapp.hybrid;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.torveria.duapp.hybrid.cache.StorageManager;
import com.torveria.duapp.hybrid.cache.model.ProgramStorageModel;
import com.torveria.duapp.hybrid.download.HtmlDownloader;
import com.torveria.duapp.hybrid.download.PackageDownloader;
import com.torveria.duapp.hybrid.download.ProgramDownloader;
import com.torveria.duapp.hybrid.download.ResourceDownloader;
import com.torveria.duapp.hybrid.offline.ILocalResourceWebView;
import com.torveria.duapp.hybrid.offline.LocalResourceManager;
import com.torveria.duapp.hybrid.request.PackageRequester;
import com.torveria.duapp.hybrid.request.ProgramsInfo;
import com.torveria.duapp.hybrid.request.ResourcesRequestConfig;
import com.torveria.duapp.hybrid.upload.UploadZipFileManager;
import com.torveria.duapp.hybrid.utils.DataGsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline engine behind DuHybrid: every update runs as tasks on the hybrid work handler.
 * Programs (the ones passed, else those of the last programs info) are downloaded and unpacked,
 * then their preload URLs fetched, and the replaced versions cleaned; packages are requested from
 * the configured URL (or the Bundles passed) and downloaded; resources past their survival time
 * are cleaned. Requests for a preloaded URL are answered from disk.
 */
public class HybridManagerImpl extends HybridManager {
    private final ProgramDownloader programDownloader;
    private final ResourceDownloader resourceDownloader;
    private final PackageDownloader packageDownloader;
    private final PackageRequester packageRequester;
    private final UploadZipFileManager uploadZipFileManager = new UploadZipFileManager();
    private final ResourcesRequestConfig resourcesConfig;
    private final String packagesUrl;

    public HybridManagerImpl(HybridConfiguration configuration) {
        super(new StorageManager());
        ResourcesRequestConfig config = configuration.downloadConfig != null
                ? configuration.downloadConfig : ResourcesRequestConfig.fromRemote(storageManager);
        HtmlDownloader htmlDownloader = new HtmlDownloader(configuration.downloader, config);
        this.programDownloader = new ProgramDownloader(htmlDownloader);
        this.resourceDownloader = new ResourceDownloader(htmlDownloader);
        this.packageDownloader = new PackageDownloader(htmlDownloader);
        this.packageRequester = new PackageRequester(configuration.downloader);
        this.resourcesConfig = config;
        this.packagesUrl = configuration.packagesUrl;
    }

    @Override
    public void updateOfflineProgram(Context context, Object... options) {
        List<ProgramsInfo.ItemProgram> programs = new ArrayList<>();
        if (options != null) {
            for (Object option : options) {
                if (option instanceof ProgramsInfo.ItemProgram) {
                    programs.add((ProgramsInfo.ItemProgram) option);
                }
            }
        }
        if (programs.isEmpty()) {
            ProgramsInfo info = HtmlCacheManager.getInstance().getProgramsInfo();
            if (info != null && info.list != null) {
                programs.addAll(info.list);
            }
        }
        for (ProgramsInfo.ItemProgram program : programs) {
            if (program == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_MMKV_PROGRAM_INFO_KEY", program);
            HybridWorkHandler.getHandler().post(new ProgramsTask(programDownloader, resourceDownloader, storageManager, uploadZipFileManager, bundle));
            HybridWorkHandler.getHandler().post(new PreloadUrlsDownloadTask(resourceDownloader, storageManager, bundle));
            ProgramStorageModel stored = DataGsonUtil.stringToData(
                    storageManager.getMMKVConfig(LocalResourceManager.getProgramItemKey(program.getName()), ""), ProgramStorageModel.class);
            if (stored != null) {
                HybridWorkHandler.getHandler().post(new ProgramsCleanTask(storageManager, stored));
            }
        }
    }

    @Override
    public void updateOfflineResources(Context context, Object... options) {
        HybridWorkHandler.getHandler().post(new ResourcesCleanTask(storageManager, resourcesConfig));
    }

    @Override
    public void updateOfflinePackages(Context context, Object... options) {
        List<Bundle> requests = new ArrayList<>();
        if (options != null) {
            for (Object option : options) {
                if (option instanceof Bundle) {
                    requests.add((Bundle) option);
                }
            }
        }
        if (requests.isEmpty() && !TextUtils.isEmpty(packagesUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", packagesUrl);
            bundle.putString("KEY_MMKV_STOREKEY", "hybrid_package_" + packagesUrl.hashCode());
            bundle.putBoolean("KEY_IS_NEWVERSION", true);
            requests.add(bundle);
        }
        for (Bundle bundle : requests) {
            HybridWorkHandler.getHandler().post(new PackagesTask(packageRequester, packageDownloader, storageManager, bundle));
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(ILocalResourceWebView webView, String url, String host) {
        return LocalResourceManager.getInstance().loadResourceForPreload(null, url, host);
    }
}
