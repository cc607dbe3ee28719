/*
 * Helpers for copying files and writing zip archives. compressFile walks a folder through
 * addToZip, and zipFiles writes a flat list of files. copyFile and compressFile first call
 * makeFileSafe, which creates the parent folders and an empty target file. Failures in copyFile
 * are sent to the config reporter instead of being thrown. makeFileSafe and makeFolderPathSafe
 * only log their failures, while addToZip and compressFile pass exceptions to the caller.
 */
package app.upload;

import android.net.Uri;
import android.text.TextUtils;

import app.file.FileUtils;
import app.log2.LogConfig;
import logging.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils2 {

  /**
   * 把文件添加到压缩文件流路径
   *
   * @param baseDirString    basePathString 包含的最后的/ 如/User/sdcard/
   */
  public static void addToZip(String baseDirString, String fileString, ZipOutputStream compressorStream) throws Exception {
    // Names containing both ".zip" and ".hprof", and names ending in "_p.zip", are left out of the
    // archive.
    if (fileString.contains(".zip") && fileString.contains(".hprof")) {
      Logger2.error("Zip ZipFiles fileString.contains(.zip & .hprof)");
      return;
    }
    if (fileString.endsWith("_p.zip")) {
      Logger2.error("process zip file skip.");
      return;
    }
    // baseDirString must end with a separator, because it is joined directly to the relative name.
    // That relative name also becomes the entry name.
    File file = new File(baseDirString + fileString);
    if (file.isFile()) {
      ZipEntry zipEntry = new ZipEntry(fileString);
      FileInputStream inputStream = new FileInputStream(file);
      compressorStream.putNextEntry(zipEntry);
      // The file is streamed in 4096-byte chunks until read returns -1.
      byte[] buffer = new byte[4096];
      int bufferSize = 0;
      while (true) {
        bufferSize = inputStream.read(buffer);
        if (bufferSize == -1) {
          break;
        }
        compressorStream.write(buffer, 0, bufferSize);
      }
      compressorStream.closeEntry();
      inputStream.close();
    } else {
      String fileList[] = file.list();
      // An empty folder still gets an entry ending with the separator, so it appears in the
      // archive. A non-empty folder recurses with "folder/child" names.
      if (fileList.length <= 0) {
        ZipEntry entry = new ZipEntry(fileString + File.separator);
        compressorStream.putNextEntry(entry);
        compressorStream.closeEntry();
      }
      for (int i = 0; i < fileList.length; i++) {
        addToZip(baseDirString, fileString + File.separator + fileList[i], compressorStream);
      }
    }
  }

  /**
   * 压缩文件
   *
   * @param sourceFileString 需要压缩的源文件目录
   * @param targetFileString 需要压缩到的目标文件
   */
  public static void compressFile(String sourceFileString, String targetFileString) throws Exception {
    //确保文件夹存在
    makeFileSafe(targetFileString);
    // The target is opened after makeFileSafe, so any existing content is replaced.
    ZipOutputStream zipStream = new ZipOutputStream(new FileOutputStream(targetFileString));
    File chDatastatementsFile = new File(sourceFileString);
    // The base is the source's parent, so entries begin with the source folder's name. For
    // example, source "/cache/temp" with base "/cache/" yields entries like "temp/x.log".
    addToZip(chDatastatementsFile.getParent() + File.separator, chDatastatementsFile.getName(), zipStream);
    zipStream.finish();
    zipStream.close();
  }

  /**
   * Copy the file to the new file address
   */
  public static void copyFile(String srcFileString, String newFileString, LogConfig config, long taskId, int uploadType) {
    try {
      // The parent folder and an empty target are created first. If the source does not exist,
      // that empty target is left as the result.
      makeFileSafe(newFileString);
      File sourceFile = new File(srcFileString);
      if (sourceFile.exists()) {
        //读入原文件
        InputStream inStream = new FileInputStream(srcFileString);
        FileOutputStream fileOutputStream = new FileOutputStream(newFileString);
        byte[] buffer = new byte[1444];
        int byteRead;
        while ((byteRead = inStream.read(buffer)) != -1) {
          //字节数 文件大小
          fileOutputStream.write(buffer, 0, byteRead);
        }
        inStream.close();
        fileOutputStream.close();
        Logger2.debug("Zip copyFile srcFileStr: " + srcFileString + ", newFileStr: " + newFileString);
      }
    } catch (Exception e) {
      // Any failure is reported with both paths under "String1" and is not rethrown.
      HashMap<String, String> stringHashMap = config.getReporter().createParams(uploadType, taskId);
      stringHashMap.put("String1", "Zip copyFile fail srcFileStr: " + srcFileString + ", newFileStr: " + newFileString);
      config.getReporter().reportError(stringHashMap, e);
    }
  }

  public static void makeFileSafe(String filePath) {
    // If the parent folder cannot be made, the file is not created.
    if (!makeFolderPathSafe(filePath)) {
      Logger2.error("Zip makeFileSafe makeFolderPathSafe return false, path: " + filePath);
      return;
    }
    File file = new File(filePath);
    if (!file.exists()) {
      try {
        boolean isNewFileCreated = file.createNewFile();
        if (!isNewFileCreated) {
          Logger2.debug("Zip createNewFile fail, filePath: " + filePath);
        }
      } catch (IOException e) {
        Logger2.debug("Zip createNewFile fail, filePath: " + filePath + ", IOException e: " + e.getLocalizedMessage());
      }
    }
  }

  /**
   * Makes sure the parent folder of the path exists
   */
  private static boolean makeFolderPathSafe(String filePath) {
    if (TextUtils.isEmpty(filePath)) {
      return false;
    }
    String path = "";
    if (filePath.startsWith("file://")) {
      path = filePath.replace("file://", "");
    } else if (filePath.startsWith("content:")) {
      Uri uri = Uri.parse(filePath);
      String filePathString = "";
      if (uri != null) {
        uri.toString().startsWith("content:");
        if (uri.toString().startsWith("file:")) {
          filePathString = uri.toString().replace("file://", "");
        } else {
          filePathString = uri.toString();
        }
      }
      if (!TextUtils.isEmpty(filePathString)) {
        path = uri != null ? uri.toString() : "";
      } else {
        path = filePathString;
      }
    } else {
      path = filePath;
    }
    String folderPath;
    // The folder is everything up to and including the last "/". For example, "/a/b/c.zip" gives
    // "/a/b/".
    if (!path.endsWith("/")) {
      folderPath = path.substring(0, path.lastIndexOf("/")) + "/";
    } else {
      folderPath = path;
    }
    File folderFile = new File(folderPath);
    if (folderFile.exists()) {
      return true;
    }
    boolean mkdirSuccess = false;
    try {
      mkdirSuccess = folderFile.mkdirs();
      if (!mkdirSuccess) {
        // When mkdirs fails, whatever sits at the folder path is deleted and mkdirs is tried once
        // more.
        boolean deleteSuccess = FileUtils.deleteFile(folderFile);
        mkdirSuccess = folderFile.mkdirs();
      }
    } catch (Exception e) {
      Logger2.error("Zip makeFolderPathSafe mkdirs fail folderPath: " + folderPath + ", filePath: " + path + ", Exception e: " + e.getLocalizedMessage());
    }
    if (!mkdirSuccess) {
      Logger2.debug("Zip makeFolderPathSafe  mkdirs fail folderPath: " + folderPath + ", filePath: " + path);
    }
    return mkdirSuccess;
  }

  /**
   * Writes a flat archive with one entry per existing file, named by its simple name. Missing
   * files are skipped. Returns false on any throwable, including the ZipException raised when two
   * files share a name.
   */
  public static boolean zipFiles(File zipFile, List<File> streamList) {
    try {
      FileOutputStream outputStream = new FileOutputStream(zipFile);
      ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
      for (File file : streamList) {
        if (file.exists()) {
          String name = file.getName();
          try (FileInputStream inputStream = new FileInputStream(file)) {
            zipOutputStream.putNextEntry(new ZipEntry(name));
            int len;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) >= 0) {
              zipOutputStream.write(buffer, 0, len);
            }
          }
        }
      }
      zipOutputStream.close();
      outputStream.close();
      return true;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    return false;
  }
}
