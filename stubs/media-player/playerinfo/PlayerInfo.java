// Stand-in for the media SDK's player info record (playerinfo, the maker's SDK: not in the tree, not
// served). The stand-in player reports none, so it carries nothing.
package playerinfo;

public class PlayerInfo {
}
