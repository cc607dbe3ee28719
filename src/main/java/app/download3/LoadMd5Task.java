/*
 * When run, fills the in-memory checksum maps from the database.
 */
package app.download3;

public final class LoadMd5Task implements Runnable {
    @Override
    public final void run() {
        Md5CacheManager.loadInitialMd5Data();
    }
}
