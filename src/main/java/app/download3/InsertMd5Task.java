/*
 * Holds the values of one download's checksum record. When run, it hands them to
 * Md5CacheManager.insertMd5, which stamps the current time and stores them unless a conflicting
 * row already exists.
 */
package app.download3;

public final class InsertMd5Task implements Runnable {
    public final String url;
    public final String md5;
    public final String crc64;
    public final String realRequestUrl;

    public InsertMd5Task(String url, String md5, String crc64, String realRequestUrl) {
        this.url = url;
        this.md5 = md5;
        this.crc64 = crc64;
        this.realRequestUrl = realRequestUrl;
    }

    @Override
    public final void run() {
        Md5CacheManager.insertMd5(this.url, this.md5, this.crc64, this.realRequestUrl);
    }
}
