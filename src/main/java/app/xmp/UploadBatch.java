/*
 * Immutable pairing of an XmpWriteHelper with an untyped images list; both references are stored
 * exactly as passed.
 */
package app.xmp;

import java.util.List;

/**
 * Data class holding batch upload context
 */
public final class UploadBatch {
    
    public final XmpWriteHelper uploader;
    public final List images;
    
    public UploadBatch(XmpWriteHelper uploader, List images) {
        this.uploader = uploader;
        this.images = images;
    }
}
