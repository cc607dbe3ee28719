package app.download3;

/**
 * Process-wide static switches. recentDaysLimit counts days and is read only when recentDaysOnly
 * is true.
 */
public final class Md5Config {
  public static int recentDaysLimit = 7;
  public static boolean recentDaysOnly = false;
  public static boolean enableMd5Cache = true;
  public static boolean verifyCrc64 = false;
  public static boolean deleteInvalidMd5 = false;
  public static boolean enableMemoryCache = true;
  public static boolean enableDbCache = true;
  public static boolean enableCrc64Map = true;
  /** The download init's remote switches; the downloader's config summary reports them. */
  public static boolean needEtag = true;
  public static boolean deleteErrorBreakInfo = false;
  public static boolean forceBackSource = false;
  public static boolean forceCheck505 = false;
  /** Image downloads may be rewritten to cropped urls only while both are on. */
  public static boolean enableImageRewrite = false;
  public static boolean enableCrop = false;
}
