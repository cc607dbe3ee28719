/*
 * Prepares a batch of local images for upload: it optionally rotates and re-encodes files into an
 * external cache folder, compresses them with Luban, then carries EXIF attributes, an EXIF comment
 * and an XMP packet over from each source onto the output. exportImages does the work on an IO
 * scheduler and hands either the output paths or the first error to the UploadCallback on the main
 * thread. The XMP step reuses a vendor section found in the source's existing XMP when there is
 * one. Otherwise it derives AI-generation, real-capture, editing and completeness flags from the
 * source's metadata read as JSON, then picks a writer by the detected type of the target file.
 * Callers set the public flags and items after create and before calling exportImages.
 */
package app.xmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import app.exif2.AigcDetector;
import app.exif2.AigcRule;
import app.exif2.BinaryReader;
import app.exif2.BoxParser;
import app.exif2.ExifMetaReader;
import app.exif2.ImageComments;
import app.exif2.StatusResult;
import app.log2.AppLogger;
import app.safety.SafetyUtil;
import rx.android.scheduler.MainThreadScheduler;

import common.function.ThrowingConsumer;
import common.function.ThrowingFunction;

import com.torveria.duapp.common.helper.WebPXmpCallback;
import com.torveria.media.exif.HeifXmpWriter;
import com.torveria.media.exif.JpegXmpWriter;
import com.torveria.media.exif.WebPXmpWriter;
import com.torveria.media.exif.XmpAtomicFileHelper;
import com.torveria.media.exif.XmpPayloadTrimmer;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableOnErrorNext;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import upload.UploadItem;

/**
 * Holds one export job's options and input list; the fields are read when the IO work runs, not at
 * the moment exportImages is called.
 */
public final class XmpWriteHelper {
  /**
   * Size threshold in kilobytes: in the JPEG branch, files larger than maxSizeKb * 1024 bytes skip
   * re-encoding, and the same value becomes Luban's ignoreBy. create sets 200, which is 204800
   * bytes.
   */
  public int maxSizeKb;
  /**
   * When true, EXIF attributes are copied onto re-encoded JPEG copies, and a rename map is kept so
   * that metadata can also be written onto Luban's output; without it, no metadata is written
   * after compression.
   */
  public boolean copyExif;
  /**
   * When true, the EXIF comment read by ImageComments from the source is written onto each output.
   */
  public boolean writeTags;
  /**
   * When true, writeXmpMetadata runs from source to output; its failures are caught and never stop
   * the export.
   */
  public boolean writeXmp;
  /**
   * Selects the PNG branch, which converts only formats other than JPEG and PNG and copies no
   * EXIF, comment or XMP during pre-processing.
   */
  public boolean usePng;
  /**
   * Images to export; an item whose valid flag is false, or whose path is not an existing regular
   * file, is passed on by its raw path unchanged.
   */
  public List<UploadItem> items;
  /**
   * Used for the external cache directory and for Luban, and it is the object SafetyUtil checks
   * before any callback is made.
   */
  public Context context;

  /**
   * Sets only maxSizeKb and context; every boolean option starts false and items starts null, so
   * exportImages returns at once until items is set.
   */
  public static XmpWriteHelper create(Context context) {
    XmpWriteHelper xmpWriteHelper = new XmpWriteHelper();
    xmpWriteHelper.maxSizeKb = 200;
    xmpWriteHelper.context = context;
    return xmpWriteHelper;
  }

