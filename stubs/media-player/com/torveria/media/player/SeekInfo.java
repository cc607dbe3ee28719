// Stand-in for the media SDK's seek report (the maker's SDK: not in the tree, not served). The
// MediaPlayer stand-in reports no seek details, so it carries none.
package com.torveria.media.player;

public class SeekInfo {
}
