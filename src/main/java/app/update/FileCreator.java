package app.update;

import app.dialog.util.UpdateConfig;

import com.torveria.duapp.libs.update.model.Update;

import java.io.File;

/**
 * Names the file that an update's package is downloaded to (the DownloadWorker asks it before each
 * download).
 */
public abstract class FileCreator {
    public abstract File createFile(Update update, UpdateConfig config);
}
