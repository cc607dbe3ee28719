package upload;

/**
 * Start flags of the APM uploads: hasUploads is 1 when this start follows an install or update of
 * the app (AppVersionInfo's version state, set by ApmInitTask), else 0.
 */
public final class UploadFlags {
    public static int hasUploads;

    private UploadFlags() {
    }
}
