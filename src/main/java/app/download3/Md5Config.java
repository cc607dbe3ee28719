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
}
