/*
 * Uploads a list of local files to object storage and reports back through an UploadListener.
 * upload validates the params, then either hands the paths straight to startUploadFlow or first
 * re-exports the images through XmpWriteHelper with an UploadTask. startUploadFlow builds an
 * OssUploadManager from the params or from fixed defaults. It then runs the upload as a one-item
 * RxJava Flowable on the io scheduler and delivers results on the main thread. Validation failures
 * go to the listener's onFailed rather than being thrown.
 */
package com.torveria.duapp.libs.upload;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import rx.android.scheduler.MainThreadScheduler;

import upload.FileNamer;
import upload.UploadItem;
import upload.UploadListener;
import upload.UploadTask;

import app.safety.SafetyUtil;
import app.xmp.XmpWriteHelper;

import app.upload3.AliOssUploadFunction;
import app.upload3.OssUploadFunction;
import app.upload3.OssUploadManager;
import app.upload3.UploadErrorConsumer;
import app.upload3.UploadErrorNotifier;
import app.upload3.UploadFailureConsumer;
import app.upload3.UploadFailureNotifier;
import app.upload3.UploadListSuccessConsumer;
import app.upload3.UploadListSuccessNotifier;

/**
 * 图片上传类
 */
public final class UploadDispatcher {

  /**
   * 上传入口
   *
   * @param context 上下文
   * @param params 上传参数
   * @param listener 结果监听
   * @param fileNamer 文件名生成器
   * @param useOssFunction 是否使用rxfunction上传，如果为false,使用老版本,已压缩文件上传
   */
  public static void upload(final Context context, final UploadParams params,
      final UploadListener listener, final FileNamer fileNamer, boolean useOssFunction) {
    /*
     * Step1: 检测参数
     */
    if (params == null) {
      // Each check reports through onFailed only if a listener is given, then returns. The checks
      // run in the order params, token, files, so only the first problem found is reported.
      if (listener != null) {
        listener.onFailed(new NullPointerException("du->the upload params can not be null!!"));
      }
      return;
    }
    if (params.getToken() == null) {
      if (listener != null) {
        listener.onFailed(new NullPointerException("du->the upload token can not be null!!"));
      }
      return;
    }
    // An empty file list is treated like a null one and fails with the same NullPointerException
    // message.
    if (params.getFiles() == null || params.getFiles().size() == 0) {
      if (listener != null) {
        listener.onFailed(new NullPointerException("du->the upload files can not be null!!"));
      }
      return;
    }

    // The direct path needs only the file paths. onStart fires only when a listener exists and
    // SafetyUtil accepts the context, and it fires before the upload is scheduled.
    if (useOssFunction) {
      ArrayList<String> pathList = new ArrayList<>();
      for (UploadItem upload : params.getFiles()) {
        pathList.add(upload.path);
      }
      if (listener != null && SafetyUtil.isObjectSafe(context)) {
        listener.onStart();
      }
      UploadDispatcher.startUploadFlow(context, params, listener, fileNamer, pathList, useOssFunction);
    } else {
      // The export path copies the upload options onto the helper. The UploadTask it receives is
      // built from the original params, listener, namer and flag for the later upload.
      XmpWriteHelper xmpWriteHelper = XmpWriteHelper.create(context);
      xmpWriteHelper.items = params.getFiles();
      xmpWriteHelper.maxSizeKb = params.getIgnoreCompressFileSize();
      xmpWriteHelper.usePng = params.isExport2JPGvPNG();
      xmpWriteHelper.copyExif = params.isSaveExif();
      xmpWriteHelper.writeTags = params.isSaveAIGC();
      xmpWriteHelper.writeXmp = params.isSaveXmp();

      xmpWriteHelper.exportImages(new UploadTask(context, params, listener, fileNamer, useOssFunction));
    }
  }

