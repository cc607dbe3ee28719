package com.torveria.mediacache;

import java.util.HashMap;

/** Answers the video cache's question about the player's state. */
public interface VideoCacheQueryPlayStateCallback {
    HashMap<String, String> queryPlayState(int key1, int key2);
}
