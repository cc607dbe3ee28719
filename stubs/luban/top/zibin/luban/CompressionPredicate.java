// Stand-in for the Luban image-compression library (see Luban.java): whether a source is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
