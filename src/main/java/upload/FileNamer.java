/*
 * Strategy that maps a file to the name it should be uploaded under.
 */
package upload;

import java.io.File;

/**
 * 重命名接口
 */
public interface FileNamer {
    String resolveName(File file);
}