  /**
   * Returns the configured manager as soon as the flow is subscribed, before the upload has
   * finished.
   */
  public static OssUploadManager startUploadFlow(final Context context,
                                                  final UploadParams params, final UploadListener listener, final FileNamer fileNamer, ArrayList<String> paths, boolean useOssPipeline) {
    OssUploadManager ossManager = new OssUploadManager();
    ossManager.context = context;
    ossManager.isPrivate = params.isPrivateAcl();
    ossManager.objectKey = params.getObjectKey();
    // Custom settings are used only when endpoint, bucket and cdnUrl are all non-empty. If any one
    // is empty, for example endpoint and bucket set but cdnUrl empty, every field falls back to
    // the defaults below, including the speed and custom endpoints and the host type.
    if (!TextUtils.isEmpty(params.getEndpoint()) && !TextUtils.isEmpty(params.getBucket())
            && !TextUtils.isEmpty(params.getCdnUrl())) {
      ossManager.endpointDefault = params.getEndpoint();
      ossManager.bucketName = params.getBucket();
      ossManager.prefix = params.getCdnUrl();
      // speedEndpoint, customEndpoint and hostType are not checked, so they may be null or empty
      // here.
      ossManager.endpointInternal = params.getSpeedEndpoint();
      ossManager.endpointCustom = params.getCustomEndpoint();
      ossManager.endpointMode = params.getHostType();
    } else {
      // 使用默认配置
      ossManager.endpointDefault = "http://oss-cn-shanghai.aliyuncs.com";
      ossManager.bucketName = "du-img";
      ossManager.prefix = OssUploadManager.cdnTag;
      ossManager.endpointInternal = "https://oss-accelerate.aliyuncs.com";
      ossManager.endpointCustom = "http://oss-cn-shanghai.aliyuncs.com";
      ossManager.endpointMode = 0;
    }


    // Both branches build the same pipeline. They differ only in the upload function and in the
    // notifier and consumer types, which all share ossManager and listener.
    if (useOssPipeline) {
      UploadParams.UploadToken token = params.getToken();
      String bufferPath = params.getBufferPath();
      // The path list is emitted once on the io scheduler (the upload function takes the whole list and gives
      // the list of urls), so the upload runs off the main thread.
      // Its results are then observed on the main thread.
      OssUploadFunction uploadFunction = new OssUploadFunction(ossManager, token, fileNamer, bufferPath, listener);
      UploadFailureNotifier failureNotifier = new UploadFailureNotifier(ossManager, listener);
      UploadListSuccessNotifier successNotifier = new UploadListSuccessNotifier(ossManager, listener);
      UploadFailureConsumer failureConsumer = new UploadFailureConsumer(ossManager, listener);
      // On error the flow ends empty after the notifier has seen the error. The first consumer
      // receives successful results, and the second receives errors that still reach the
      // subscriber.
      Flowable.just(paths).observeOn(Schedulers.io())
              .map(uploadFunction::apply)
              .observeOn(MainThreadScheduler.getMainScheduler())
              .doOnError(failureNotifier::accept)
              .onErrorResumeNext(Flowable.empty())
              .subscribe(successNotifier::accept, failureConsumer::accept);
    } else {
      // Here the list goes through AliOssUploadFunction, and errors reach UploadErrorNotifier
      // before the flow resumes empty.
      UploadParams.UploadToken token = params.getToken();
      String bufferPath = params.getBufferPath();
      AliOssUploadFunction uploadFunction = new AliOssUploadFunction(ossManager, token, fileNamer, bufferPath, listener);
      UploadErrorNotifier errorNotifier = new UploadErrorNotifier(ossManager, listener);
      UploadListSuccessConsumer successConsumer = new UploadListSuccessConsumer(ossManager, listener);
      UploadErrorConsumer errorConsumer = new UploadErrorConsumer(ossManager, listener);
      Flowable.just(paths).observeOn(Schedulers.io())
              .map(uploadFunction::apply)
              .observeOn(MainThreadScheduler.getMainScheduler())
              .doOnError(errorNotifier::accept)
              .onErrorResumeNext(Flowable.empty())
              .subscribe(successConsumer::accept, errorConsumer::accept);
    }

    return ossManager;
  }

}
