/*
 * A mutable, serializable bag of settings for one upload call: the credentials token, the files
 * and buffer path, the storage target fields and the image export flags. UploadDispatcher.upload
 * reads it to validate the input and to choose the path. startUploadFlow copies the target fields
 * onto an OssUploadManager, and the export flags go to XmpWriteHelper.
 */
package com.torveria.duapp.libs.upload;

import java.io.Serializable;
import java.util.List;

import upload.UploadItem;

public class UploadParams implements Serializable {

  /**
   * Copied to OssUploadManager.endpointMode only when endpoint, bucket and cdnUrl are all
   * non-empty; otherwise mode 0 is used.
   */
  private int hostType;
  private String bucket;
  private String cdnUrl;
  private String endpoint;
  private String speedEndpoint;
  private String customEndpoint;
  private UploadToken token;
  /**
   * Starts empty rather than null and is copied to the manager's objectKey on every upload.
   */
  private String objectKey = "";
  private List<UploadItem> files;
  private String bufferPath;
  /**
   * Passed to XmpWriteHelper.maxSizeKb on the export path; the direct path does not read it.
   */
  private int ignoreCompressFileSize = 200;
  private boolean privateAcl;
  /**
   * Drives XmpWriteHelper.usePng on the export path.
   */
  private boolean export2JPGvPNG;

  /**
   * These three map to the helper's copyExif, writeTags and writeXmp, and all default to false.
   */
  private boolean isSaveExif;
  private boolean isSaveAIGC;
  private boolean isSaveXmp;

  public @interface HostType {}
  public String getBucket() {
    return bucket;
  }

  public void setBucket(String bucket) {
    this.bucket = bucket;
  }

  public String getBufferPath() {
    return bufferPath;
  }

  public void setBufferPath(String bufferPath) {
    this.bufferPath = bufferPath;
  }

  public String getCdnUrl() {
    return cdnUrl;
  }

  public void setCdnUrl(String cdnUrl) {
    this.cdnUrl = cdnUrl;
  }

  public String getCustomEndpoint() {
    return customEndpoint;
  }

  public void setCustomEndpoint(String customEndpoint) {
    this.customEndpoint = customEndpoint;
  }

  public String getEndpoint() {
    return endpoint;
  }

  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }

  public List<UploadItem> getFiles() {
    return files;
  }

  public void setFiles(List<UploadItem> files) {
    this.files = files;
  }

  public int getHostType() {
    return hostType;
  }

  public void setHostType(@HostType int hostType) {
    this.hostType = hostType;
  }

  public int getIgnoreCompressFileSize() {
    return ignoreCompressFileSize;
  }

  public void setIgnoreCompressFileSize(int ignoreCompressFileSize) {
    this.ignoreCompressFileSize = ignoreCompressFileSize;
  }

  public String getObjectKey() {
    return objectKey;
  }

  public void setObjectKey(String objectKey) {
    this.objectKey = objectKey;
  }

  public String getSpeedEndpoint() {
    return speedEndpoint;
  }

  public void setSpeedEndpoint(String speedEndpoint) {
    this.speedEndpoint = speedEndpoint;
  }

  public UploadToken getToken() {
    return token;
  }

  public void setToken(UploadToken token) {
    this.token = token;
  }

  public boolean isPrivateAcl() {
    return this.privateAcl;
  }

  public void setPrivateAcl(boolean privateAcl) {
    this.privateAcl = privateAcl;
  }

  public boolean isExport2JPGvPNG() {
    return export2JPGvPNG;
  }

  public void setExport2JPGvPNG(boolean export2JPGvPNG) {
    this.export2JPGvPNG = export2JPGvPNG;
  }

  public static final class UploadToken {
    public final String securityToken;
    public final String accessKeyId;
    public final String accessKeySecret;

    /**
     * Arguments go in the order id, security token, secret, which differs from the field order.
     * Swapping the last two still compiles but mixes up the credentials.
     */
    public UploadToken(String accessKeyId, String securityToken, String accessKeySecret) {
      this.securityToken = securityToken;
      this.accessKeyId = accessKeyId;
      this.accessKeySecret = accessKeySecret;
    }
  }

  public UploadParams() {

  }

  /**
   * Sets the token and files that upload requires, plus the buffer path. With no endpoint, bucket
   * or cdnUrl set, the default storage settings are used.
   */
  public UploadParams(UploadToken token, String bufferPath, List<UploadItem> files) {
    this.token = token;
    this.bufferPath = bufferPath;
    this.files = files;
  }

  public boolean isSaveExif() {
    return isSaveExif;
  }

  public boolean isSaveAIGC() {
    return isSaveAIGC;
  }

  public boolean isSaveXmp() {
    return isSaveXmp;
  }

  public void setSaveExif(boolean saveExif) {
    isSaveExif = saveExif;
  }

  public void setSaveAIGC(boolean saveAIGC) {
    isSaveAIGC = saveAIGC;
  }

  public void setSaveXmp(boolean saveXmp) {
    isSaveXmp = saveXmp;
  }
}
