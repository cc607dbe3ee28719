// Stand-in for the Luban image-compression library (see Luban.java): names a compressed file after
// its source path.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
