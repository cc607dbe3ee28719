// Stand-in for the media SDK's cache modes (tcking.poizon.com.dupoizonplayer.cache; see PlayerConfig):
// which local cache serves the players. NONE is the only mode this machine has.
package tcking.poizon.com.dupoizonplayer.cache;

public enum CacheModel {
    NONE,
    MEDIACACHE
}
