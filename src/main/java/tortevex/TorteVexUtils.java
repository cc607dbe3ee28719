/*
 * String helpers for I/O diagnostics. summarizeFds turns a file-descriptor listing into per-type
 * counts, with directory prefixes moved into a numbered dictionary, and reports to
 * IoCanaryInstaller.ioListener when the output grows past 1 MiB. The stack helpers print frames
 * one per line, can drop platform and I/O frames, or return the first kept frame.
 */
package tortevex;

import app.io.IoCanaryInstaller;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TorteVexUtils {
    public static int counter = 0;

    /**
     * Example: a line ending in /data/a/b.so and one ending in socket:[42] give
     * N;0->b.so:1;socket:1;;dict;0:/data/a/;, with the type counts in HashMap order.
     */
    public static String summarizeFds(String fdInfo){
        StringBuilder ret = new StringBuilder();   //存放结果
        String[] split = fdInfo.split("\\n"); //根据换行符分割每行
        // The total is the line count minus one, so three lines report 2 whatever they contain.
        ret.append(split.length-1).append(";");         //fd总个数
        //同一type的fd数量 key:type
        HashMap<String,Integer> fdTypeMap = new HashMap<>();
        ArrayList<String> dict = new ArrayList<>();
        //key path
        HashMap<String,Integer> pathDict = new HashMap<>();
        for (String fdTypeItem:split){
            String[] s = fdTypeItem.split(" ");               //每行按空格分割
            // Lines with fewer than ten space-separated fields are skipped; runs of spaces yield
            // empty fields, and those still count.
            if(s.length >= 10) {                //每个字段的数量
                String fdType = s[s.length-1];
                // An absolute path is split after its last slash. The directory gets a dict index
                // and is replaced by index->, so /data/a/b.so becomes 0->b.so.
                if(fdType.startsWith("/")){
                    int index = fdType.lastIndexOf("/");
                    String path = fdType.substring(0, index+1);
                    if(!dict.contains(path)){
                        dict.add(path);
                    }
                    fdType = fdType.replace(path,(dict.indexOf(path)+"->"));

                    int pathCount = countOf(path, pathDict) + 1;
                    pathDict.put(path, pathCount);
                }
                // Everything from the first colon on is dropped, so socket:[42] is counted as
                // socket.
                if(fdType.contains(":")){
                    fdType = fdType.substring(0,fdType.indexOf(":"));
                    int pathCount = countOf(fdType, pathDict) + 1;
                    pathDict.put(fdType, pathCount);
                }
                int count = countOf(fdType, fdTypeMap) + 1;
                fdTypeMap.put(fdType,count);

            }
        }

        // If the type map and the dict together exceed 1048576 bytes of UTF-8, only the pathDict
        // counts are written, highest first. pathDict counts entries per directory and per colon
        // prefix.
        if(fdTypeMap.toString().getBytes(StandardCharsets.UTF_8).length + dict.toString().getBytes(StandardCharsets.UTF_8).length > 1048576L){
            ArrayList<Map.Entry<String, Integer>> entries = new ArrayList<>(pathDict.entrySet());
            Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                    return o2.getValue().compareTo(o1.getValue());
                }
            });

            for(int i=0;i<entries.size();i++){
                Map.Entry<String, Integer> entry = entries.get(i);
                // The size is checked before each append, so the result can pass the limit by one
                // entry before the overflow is reported and marked.
                if(ret.toString().getBytes(StandardCharsets.UTF_8).length > 1048576L){
                    IoCanaryInstaller.ioListener.onFailure("too many fdInfo","fdInfoSize:"+fdTypeMap.toString().getBytes(StandardCharsets.UTF_8).length+"B,dictSize:"+dict.toString().getBytes(StandardCharsets.UTF_8).length+"B,fdCount:"+ret.toString());
                    ret.append("too many info");
                    break;
                }else {
                    ret.append(entry.getKey()).append(":").append(entry.getValue()).append(";");
                }
            }
        }else {
            for (Map.Entry<String, Integer> entry : fdTypeMap.entrySet()) {       //遍历hashmap
                ret.append(entry.getKey()).append(":").append(entry.getValue()).append(";");
            }
            // Each count already ends in a semicolon, so the dictionary section starts with
            // ;;dict;.
            ret.append(";dict;");
            for (String path:dict){
                ret.append(dict.indexOf(path)).append(":").append(path).append(";");
            }
        }
        return ret.toString();
    }

    public static String formatStack(StackTraceElement[] stackTrace) {
        if(stackTrace==null) return "";
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTrace) {
            stack.append(stackTraceElement).append('\n');
        }
        return stack.toString();
    }

    /**
     * Returns the stored count, or 0 for an absent key or a null value.
     */
    public static int countOf(String type,HashMap<String,Integer> map){
        if(map.containsKey(type) && map.get(type) != null){
            return map.get(type);
        }
        return 0;
    }

    /**
     * Returns an empty string for a null throwable, but null for a null stack array.
     */
    public static String filteredStack(Throwable throwable){
        if(throwable == null){
            return "";
        }
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if(stackTrace==null) return null;
        List<StackTraceElement> stackList = new ArrayList<>(stackTrace.length);
        for (int i = 0; i < stackTrace.length; i++) {
            String className = stackTrace[i].getClassName();
            // Drops frames whose class name contains libcore.io, java.io or dalvik.system, or
            // starts with android.
            if (!className.contains(("libcore.io"))
                    && !className.contains("java.io")
                    && !className.contains("dalvik.system")
                    && !className.startsWith("android.")) {
                stackList.add(stackTrace[i]);
            }
        }
        StringBuilder stack = new StringBuilder(stackList.size());
        for (StackTraceElement traceElement : stackList) {
            stack.append(traceElement).append('\n');
        }

        return stack.toString();
    }

    /**
     * Applies the filteredStack rules, and also drops the ioDetector package prefix and
     * jni.IOCanaryJniBridge.
     */
    public static String firstFrameOf(Throwable throwable) {
        if(throwable==null){
            return "";
        }
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        List<StackTraceElement> stackList = new ArrayList<>(stackTrace.length);
        for (int i = 0; i < stackTrace.length; i++) {
            String className = stackTrace[i].getClassName();
            if(!className.contains(("libcore.io"))
                    && !className.startsWith("com.torveria.duapp.libs.ioDetector")
                    && !className.contains("java.io")
                    && !className.contains("dalvik.system")
                    && !className.startsWith("android.")
                    && !className.contains("jni.IOCanaryJniBridge")) {
                stackList.add(stackTrace[i]);
            }
        }
        // The loop returns on its first pass, giving the first kept frame as class:line; if no
        // frame is kept, an empty string is returned.
        for (StackTraceElement traceElement : stackList) {
            return traceElement.getClassName()+":"+traceElement.getLineNumber();
        }

        return "";
    }
}
