/*
 * Immutable pair of a file path and a flag marking whether it is valid.
 */
package upload;

public final class UploadItem {
    public final String path;
    public final boolean valid;

    public UploadItem(String path, boolean valid) {
        this.path = path;
        this.valid = valid;
    }
}