  /**
   * Runs the whole batch once: pre-processing and Luban compression happen inside compressFunction
   * on an IO thread, and the resulting files are then turned into path strings on the main thread.
   * After onStart, a run reports either onSuccess with the paths or onError with the first
   * failure.
   */
  public final void exportImages(final UploadCallback callback) {
    // With no items nothing happens, not even onStart.
    if (items == null || items.size() == 0) return;
    // onStart is called on the caller's thread before any IO work is scheduled, and only when
    // SafetyUtil accepts the context.
    if (SafetyUtil.isObjectSafe(context)) callback.onStart();
    // 开始图片批量压缩处理
    Flowable<List<UploadItem>> ioFlowable = Flowable.just(items).observeOn(Schedulers.io());
    // Takes the item list and returns Luban's output files; any exception thrown here, such as the
    // FileNotFoundException for a missing output, ends the batch and reaches errorConsumer.
    ThrowingFunction compressFunction =
        new ThrowingFunction() {
          @Override
          public final Object apply(@NonNull Object input) throws Exception {
            List<UploadItem> uploadItems = (List<UploadItem>) input;
            // Collects one path per item, in item order, to hand to Luban: either the item's own
            // path or a cache copy made below.
            List<Object> inputBeanList = new ArrayList<>();
            // PNG branch: decodes each valid file to learn its MIME type, keeps JPEG and PNG files
            // as they are, and re-encodes anything else as an upright PNG.
            if (usePng) {
              for (int i = 0; i < uploadItems.size(); i++) {
                UploadItem uploadItem = uploadItems.get(i);
                String path = uploadItem.path;
                File file = new File(path);
                if (uploadItem.valid && file.exists() && file.isFile()) {
                  FileInputStream fis = new FileInputStream(file);
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  // Decodes the full bitmap, not just its bounds, because the same bitmap is later
                  // rotated and compressed; this call also fills in options.outMimeType.
                  Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
                  String mimeType = options.outMimeType;
                  // A null MIME type means the decoder could not identify the image, so the
                  // original path goes to Luban unchanged.
                  if (mimeType == null) {
                    fis.close();
                    inputBeanList.add(path);
                    continue;
                  }
                  // Turns the MIME type into an extension-like token, e.g. image/webp becomes
                  // .webp and image/jpeg becomes .jpeg, which is then matched against .jpg, .jpeg
                  // and .png.
                  String typeName = mimeType.replace("image/", ".");
                  // jpg、jpeg、png 以外的类型先转存为 png，其余直接使用原图
                  if (!(".jpg".equals(typeName)
                      || ".jpeg".equals(typeName)
                      || ".png".equals(typeName))) {
                    // Cache copies share the export_disk_cache folder under the app's external
                    // cache directory, which is created on first use.
                    String cacheDir =
                        context.getExternalCacheDir()
                            + File.separator
                            + "export_disk_cache";
                    File cacheDirFile = new File(cacheDir);
                    if (!cacheDirFile.exists()) {
                      cacheDirFile.mkdirs();
                    }

                    // 使用时间戳+随机数作为文件名
                    String targetName =
                        cacheDir
                            + File.separator
                            + System.currentTimeMillis()
                            + (int) (Math.random() * 1000)
                            + ((typeName == ".jpg") ? ".jpg" : ".png");
                    File outFile = new File(targetName);
                    // Opening the stream creates outFile at once, which is why the check after the
                    // finally block requires a non-zero length and not mere existence.
                    FileOutputStream fos = new FileOutputStream(outFile);
                    try {

                    // Pixels are rotated by the source's EXIF orientation here, so the PNG is
                    // upright without an orientation tag; e.g. ORIENTATION_ROTATE_90 gives a
                    // 90-degree postRotate and a bitmap with width and height swapped.
                    int degree = getExifRotation(file.getAbsolutePath());
                    if (degree != 0) {
                      Matrix m = new Matrix();
                      m.postRotate(degree);
                      bitmap =
                          Bitmap.createBitmap(
                              bitmap,
                              0,
                              0,
                              bitmap.getWidth(),
                              bitmap.getHeight(),
                              m,
                              true);
                    }
                    // Quality 100 is passed, though PNG encoding is lossless whatever the quality
                    // value.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    bitmap.recycle();
                    } finally {
                      // Both streams are closed even if rotation or compression throws; the
                      // exception then propagates and ends the batch.
                      fis.close();
                      fos.close();
                    }
                    // 防止产生异常和outFile非空，先判断是否outFile不为空
                    if (outFile.exists() && outFile.length() > 0) {
                      // A non-empty converted file replaces the source. If conversion left nothing
                      // but the source still exists, the source path is used instead. Only when
                      // both are unusable does the batch fail.
                      file = outFile;
                    } else if (!file.exists() || file.length() <= 0) {
                      throw new FileNotFoundException(
                          "exportFileWithJPGvPNG---inputFile not found!:"
                              + file.getAbsolutePath()
                              + "\noutputFile not found!:"
                              + outFile.getAbsolutePath());
                    }
                  } else {
                    // JPEG and PNG inputs are kept as they are; the decoded bitmap was needed only
                    // for its MIME type.
                    if (bitmap != null) bitmap.recycle();
                    fis.close();
                  }
                  // Absolute path of either the PNG copy or the original file.
                  inputBeanList.add(file.getAbsolutePath());
                } else {
                  // Invalid or missing items keep their raw path, which may be a remote URL that
                  // the Luban filter later passes through.
                  inputBeanList.add(path);
                }
              }
            } else {
              // JPEG branch: each valid file up to maxSizeKb is re-encoded as a rotated JPEG copy
              // with metadata copied from the source, while larger files are left to Luban alone.
              for (int i = 0; i < uploadItems.size(); i++) {
                UploadItem uploadItem = uploadItems.get(i);
                String path = uploadItem.path;
                File file = new File(path);

                // 大于设置值的图片不做预处理，直接使用原地址
                if (!uploadItem.valid || !file.exists() || !file.isFile() || file.length() > maxSizeKb * 1024) {
                  // Example with the default 200: the limit is 200 * 1024 = 204800 bytes, so a 150
                  // KB photo gets a cache copy and a 300 KB photo goes to Luban by its own path.
                  inputBeanList.add(path);
                  continue;
                }

                String cacheDir =
                    context.getExternalCacheDir()
                        + File.separator
                        + "export_disk_cache";
                File cacheDirFile = new File(cacheDir);
                if (!cacheDirFile.exists()) {
                  cacheDirFile.mkdirs();
                }
                // 使用时间戳+随机数作为文件名
                String targetName =
                        cacheDir
                                + File.separator
                                + System.currentTimeMillis()
                                + (int) (Math.random() * 1000)
                                + ".jpg";
                // Named like the PNG copies, the current time in milliseconds followed by a random
                // value from 0 to 999, always with a .jpg suffix.
                final File outFile = new File(targetName);
                final FileInputStream fis = new FileInputStream(file);
                final FileOutputStream fos = new FileOutputStream(outFile);
                try {

                // The full image is decoded into memory, and the EXIF rotation is then applied to
                // the pixels, so the copy needs no orientation tag.
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                int degree = getExifRotation(file.getAbsolutePath());
                if (degree != 0) {
                  Matrix m = new Matrix();
                  m.postRotate(degree);
                  bitmap =
                          Bitmap.createBitmap(
                                  bitmap,
                                  0,
                                  0,
                                  bitmap.getWidth(),
                                  bitmap.getHeight(),
                                  m,
                                  true);
                }
                // Re-encodes at quality 100; the copy keeps the source's pixel size, apart from
                // the width and height swap of a 90 or 270 degree rotation.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                bitmap.recycle();
                // Metadata is copied in this order: EXIF attributes, then the EXIF comment, then
                // XMP. Each step catches its own exceptions, so a failure in one still lets the
                // next run.
                if (copyExif) {
                  try {
                    // copyExifAttributes leaves out orientation, which matches the pixels already
                    // rotated above.
                    copyExifAttributes(file.getPath(), targetName);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
                if (writeTags) {
                  try {
                    // Reads the comment from the original file and writes it onto the copy by
                    // path.
                    ImageComments.writeExifComment(targetName, ImageComments.readExifComment(file.getPath()).comment);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
                // XMP is read from the original and written onto the copy; writeXmpMetadata itself
                // returns early when both paths are the same.
                String originPath = file.getPath();
                String writeXMPPath = targetName;
                if (writeXmp) {
                        try {
                          writeXmpMetadata(originPath, writeXMPPath);
                        } catch (Exception e) {
                          e.getMessage();
                        }
                }
                } finally {
                  // The streams are closed even when decoding or compression throws, after which
                  // the exception ends the batch.
                  fis.close();
                  fos.close();
                }
                // 防止产生异常和outFile非空，先判断是否outFile不为空
                if (outFile.exists() && outFile.length() > 0) {
                  // As in the PNG branch, an empty or missing copy falls back to the source path,
                  // and the batch fails only if the source is gone too.
                  file = outFile;
                } else if (!file.exists() || file.length() <= 0) {
                  throw new FileNotFoundException(
                          "exportFile---inputFile not found!:"
                                  + file.getAbsolutePath()
                                  + "\noutputFile not found!:"
                                  + outFile.getAbsolutePath());
                }
                // Added in item order, so inputBeanList keeps exactly one entry per item.
                inputBeanList.add(file.getAbsolutePath());
              }
            }

            // Every collected path is loaded into one Luban builder; String, File and Uri entries
            // are accepted, and anything else throws IllegalArgumentException.
            Luban.Builder luBan = Luban.with(context).ignoreBy(100);
            for (Object inputBean : inputBeanList) {
              if (inputBean instanceof String) {
                luBan.load((String) inputBean);
                continue;
              }
              if (inputBean instanceof File) {
                luBan.load((File) inputBean);
                continue;
              }
              if (!(inputBean instanceof Uri)) {
                throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
              }
              luBan.load((Uri) inputBean);
            }
            // Set again from maxSizeKb after loading, so with the default the builder ends with
            // 200 instead of the 100 set when it was created.
            luBan.ignoreBy(maxSizeKb);
            // Remote paths and the items marked invalid are passed through uncompressed.
            luBan.filter(path -> {
              // A false result from the predicate tells Luban to leave that path uncompressed.
              if (path.startsWith("http")) {
                return false;
              }
              // Matches each path by exact string against the items, and the first match decides.
              // Cache copies never equal an item's path, so they fall through to true and are
              // compressed.
              for (UploadItem item : uploadItems) {
                if (item.path.equals(path)) {
                  return item.valid;
                }
              }
              return true;
            });
            // Maps each Luban output file name to the path Luban was given, which is a cache copy
            // for pre-processed items; it stays empty unless copyExif is set.
            final HashMap<String, String> pathMap = new HashMap<>();
            try {
              if (copyExif) {
                // Each compressed file gets a fresh name, recorded against its source path.
                luBan.setRenameListener(filePath -> {
                  // The name is the current time in milliseconds joined to a number from 0 to 999
                  // and .jpg, e.g. millis 123456 and random 42 give 12345642.jpg.
                  String name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
                  pathMap.put(name, filePath);
                  return name;
                });
              }
            } catch (Exception e) {
            }

            // Runs the compression synchronously on this IO thread and returns the files in load
            // order; paths the filter skipped come back as files carrying their input path.
            List<File> compressedFiles = luBan.get();
            // 压缩后的文件按原路径补写 EXIF、注释和 XMP
            for (File file : compressedFiles) {
              // Empty or missing outputs are skipped. For the rest, exceptions are caught per
              // file, so one bad file neither stops the loop nor fails the batch.
              if (file != null && file.exists() && file.length() > 0) {
                try {
                  // A source path is found only for files that Luban named through the rename
                  // listener; any other output yields null and gets no metadata here.
                  String sourcePath = pathMap.get(file.getName());
                  if (copyExif && sourcePath != null) {
                    // For JPEG-branch items the source path is the cache copy, which already
                    // carries the metadata written earlier, so the data still comes from the
                    // original.
                    copyExifAttributes(sourcePath, file.getPath());
                  }
                  if (writeTags && sourcePath != null) {
                    ImageComments.writeExifComment(file.getPath(), ImageComments.readExifComment(sourcePath).comment);
                  }
                  // XMP is written here only when a source path is known, which in turn needs
                  // copyExif; with writeXmp alone, XMP is added only during pre-processing.
                  if (sourcePath != null) {
                    String exportPath = file.getPath();
                    if (writeXmp) {
                      try {
                        writeXmpMetadata(sourcePath, exportPath);
                      } catch (Exception e) {
                        e.getMessage();
                      }
                    }
                  }
                } catch (Exception e) {
                }
              } else if (file != null) {
                file.getAbsolutePath();
              }
            }
            // This list becomes the single value passed to the main thread.
            return compressedFiles;
          }
        };
    // map runs compressFunction on the IO scheduler chosen above, and its result is then delivered
    // on the main scheduler.
    Flowable mainFlowable =
        ioFlowable.map(compressFunction).observeOn(MainThreadScheduler.getMainScheduler());
    // Reports a failure from compressFunction to the callback on the main thread, and only when
    // SafetyUtil accepts the context.
    ThrowingConsumer errorConsumer =
        new ThrowingConsumer() {
          @Override
          public final void accept(Object error) throws Exception {
            Throwable throwable = (Throwable) error;
            if (callback != null
                && SafetyUtil.isObjectSafe(context)) {
              callback.onError(throwable);
            }
          }
        };
    // After an error is reported the stream ends empty.
    mainFlowable.doOnError(errorConsumer).onErrorResumeNext(Flowable.empty())
        .subscribe(
            new ThrowingConsumer() {
              @Override
              public final void accept(@NonNull Object result) throws Exception {
                // Turns each File back into a path string for the callback, one entry per loaded
                // path, in order.
                List<File> files = (List<File>) result;
                List<String> outPathList = new ArrayList<>();
                for (int i = 0, n = files.size(); i < n; i++) {
                  File file = files.get(i);
                  // Existing files are reported by absolute path; anything else, such as a remote
                  // URL that was passed through, is rebuilt from its path text.
                  if (file.exists()) {
                    outPathList.add(file.getAbsolutePath());
                  } else {
                    String absolutePath = file.getPath();
                    if (absolutePath.contains("http:/")) {
                      absolutePath = absolutePath.replace("http:/", "http://");
                    }
                    if (absolutePath.contains("https:/")) {
                      absolutePath = absolutePath.replace("https:/", "https://");
                    }
                    outPathList.add(absolutePath);
                  }
                }
                if (callback != null
                    && SafetyUtil.isObjectSafe(context)) {
                  // The callback gets a copy of the list, so changes it makes do not reach
                  // outPathList.
                  callback.onSuccess(new ArrayList<>(outPathList));
                }
              }
            },
                new ThrowingConsumer() {
                  // Error consumer of the subscription, guarded in the same way as errorConsumer.
                  @Override
                  public final void accept(Object error) throws Exception {
                    Throwable throwable = (Throwable) error;
                    if (callback != null
                            && SafetyUtil.isObjectSafe(context)) {
                      callback.onError(throwable);
                    }
                  }
                });
  }

  /**
   * Maps only the three pure-rotation orientation values to degrees; normal, undefined, mirrored
   * and transposed values all return 0. It throws IOException when ExifInterface cannot read the
   * file.
   */
  public static int getExifRotation(String filepath) throws IOException {
    ExifInterface exif = new ExifInterface(filepath);
    int addRotation = 0;
    switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        addRotation = 90;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        addRotation = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        addRotation = 270;
        break;
    }
    return addRotation;
  }

  /**
   * Copies each EXIF tag that ExifInterface names through a public TAG constant from input to
   * output, found by reflection, then rewrites the output once with saveAttributes.
   */
  public static void copyExifAttributes(String inputFile, String outputFile) throws Exception {
    ExifInterface inExif = new ExifInterface(inputFile);
    ExifInterface outExif = new ExifInterface(outputFile);

    Class<ExifInterface> exifInterfaceClass = ExifInterface.class;
    // getFields returns only public fields, which include the String tag-name constants; the name
    // filter below keeps those starting with TAG.
    Field[] declaredFields = exifInterfaceClass.getFields();
    for (Field field : declaredFields) {
      String name = field.getName();

      if (!TextUtils.isEmpty(name) && name.startsWith("TAG") && !name.equals("TAG_ORIENTATION")) {
        // The fields are static, so the argument is ignored and the value is the tag's string
        // name.
        Object value = field.get(ExifInterface.class);

        if (value != null) {
          String tag = value.toString();
          // Dimension tags are left out as well, since the output's pixel size differs from the
          // source's.
          if (tag.equals(ExifInterface.TAG_ORIENTATION)
              || tag.equals(ExifInterface.TAG_IMAGE_WIDTH)
              || tag.equals(ExifInterface.TAG_IMAGE_LENGTH)
              || tag.equals(ExifInterface.TAG_PIXEL_X_DIMENSION)
              || tag.equals(ExifInterface.TAG_PIXEL_Y_DIMENSION)) {
            // Orientation is skipped because the callers in this class have already rotated the
            // pixels, and copying the tag would make viewers rotate the image a second time.
            continue;
          }
          String attribute = inExif.getAttribute(tag);
          // Only tags present in the source are set, so any tag the output has and the source
          // lacks is kept.
          if (attribute != null) {
            outExif.setAttribute(tag, attribute);
          }
        }
      }
    }

    // Writes all collected attributes in one save. A failure here throws to the caller, and
    // exportImages catches and prints it.
    outExif.saveAttributes();
  }

  /**
   * 将源文件的 XMP 元数据写入目标文件（JPEG/WebP/HEIC）
   * 源文件带有可复用的 XMP 时直接复用，否则根据源文件的 EXIF 数据生成
   *
   *
   * @param originFile 源文件路径
   * @param exportFile 目标文件路径
   */
  public static void writeXmpMetadata(String originFile, String exportFile) throws IOException {
    File f = new File(exportFile);
    long debugSrcSize = f.length();
    // Nothing is written when either path is null or both name the same file, since the XMP would
    // then be read from and written to one file.
    if (originFile == null || exportFile == null || originFile.equals(exportFile)) {
      debugSrcSize = f.length();
      return;
    }
    // t0 and the later timestamps are used only in the log lines.
    final long t0 = System.currentTimeMillis();
    /** 检查 url */
    if (exportFile != null && !exportFile.isEmpty()) {
      final String lower = exportFile.toLowerCase(Locale.ROOT);
      if (lower.startsWith("http://") || lower.startsWith("https://")) {
        AppLogger.warn("XmpWriteHelper writeXmp skip (network url) target=" + exportFile);
        debugSrcSize = f.length();
        return;
      }
    }
    // The writer is chosen only by the detected type of the target, which is held in originFormat.
    // The source's type, detected separately below, only decides how existing XMP is read, so a
    // JPEG source can feed a WebP target.
    String originFormat = BinaryReader.detectFileType(exportFile);
    boolean isWebP = "WebP".equalsIgnoreCase(originFormat);
    boolean isJpeg = "JPEG".equalsIgnoreCase(originFormat);
    boolean isHeic = "HEIC/HEIF".equalsIgnoreCase(originFormat);
    // A target that is not WebP, JPEG or HEIC/HEIF is skipped with a warning, and no exception is
    // thrown.
    if ((!isWebP) && (!isJpeg) && (!isHeic)) {
      AppLogger.warn("XmpWriteHelper writeXmp skip (unsupported format) target=" + exportFile);
      debugSrcSize = f.length();
      return;
    }
    long tReadStart = System.currentTimeMillis();
    String existingJson = null;
    String sourceFormat = BinaryReader.detectFileType(originFile);
    boolean originIsWebP = "WebP".equalsIgnoreCase(sourceFormat);
    boolean originIsJpeg = "JPEG".equalsIgnoreCase(sourceFormat);
    boolean originIsHeic = "HEIC/HEIF".equalsIgnoreCase(sourceFormat);
    // Step one: look for an XMP packet already in the source and pull its embedded metadata JSON
    // out with WebPXmpWriter.extractMetadataJson, whatever the source container.
    if (originIsWebP) {
      File originFileObj = new File(originFile);
      if (originFileObj.exists()) {
        try (RandomAccessFile webpRaf = new RandomAccessFile(originFileObj, "r")) {
          if (WebPXmpWriter.isWebpFile(webpRaf)) {
            // The returned array holds the payload start at index 1 and its length at index 2; the
            // length is cast to int to size the buffer.
            long[] xmpChunk = WebPXmpWriter.findXmpChunk(webpRaf);
            if (xmpChunk != null) {
              webpRaf.seek(xmpChunk[1]);
              byte[] buf = new byte[(int) xmpChunk[2]];
              webpRaf.readFully(buf);
              if (buf != null) existingJson = WebPXmpWriter.extractMetadataJson(new String(buf, "UTF-8"));
            }
          }
        } catch (Throwable t) {
          // Read failures are only logged; existingJson stays null, and the metadata-derived path
          // below is taken.
          AppLogger.error("WebPXmpWriter read failed: " + t.getMessage());
        }
      }
    } else if (originIsJpeg) {
      File originFileObj = new File(originFile);
      if (originFileObj.exists()) {
        try (RandomAccessFile jpegRaf = new RandomAccessFile(originFileObj, "r")) {
          if (JpegXmpWriter.isJpeg(jpegRaf)) {
            // For JPEG, the XMP location gives the payload start and length, and the payload is
            // read whole and decoded as UTF-8.
            JpegXmpWriter.XmpLocation loc = JpegXmpWriter.findXmpSegment(jpegRaf);
            if (loc != null) {
              jpegRaf.seek(loc.xmpStart);
              byte[] xmpBytes = new byte[loc.xmpLength];
              jpegRaf.readFully(xmpBytes);
              if (xmpBytes != null) existingJson = WebPXmpWriter.extractMetadataJson(new String(xmpBytes, StandardCharsets.UTF_8));
            }
          }
        } catch (Throwable t) {
          AppLogger.error("JpegXmpWriter read failed: " + t.getMessage());
        }
      }
    } else if (originIsHeic && !originFile.isEmpty() && new File(originFile).exists()
        && "HEIC/HEIF".equalsIgnoreCase(BinaryReader.detectFileType(originFile))) {
      try {
        String xml = BoxParser.readXmlFromFile(originFile);
        if (xml != null) existingJson = WebPXmpWriter.extractMetadataJson(xml);
      } catch (Throwable t) {
        AppLogger.error("HeifXmpReader read failed: " + t.getMessage());
      }
    }
    // Step two: if the extracted JSON has the vendor section object, its values are rebuilt into
    // metadata. Missing keys get defaults: platform android, flags 0 or false, isMetadataComplete
    // true and completeness full.
    WebPXmpWriter.XmpMetadata metadata = null;
    if (existingJson != null) {
      try {
        JSONObject json = new JSONObject(existingJson);
        JSONObject vendorSection = json.optJSONObject("dewu");
        if (vendorSection != null) {
          String platform = vendorSection.optString("platform", "android");
          String version = vendorSection.optString("version", "");
          // Integer flags count as true only when they equal 1 exactly; a stored 2 reads as false.
          boolean isAIGenerated = vendorSection.optInt("isAIGenerated", 0) == 1;
          boolean isLikelyRealCapture = vendorSection.optInt("isLikelyRealCapture", 0) == 1;
          boolean isEdited = vendorSection.optInt("isEdited", 0) == 1;
          boolean hasEdit = vendorSection.optInt("hasEdit", 0) == 1;
          int capturedMetadataLevel = vendorSection.optInt("capturedMetadataLevel", 0);
          String pathThirdParty = vendorSection.optString("pathThirdParty", "");
          // rawjson is read from the top level of the JSON, not from the vendor section.
          String rawJson = json.optString("rawjson", "{}");
          boolean isGBStandard = vendorSection.optBoolean("isGBStandard", false);
          boolean isMetadataComplete = vendorSection.optBoolean("isMetadataComplete", true);
          String metadataCompleteness = vendorSection.optString("metadataCompleteness", "full");
          metadata = new WebPXmpWriter.XmpMetadata(platform, version, isAIGenerated, isLikelyRealCapture, isEdited, hasEdit,
              capturedMetadataLevel, pathThirdParty, rawJson, isGBStandard, isMetadataComplete, metadataCompleteness);
        }
      } catch (Exception e) {
        AppLogger.warn("XmpHelper parseVendorXmpData failed: " + e.getMessage());
      }
    }
    long tReadCost = System.currentTimeMillis() - tReadStart;
    String sourceType;
    // Reused metadata is copied with hasEdit forced to false and every other value kept; this path
    // does no size trimming, even for a JPEG target.
    if (metadata != null) {
      boolean reisIC = metadata.isMetadataComplete;
      String reMC = metadata.metadataCompleteness;
      metadata = new WebPXmpWriter.XmpMetadata(metadata.platform, metadata.version, metadata.isAIGenerated, metadata.isLikelyRealCapture,
          metadata.isEdited, false, metadata.capturedMetadataLevel, metadata.pathThirdParty, metadata.rawJson,
          metadata.isGBStandard, reisIC, reMC);
      AppLogger.warn("XmpWriteHelper writeXmp reuse origin XMP origin=" + originFile
          + " level=" + metadata.metadataCompleteness + " readCost=" + tReadCost + "ms");
      sourceType = "origin_xmp";
    } else {
      // Step three, when nothing reusable was found: read all of the source's metadata as flat
      // JSON and derive each flag from it. A read failure leaves the empty object {}, which every
      // later check treats as no data.
      long t1 = System.currentTimeMillis();
      boolean exifParseOk = true;
      String exifJson;
      try {
        exifJson = ExifMetaReader.readAllAsJson(originFile);
      } catch (Exception e) {
        AppLogger.warn("XmpWriteHelper writeXmp readAllExifDataAsJson failed: " + e.getMessage());
        exifJson = "{}";
        exifParseOk = false;
      }
      long t2 = System.currentTimeMillis();
      // sourceType only labels the log line, as origin_xmp, exif_parse or exif_parse_degraded.
      sourceType = exifParseOk ? "exif_parse" : "exif_parse_degraded";
      AppLogger.warn("XmpWriteHelper writeXmp readAllExifDataAsJson cost=" + (t2 - t1) + "ms origin=" + originFile);
      boolean isAIGenerated = false;
      boolean isLikelyRealCapture = false;
      boolean isEdited = false;
      boolean isGBStandard = false;
      int capturedLevel = 0;
      // isAIGenerated checks run in this order and stop at the first hit: a non-empty AIGC key; an
      // XMP-AIGC:AIGC JSON with Label 1; a key containing tc260 that ends in :Label equal to 1, or
      // in :AIGC holding JSON with Label 1; the tag rules; an IPTC DigitalSourceType that
      // AigcDetector treats as trained algorithmic media; any IPTC AI field; a c2pa
      // digitalSourceType; UserComment JSON matching the software rules.
      if (exifJson != null && !exifJson.isEmpty() && !exifJson.equals("{}")) {
        List<AigcRule> tagRules = AigcDetector.emptyRules;
        List<AigcRule> softwareRules = AigcDetector.getAigcRules();
        try {
          JSONObject exifObj = new JSONObject(exifJson);
          boolean isStandardAigc = false;
          if (AigcDetector.isNonEmpty(exifObj.optString("AIGC", ""))) {
            isStandardAigc = true;
          } else {
            String flatAigc = exifObj.optString("XMP-AIGC:AIGC", "");
            if (AigcDetector.isNonEmpty(flatAigc)) {
              try {
                JSONObject aigcInner = new JSONObject(flatAigc);
                String labelValue = aigcInner.optString("Label", "");
                // Label must read as the string 1; optString also turns a numeric 1 into that
                // string.
                if ("1".equals(labelValue)) isStandardAigc = true;
              } catch (Exception ignored) {}
            }
            if (!isStandardAigc) {
              Iterator<String> keys = exifObj.keys();
              while (keys.hasNext()) {
                String key = keys.next();
                // tc260 is matched in any case, but the :Label and :AIGC suffixes must match
                // exactly.
                String lowerKey = key.toLowerCase();
                if (lowerKey.contains("tc260")) {
                  if (key.endsWith(":Label")) {
                    String labelVal = exifObj.optString(key, "");
                    if ("1".equals(labelVal)) { isStandardAigc = true; break; }
                  } else if (key.endsWith(":AIGC")) {
                    try {
                      String aigcInner = exifObj.optString(key, "");
                      JSONObject innerJson = new JSONObject(aigcInner);
                      String labelVal = innerJson.optString("Label", "");
                      if ("1".equals(labelVal)) { isStandardAigc = true; break; }
                    } catch (Exception e) {
                      AppLogger.warn("AIGCMetadataAnalyzer TC260:AIGC JSON parse failed for key=" + key
                          + ", skipping: " + e.getMessage());
                    }
                  }
                }
              }
            }
            if (!isStandardAigc) {
            if (AigcDetector.matchesRules(exifObj, tagRules)) isStandardAigc = true;
            }
            if (!isStandardAigc && AigcDetector.isTrainedAlgorithmicMedia(
                exifObj.optString("XMP-iptcExt:DigitalSourceType", ""))) {
              isStandardAigc = true;
            }
            if (!isStandardAigc) {
              String[] iptcAiFields = {
                "XMP-iptcExt:AISystemUsed",
                "XMP-iptcExt:AISystemVersionUsed",
                "XMP-iptcExt:AIPromptInformation",
                "XMP-iptcExt:AIPromptWriterName"
              };
              for (String field : iptcAiFields) {
                if (AigcDetector.isNonEmpty(exifObj.optString(field, ""))) {
                  isStandardAigc = true;
                  break;
                }
              }
            }
            if (!isStandardAigc) {
              JSONObject c2paObj = exifObj.optJSONObject("c2pa");
              if (c2paObj != null) {
                if (AigcDetector.isTrainedAlgorithmicMedia(
                    c2paObj.optString("digitalSourceType", ""))) {
                  isStandardAigc = true;
                }
              }
            }
            if (!isStandardAigc) {
              String userCommentRaw = exifObj.optString("UserComment", "");
              if (AigcDetector.isNonEmpty(userCommentRaw)) {
                try {
                  JSONObject ucJson = new JSONObject(userCommentRaw);
                  if (AigcDetector.matchesRules(ucJson, softwareRules)) isStandardAigc = true;
                } catch (Exception ignored) {}
              }
            }
          }
          // If exifJson fails to parse, isAIGenerated stays false and the error is logged.
          isAIGenerated = isStandardAigc;
        } catch (Exception e) {
          AppLogger.error("AIGCMetadataAnalyzer isAIGenerated parse error: " + e.getMessage());
        }
      }
      // isGBStandard uses a narrower set of the same checks: the AIGC key, the XMP-AIGC:AIGC
      // Label, the tc260 keys, and UserComment against getAigcRules. Tag rules, IPTC and c2pa do
      // not count here, so an image whose only AI mark is an IPTC AISystemUsed value gets
      // isAIGenerated true and isGBStandard false.
      if (exifJson != null && !exifJson.isEmpty() && !exifJson.equals("{}")) {
        try {
          JSONObject exifObj = new JSONObject(exifJson);
          boolean isStandardAigc = false;
          if (AigcDetector.isNonEmpty(exifObj.optString("AIGC", ""))) {
            isStandardAigc = true;
          } else {
            String flatAigc = exifObj.optString("XMP-AIGC:AIGC", "");
            if (AigcDetector.isNonEmpty(flatAigc)) {
              try {
                JSONObject aigcInner = new JSONObject(flatAigc);
                String labelValue = aigcInner.optString("Label", "");
                if ("1".equals(labelValue)) isStandardAigc = true;
              } catch (Exception ignored) {}
            }
            if (!isStandardAigc) {
              Iterator<String> keys = exifObj.keys();
              while (keys.hasNext()) {
                String key = keys.next();
                String lowerKey = key.toLowerCase();
                if (lowerKey.contains("tc260")) {
                  if (key.endsWith(":Label")) {
                    String labelVal = exifObj.optString(key, "");
                    if ("1".equals(labelVal)) { isStandardAigc = true; break; }
                  } else if (key.endsWith(":AIGC")) {
                    try {
                      String aigcInner = exifObj.optString(key, "");
                      JSONObject innerJson = new JSONObject(aigcInner);
                      String labelVal = innerJson.optString("Label", "");
                      if ("1".equals(labelVal)) { isStandardAigc = true; break; }
                    } catch (Exception ignored) {}
                  }
                }
              }
            }
            if (!isStandardAigc) {
              String userCommentRaw = exifObj.optString("UserComment", "");
              if (AigcDetector.isNonEmpty(userCommentRaw)) {
                try {
                  JSONObject ucJson = new JSONObject(userCommentRaw);
                  if (AigcDetector.matchesRules(ucJson, AigcDetector.getAigcRules())) isStandardAigc = true;
                } catch (Exception ignored) {}
              }
            }
          }
          isGBStandard = isStandardAigc;
        } catch (Exception ignored) {}
      }
      // isLikelyRealCapture needs both Make and Model, worth 2 points, plus at least 2 more from
      // LensModel, DateTimeOriginal, ExposureTime, FNumber, ISO and FocalLength. Example: Make,
      // Model, ExposureTime and FNumber score 4 and pass; Make, Model and LensModel score only 3.
      if (exifJson != null && !exifJson.isEmpty() && !exifJson.equals("{}")) {
        try {
          JSONObject exifObj = new JSONObject(exifJson);
          String make = exifObj.optString("Make", "");
          String model = exifObj.optString("Model", "");
          if (!make.isEmpty() && !model.isEmpty()) {
            int score = 0;
            if (!make.isEmpty()) score++;
            if (!model.isEmpty()) score++;
            String lensModel = exifObj.optString("LensModel", "");
            if (AigcDetector.isNonEmpty(lensModel)) score++;
            String dto = exifObj.optString("DateTimeOriginal", "");
            if (AigcDetector.isNonEmpty(dto)) score++;
            String exposure = exifObj.optString("ExposureTime", "");
            if (AigcDetector.isNonEmpty(exposure)) score++;
            String fNumber = exifObj.optString("FNumber", "");
            if (AigcDetector.isNonEmpty(fNumber)) score++;
            String iso = exifObj.optString("ISOSpeedRatings", "");
            // PhotographicSensitivity is read only when ISOSpeedRatings is empty, so the two never
            // add two points together.
            if (iso.isEmpty()) iso = exifObj.optString("PhotographicSensitivity", "");
            if (AigcDetector.isNonEmpty(iso)) score++;
            String focalLength = exifObj.optString("FocalLength", "");
            if (AigcDetector.isNonEmpty(focalLength)) score++;
            if (score >= 4) {
              isLikelyRealCapture = true;
            }
          }
        } catch (Exception e) {
          AppLogger.error("AIGCMetadataAnalyzer isLikelyRealCapture parse error: " + e.getMessage());
        }
      }
      // isEdited is set by any of these: Software or XMP-x:CreatorTool containing a known editor
      // name; UserComment holding certain marker strings or matching the beauty rules; an XMP
      // stRef document ID in either spelling; or a qualifying xmpMM key.
      if (exifJson != null && !exifJson.isEmpty() && !exifJson.equals("{}")) {
        List<String> swNames = AigcDetector.getSoftwareNames();
        List<AigcRule> bRules = AigcDetector.getBeautyRules();
        try {
          JSONObject exifObj = new JSONObject(exifJson);
          boolean isStandardEdited = false;
          if (AigcDetector.containsSoftwareName(exifObj.optString("Software", ""), swNames)) {
            isStandardEdited = true;
          }
          String creatorTool = exifObj.optString("XMP-x:CreatorTool", "");
          if (AigcDetector.containsSoftwareName(creatorTool, swNames)) {
            isStandardEdited = true;
          }
          if (!isStandardEdited) {
            String userCommentRaw = exifObj.optString("UserComment", "");
            if (userCommentRaw != null && !userCommentRaw.isEmpty()) {
              // && binds tighter than ||, so this is true when both the HandlerInfo and AppName
              // keys appear, or when either of the other two markers appears; all are plain
              // substring searches on the raw text.
              if (userCommentRaw.contains("\"HandlerInfo\"") && userCommentRaw.contains("\"AppName\"")
                  || userCommentRaw.contains("\"douyin_beauty_me\"")
                  || userCommentRaw.contains("\"product\":\"retouch\"")) {
                isStandardEdited = true;
              } else {
                // The rules are fetched again if the first fetch returned null; a UserComment that
                // is not JSON is simply ignored.
                List<AigcRule> activeBRules = (bRules != null) ? bRules : AigcDetector.getBeautyRules();
                try {
                  JSONObject ucJson = new JSONObject(userCommentRaw);
                  if (AigcDetector.matchesRules(ucJson, activeBRules)) isStandardEdited = true;
                } catch (Exception ignored) {}
              }
            }
          }
          if (!isStandardEdited) {
            String stRefDocId = exifObj.optString("XMP-stRef:documentID", "");
            // The documentID spelling is used first, and DocumentID is tried only when it is
            // empty.
            if (AigcDetector.isNonEmpty(stRefDocId.isEmpty() ? exifObj.optString("XMP-stRef:DocumentID", "") : stRefDocId)) {
              isStandardEdited = true;
            }
          }
          if (!isStandardEdited) {
            Iterator<String> keys = exifObj.keys();
            while (keys.hasNext()) {
              String key = keys.next();
              String lowerKey = key.toLowerCase(Locale.ROOT);
              // Only keys in the xmpMM namespace, compared in lower case, are considered. A
              // derivedFrom key counts only with an xmp.did: or xmp.iid: value, while any
              // documentID or history key counts by being present at all.
              if (!lowerKey.startsWith("xmp-xmpmm:")) continue;
              if (lowerKey.contains("derivedfrom")) {
                String val = exifObj.optString(key, "");
                if (val.contains("xmp.did:") || val.contains("xmp.iid:")) {
                  isStandardEdited = true;
                  break;
                }
              } else if (lowerKey.contains("documentid") || lowerKey.contains("history")) {
                isStandardEdited = true;
                break;
              }
            }
          }
          isEdited = isStandardEdited;
        } catch (Exception e) {
          AppLogger.error("AIGCMetadataAnalyzer isEdited parse error: " + e.getMessage());
        }
      }
      // capturedLevel is 3 for a likely real capture. Otherwise it is 2 if any of the eight core
      // fields is non-empty, 1 if none is or if no metadata was read, and 0 only when exifJson
      // fails to parse. Example: an image with only DateTimeOriginal gets 2.
      if (isLikelyRealCapture) {
        capturedLevel = 3;
      } else if (exifJson != null && !exifJson.isEmpty() && !exifJson.equals("{}")) {
        try {
          JSONObject exifObj = new JSONObject(exifJson);
          String[] coreFields = {
            exifObj.optString("Make", ""),
            exifObj.optString("Model", ""),
            exifObj.optString("LensModel", ""),
            exifObj.optString("DateTimeOriginal", ""),
            exifObj.optString("ExposureTime", ""),
            exifObj.optString("FNumber", ""),
            exifObj.optString("ISOSpeedRatings", "").isEmpty() ? exifObj.optString("PhotographicSensitivity", "") : exifObj.optString("ISOSpeedRatings", ""),
            exifObj.optString("FocalLength", "")
          };
          boolean hasCore = false;
          for (String field : coreFields) {
            if (!field.isEmpty()) { hasCore = true; break; }
          }
          capturedLevel = hasCore ? 2 : 1;
        } catch (Exception ignored) {
          capturedLevel = 0;
        }
      } else {
        capturedLevel = 1;
      }
      // pathThirdParty is derived by AigcDetector from the source path.
      String pathThirdParty = AigcDetector.getFolderSource(originFile);
      // Non-JPEG targets keep this FULL, untrimmed payload marked as complete; only JPEG targets
      // go through the size cascade below.
      XmpPayloadTrimmer.Level trimLevel = XmpPayloadTrimmer.Level.FULL;
      String trimmedJson = exifJson;
      metadata = new WebPXmpWriter.XmpMetadata(
              "android", "",
              isAIGenerated, isLikelyRealCapture, isEdited, false,
              capturedLevel, pathThirdParty,
              trimmedJson, isGBStandard, true, trimLevel.name);
      // JPEG 的 XMP 大小受限，超出预算时逐级裁剪
      if ("JPEG".equalsIgnoreCase(originFormat)) {
        // A JPEG marker segment's length field caps it at 65535 bytes including headers, so the
        // built XMP is held to 60000 bytes.
        final int MAX_SAFE_XMP_BUDGET = 60000;
        XmpPayloadTrimmer.Level[] cascadeLevels = {
          trimLevel,
          XmpPayloadTrimmer.Level.P2,
          XmpPayloadTrimmer.Level.P1,
          XmpPayloadTrimmer.Level.P0
        };
        boolean resolved = false;
        // Levels are tried from FULL down to P0, rebuilding the XML each time, and the first that
        // fits wins; a null build counts as Integer.MAX_VALUE and so never fits. Example: FULL at
        // 72000 bytes fails, P2 at 58000 passes and is logged as trimmed.
        for (XmpPayloadTrimmer.Level level : cascadeLevels) {
          String trimmed = XmpPayloadTrimmer.trimPayload(exifJson, level);
          // The completeness flag comes from the level, so the written metadata records whether
          // the payload was trimmed.
          boolean isComplete = level.isComplete();
          metadata = new WebPXmpWriter.XmpMetadata(
                  "android", "",
                  isAIGenerated, isLikelyRealCapture, isEdited, false,
                  capturedLevel, pathThirdParty,
                  trimmed, isGBStandard, isComplete, level.name);
          byte[] xmpData = WebPXmpWriter.buildXmpXml(metadata);
          int xmpSize = (xmpData != null) ? xmpData.length : Integer.MAX_VALUE;
          if (xmpSize <= MAX_SAFE_XMP_BUDGET) {
            resolved = true;
            if (level != XmpPayloadTrimmer.Level.FULL) {
              byte[] loggedXml = WebPXmpWriter.buildXmpXml(metadata);
              AppLogger.warn("XmpWriteHelper resolveAdaptiveData JPEG trimmed to " + level.name
                  + " (size=" + (loggedXml != null ? loggedXml.length : Integer.MAX_VALUE) + "B)");
            }
            break;
          }
        }
        // When even P0 exceeds the budget, P0 is used anyway and is marked incomplete whatever the
        // level's own flag says.
        if (!resolved) {
          AppLogger.warn("XmpWriteHelper resolveAdaptiveData all levels exceeded budget, fallback to P0");
          XmpPayloadTrimmer.Level fallbackLevel = XmpPayloadTrimmer.Level.P0;
          String fallbackJson = XmpPayloadTrimmer.trimPayload(exifJson, fallbackLevel);
          metadata = new WebPXmpWriter.XmpMetadata(
                  "android", "",
                  isAIGenerated, isLikelyRealCapture, isEdited, false,
                  capturedLevel, pathThirdParty,
                  fallbackJson, isGBStandard, false, fallbackLevel.name);
        }
      }
    }
    // Step four: write with the writer for the target's type. WebP goes through
    // XmpAtomicFileHelper.writeViaTempCopy with a callback holding the prebuilt XML, while the
    // JPEG and HEIC writers take the metadata directly.
    long t3 = System.currentTimeMillis();
    StatusResult writeResult;
    if ("WebP".equalsIgnoreCase(originFormat)) {
      WebPXmpCallback callback = null;
      if (exportFile != null && !exportFile.isEmpty()) {
        File out = new File(exportFile);
        // A WebP target must already exist and be writable; otherwise a failure status is recorded
        // and nothing is thrown.
        if (!out.exists() || !out.canWrite()) {
          AppLogger.warn("WebPXmpWriter write: file not writable: " + exportFile);
          writeResult = StatusResult.failure("file_not_writable");
        } else {
          try {
            byte[] xml = WebPXmpWriter.buildXmpXml(metadata);
            if (xml != null) {
              callback = new WebPXmpCallback(xml);
              writeResult = XmpAtomicFileHelper.writeViaTempCopy(out, callback);
            } else {
              AppLogger.error("WebPXmpWriter write: buildXmpXml failed");
              writeResult = StatusResult.failure("build_xml_failed");
            }
          } catch (Throwable t) {
            AppLogger.error("WebPXmpWriter write failed: " + t.getMessage());
            writeResult = StatusResult.failure("writer_exception");
          }
        }
      } else {
        writeResult = StatusResult.failure("file_not_writable");
      }
    } else if ("JPEG".equalsIgnoreCase(originFormat)) {
      writeResult = JpegXmpWriter.write(exportFile, metadata);
    } else if ("HEIC/HEIF".equalsIgnoreCase(originFormat)) {
      writeResult = HeifXmpWriter.write(exportFile, metadata);
    } else {
      writeResult = StatusResult.failure("unsupported_format");
    }
    long writeCost = System.currentTimeMillis() - t3;
    long totalCost = System.currentTimeMillis() - t0;
    // A failure is only logged with its status message; the method returns normally, so
    // exportImages sees no error.
    boolean writeOk = writeResult.ok;
    AppLogger.warn("XmpWriteHelper writeXmp " + originFormat
    + " write ok=" + writeOk + " readSource=" + sourceType + " writeCost=" + writeCost + "ms totalCost=" + totalCost + "ms target=" + exportFile);
    if (!writeOk) {
      AppLogger.warn("XmpWriteHelper XMP write failed: " + exportFile + " reason=" + writeResult.message);
    }
    debugSrcSize = f.length();
  }
}
