/*
 * Holds a url with its md5 and crc64, and when run asks Md5CacheManager to delete the stored row
 * for that url.
 */
package app.download3;

public final class DeleteMd5Task implements Runnable {
    public final String url;
    public final String md5;
    public final String crc64;

    public DeleteMd5Task(String url, String md5, String crc64, String realRequestUrl) {
        this.url = url;
        this.md5 = md5;
        this.crc64 = crc64;
    }

    @Override
    public final void run() {
        Md5CacheManager.deleteMd5(this.url, this.md5, this.crc64);
    }
}
