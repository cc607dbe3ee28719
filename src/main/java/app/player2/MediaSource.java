/*
 * One playback source whose type and URL are fixed at construction. The first constructor puts its
 * third argument in retryCount; the second stores extra with sourceIndex 1.
 */
package app.player2;

public final class MediaSource {
    public final int sourceType;
    public final String url;
    public int retryCount;
    public String extra;
    public int sourceIndex;

    public MediaSource(int sourceType1, String url, int id) {
        this.sourceType = sourceType1;
        this.url = url;
        this.retryCount = id;
    }

    public MediaSource(int sourceType, String url, String extra) {
        this.sourceType = sourceType;
        this.url = url;
        this.extra = extra;
        this.sourceIndex = 1;
    }
}
