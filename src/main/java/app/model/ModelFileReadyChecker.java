package app.model;

/**
 * The check that a model file is ready, as ModelManagerInitConfig holds it (Md5Util by default).
 * Its holders call no members on it.
 */
public interface ModelFileReadyChecker {
}
