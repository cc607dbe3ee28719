/*
 * Upload path prefixes, each embedding the calendar year (Calendar field 1) captured once at class
 * initialisation.
 */
package upload;

import java.util.Calendar;

/**
 * OSS上传路径
 */
public final class OssPaths {
    public static final String PATH_IMAGE = "du_app/" + Calendar.getInstance().get(1) + "/image/";
    public static final String PATH_VIDEO = "app/young-og/" + Calendar.getInstance().get(1) + "/video/";
    public static final String PATH_PREFIX = "app/" + Calendar.getInstance().get(1);
}
