// Stand-in for the media SDK's SEI reader callback (the maker's SDK: not in the tree, not served).
// android.media.MediaPlayer hands out no SEI payloads, so the stand-in player never calls it.
package com.torveria.media.player.misc;

import java.io.IOException;

public interface ISeiIO {
    int read(byte[] data, int size) throws IOException;
}
