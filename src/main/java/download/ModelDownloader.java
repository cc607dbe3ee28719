package download;

/**
 * Fetches the files of a model that the model manager needs; ModelManagerInitConfig holds one.
 */
public interface ModelDownloader {
}
