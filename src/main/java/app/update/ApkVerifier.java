/*
 * Checks a downloaded package before it is installed. init must supply the update and file first.
 * verify then returns false for a null or missing file or when checkApk throws, and otherwise
 * returns checkApk's own result.
 */
package app.update;

import com.torveria.duapp.libs.update.model.Update;

import java.io.File;

public abstract class ApkVerifier {
    public File file;
    public Update update;

    public final void init(Update update, File file) {
        this.update = update;
        this.file = file;
    }

    public final boolean verify() {
        if (file != null && file.exists()) {
            try {
                return checkApk();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public abstract boolean checkApk() throws Exception;

    public abstract void install() throws Exception;
}
