package persistence;

/**
 * Where a cookie jar keeps its persistent cookies between runs (CookieMmkvStore).
 */
public interface CookieStorage {
}
