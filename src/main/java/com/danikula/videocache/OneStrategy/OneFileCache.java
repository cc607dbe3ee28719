/*
 * Keeps one random-access file per video, which a download writes into at any offset while
 * playback reads from it. One contiguous write window tracks the current download: it starts at
 * cacheStart, has totalWriteSize bytes written, and is bounded by cacheEnd. Finished windows are
 * saved as merged [start,end) ranges in Preferences under "video_cache_sp" and reloaded into
 * cacheArr. Callers set the file length and window through the setters, write with insert, check
 * readiness with isCacheEnough, and call mergeWriteArea to save progress and move the window
 * around a new play position. complete calls renameFile once every byte is cached.
 */
package com.danikula.videocache.OneStrategy;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.Files;
import com.danikula.videocache.file.UnlimitedDiskUsage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import app.log2.AppLogger;

/**
 * 一个视频对应一个缓存文件的实现类（可边下边播）
 */
public class OneFileCache extends IOneFileCache {
    /**是否停止下载*/
    private volatile boolean isStop;
    /**初始化写入时的开始位置*/
    private long cacheStart;
    /**初始化写入时的结束位置*/
    private long cacheEnd= Long.MAX_VALUE;
    /**已下载下来的字节总数*/
    private volatile long totalWriteSize;
    /**文件总长度*/
    private long fileLength=Long.MAX_VALUE;
    /**Preferences*/
    private Preferences preferences;
     /**
      * Cached ranges as {start,end} pairs with end exclusive, last loaded from Preferences. While
      * this is null, only the current window counts as cached.
      */
     private long[][] cacheArr;

    /**构造函数*/
    public OneFileCache(File file) throws ProxyCacheException {
        this(file, new UnlimitedDiskUsage());

    }

    /**构造函数*/
    public OneFileCache(File file,DiskUsage diskUsage) throws ProxyCacheException {
        try {
            if (diskUsage == null) {
                throw new NullPointerException();
            }
            this.diskUsage = diskUsage;
            Files.makeDir(file.getParentFile());
            boolean completed = file.exists();//检测完整文件是否存在
            // A finished file is opened read-only as it is. Otherwise writes go to a sibling file
            // with a .download suffix, opened in "rws" mode so each write reaches the device
            // synchronously.
            this.file = completed?file:new File(file.getParentFile(), file.getName() + ".download");
            String mode = completed ? "r" : "rws";
            dataFile = new RandomAccessFile(this.file, mode);

        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + file + " as disc cache", e);
        }

    }

    @Override
    public void insert(byte[] data, int length, long offset) throws ProxyCacheException,IOException{
        synchronized (dataFile) {
            try {
                if (isCompleted()) {
                    throw new ProxyCacheException("Error append cache: cache file " + file + " is completed!");
                }
                dataFile.seek(offset);//指针移动到写入位置
                // After setStop(true) the seek still happens, but the bytes are dropped and not
                // counted.
                if(!isStop) {
                    dataFile.write(data, 0, length);//本次写入的数据长度为 length：从0到length-1，写到文件中
                    // The offset is never checked against the window, and progress is kept only as
                    // a byte count. So getDownLoadStart equals offset plus length only when each
                    // insert continues where the previous one ended.
                    totalWriteSize+=length;
                }

            } catch (IOException e) {
                String format = "Error writing %d bytes to %s from buffer with size %d    "+e.toString();
                throw new ProxyCacheException(String.format(format, length, cacheStart, cacheStart + totalWriteSize), e);
            }
        }

    }

    @Override
    public int find(byte[] buffer, long offset, int length) throws ProxyCacheException, IOException{
        try {
            // Uses the same lock as insert, so this seek and read cannot interleave with another
            // thread's seek and write on the shared file pointer.
            synchronized (dataFile) {
                dataFile.seek(offset);
                return dataFile.read(buffer, 0, length);
            }
        } catch (IOException e) {
            String format = "Error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]";
            throw new ProxyCacheException(String.format(format, length, offset, offset + length, buffer.length), e);
        }
    }

    @Override
    public synchronized long available() throws ProxyCacheException{
        return getTotalCacheLength();
    }

    @Override
    public int read(byte[] buffer, long offset, int length) throws ProxyCacheException{
        synchronized (dataFile) {
            try {
                dataFile.seek(offset);
                return dataFile.read(buffer, 0, length);
            } catch (IOException e) {
                String format = "Error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]";
                throw new ProxyCacheException(String.format(format, length, offset, available(), buffer.length), e);
            }
        }
    }

    @Override
    public boolean isCacheEnough(long offset, int size) throws IOException{
        // A finished file holds every byte.
        if(!isTempFile(file))return true;

        if(offset>=fileLength && fileLength>0)return true;

        // This is the next byte the window still has to download; for example, cacheStart 1000
        // with 500 bytes written gives 1500.
        long downLoadStart = cacheStart + totalWriteSize;
        if(downLoadStart>=fileLength && fileLength>0)return true;

        // The request runs past the window's end, so it is satisfied only when the window reaches
        // the file end and is fully downloaded.
        if(offset+size>cacheEnd){
            return cacheEnd == fileLength && fileLength > 0 && downLoadStart >= fileLength;
        }else {
            // Before the window, the whole request [offset, offset+size) must fit inside a single
            // stored range.
            if(offset<cacheStart){
                if(cacheArr!=null){
                    for (long[] ints : cacheArr) {
                        if(ints[0]<=offset && offset+size<=ints[1])return true;
                    }
                }
                return false;
            }
            // Inside the window: with download start 1500, offset 1200 and size 200 end at 1400
            // and are ready, but size 400 is not.
            return (offset + size)<= downLoadStart;
        }
    }

    /**
     * Saves the current window as a stored range. It then moves the window onto the stored range
     * that strictly contains playEnd, so downloading resumes at that range's end and stops at the
     * next range's start or at the file end.
     */
    public void mergeWriteArea(long playEnd) {
        if(!isTempFile(file))return;

        if(totalWriteSize==0)return;
        // Skipped until setFileLength has given a real length.
        if(fileLength==Long.MAX_VALUE)return;

        addNewAreaToSP(cacheStart,cacheStart+ totalWriteSize);

        // Reloaded because addNewAreaToSP leaves cacheArr holding the list it read before merging.
        cacheArr = getSpCacheArr();
        if(cacheArr==null)return;

        for (int i = 0; i < cacheArr.length; i++) {
            long[] ints = cacheArr[i];
            long start = ints[0];
            long end = ints[1];
            // Example: with stored [[0,300],[800,1000]], file length 2000 and playEnd 100, the
            // result is cacheStart 0, cacheEnd 800 and totalWriteSize 300, so downloading
            // continues at 300. A playEnd equal to a range start does not match. If no range
            // matches, the window stays as it was.
            if(start < playEnd && playEnd < end){
                //有交集
                if(i+1<cacheArr.length){//存在后面的数据块
                    long[] ints1 = cacheArr[i + 1];
                    cacheStart = start;//新的存储区的开始位置
                    cacheEnd = ints1[0];
                }else {
                    cacheStart = start;
                    cacheEnd = fileLength;
                }
                totalWriteSize = end-start;
                return;
            }
        }
    }

    /**
     * Empties the window. A cacheEnd of 0 is later replaced by the file length in setFileLength.
     */
    public void initDownLoadData() {
        cacheStart = 0;
        cacheEnd = 0;
        totalWriteSize = 0;
    }

    @Override
    public synchronized void complete() throws ProxyCacheException {
        // renameFile is called only for a temp file that isCompleted; otherwise nothing happens.
        if (isCompleted()) {
            if(isTempFile(file)){
                renameFile();
            }return;
        }
    }

    @Override
    public synchronized boolean isCompleted() {
        // Complete means the cached bytes from getTotalCacheLength add up to exactly the length
        // given by setFileLength.
        return getTotalCacheLength() == fileLength && fileLength>0;
    }

    @Override
    public void setStop(boolean stop) {
        this.isStop = stop;

    }

    @Override
    public long getDownLoadStart() throws ProxyCacheException{
        // The next offset to download, valid only while writes have been contiguous from
        // cacheStart.
        return cacheStart+totalWriteSize;
    }

    @Override
    public long getDownLoadEnd() {
        return cacheEnd;
    }

    /**
     * Picks the gap to download for a read at readStart from the stored ranges. A finished file,
     * or no stored list, yields the whole file [0, fileLength].
     */
    public long[] getDownloadArea(long readStart) {
        if(!isTempFile(file)){
            return new long[]{0,fileLength};
        }
        cacheArr = getSpCacheArr();
        if(cacheArr==null)return new long[]{0,fileLength};

       return Solution.getDownloadArea(readStart,fileLength,cacheArr);
    }

    /**
     * 设置初始的写入位置
     */
    public void setCacheStart(long start){
        cacheStart=start;
    }

    /**
     * 设置初始结束的位置
     */
    public void setCacheEnd(long end){
        cacheEnd=end;
        // A value of zero or less means no end bound; an end beyond a known file length is clamped
        // to that length.
        if(end<=0){
            cacheEnd=Long.MAX_VALUE;
        }
        if(fileLength>0 && cacheEnd>fileLength){
            cacheEnd=fileLength;
        }
    }

    /**
     * 设置实际文件大小
     */
    public void setFileLength(long length) {
        try {
            // Lengths of zero or less, and unchanged lengths, are ignored. So the resize and the
            // end marker happen at most once per distinct length.
            if(length>0) {
                if(fileLength!=length) {
                    synchronized (dataFile) {
                        fileLength = length;
                        // Sizes the download file to its full length, under the same lock insert
                        // uses.
                        if (dataFile.length() != length) {
                            dataFile.setLength(length);
                        }
                    }
                    // An unset (0) or too-large window end is clamped, and a zero-width
                    // [length,length] range is stored, which addNewAreaToSP accepts because it
                    // equals fileLength.
                    if (cacheEnd == 0 || cacheEnd > length) {
                        cacheEnd = length;
                        addNewAreaToSP(length, length);
                    }
                    // cache_file_length is written only the first time a length is set.
                    long sp_length = preferences.getLong("cache_file_length", 0);
                    if (sp_length == 0) {
                        preferences.putLong("cache_file_length", length);
                    }
                }
            }
        } catch (IOException e) {
            // A resize failure is logged, not thrown, and fileLength has already been updated by
            // then.
            AppLogger.tag("OneFileCache").wtf("resize file length fail:"+e.toString(),null);
        }
    }

    public File getFile() {
        return file;
    }

    @Override
    public long getTotalCacheLength() {
        // For a finished file, this is its size on disk.
        if(!isTempFile(file))return file.length();

        long allDownLength = totalWriteSize;

        if(cacheArr==null)return allDownLength;

        for (int i = 0; i < cacheArr.length; i++) {
            long[] ints = cacheArr[i];
            long start = ints[0];
            long end = ints[1];

            // Skips zero-width ranges and the range starting at cacheStart, which is the window
            // already counted in totalWriteSize. Example: cacheStart 0, 300 bytes written and
            // stored [[0,300],[800,1000]] give 300 + 200 = 500.
            if(start!=end&&start!=cacheStart) {//排除初始的写入位置
                allDownLength += end - start;
            }
        }
        return allDownLength;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public long getFileLength() {
        return fileLength;
    }

    /**
     * Lists the current window first if anything was written, then the stored ranges with the same
     * exclusions as getTotalCacheLength. Stored entries are the very arrays held in cacheArr.
     */
    public List<long[]> getDownloadArea() {
        List<long[]> lists = new ArrayList<>();
        if(!isTempFile(file)){
            lists.add(new long[]{0,file.length()});
            return lists;
        }
        if(cacheArr==null){
            if(totalWriteSize>0){
                lists.add(new long[]{cacheStart,cacheStart+ totalWriteSize});
            }
            return lists;
        }
        if(totalWriteSize>0){
            lists.add(new long[]{cacheStart,cacheStart+ totalWriteSize});
        }

        for (int i = 0; i < cacheArr.length; i++) {
            long[] ints = cacheArr[i];
            long start = ints[0];
            long end = ints[1];

            if(start!=end&&start!=cacheStart) {//排除初始的写入位置
                lists.add(ints);
            }
        }

        return lists;
    }

    /**
     * 添加新的片段到SP
     */
    private synchronized void addNewAreaToSP(long start, long end){
        if(!isTempFile(file))return;

        // Unbounded ends are never stored. A zero-width range is kept only at 0 or at fileLength,
        // as setFileLength stores it.
        if(start==Long.MAX_VALUE||end==Long.MAX_VALUE)return;
        if(start==end && start!=0 && start!=fileLength)return;

        if(preferences ==null)return;
        if(fileLength>0 && end>fileLength){
            end = fileLength;
        }

        String json = preferences.get("video_cache_sp", "");
        // On the first save the list becomes [[0,0],[start,end]], which has two entries.
        // Solution.getDownloadArea treats one entry or fewer as nothing cached.
        if(TextUtils.isEmpty(json)){
            long[] longs = new long[2];
            longs[0]=start;
            longs[1]=end;
            long[][] ints = new long[2][2];
            ints[0]=new long[]{0,0};
            ints[1]=longs;

            cacheArr = ints;

            String json1 = new Gson().toJson(cacheArr);
            preferences.put("video_cache_sp",json1);

        }else {
            Gson gson=new Gson();

            // cacheArr keeps this pre-merge copy; only Preferences receives the merged list.
            cacheArr = gson.fromJson(json, new TypeToken<long[][]>() {
            }.getType());
            List<long[]> list = new ArrayList<>();
            for (int i = 0; i < cacheArr.length; i++) {
                list.add(cacheArr[i]);
            }
            list.add(new long[]{start,end});
            //合并数据
            long[][] merge = Solution.merge(list.toArray(new long[list.size()][2]));
            //保存到sp
            preferences.put("video_cache_sp",gson.toJson(merge));
        }
    }

    /**
     * 从sp中读取预缓存断点
     */
    private long[][] getSpCacheArr(){
        // Without Preferences, the whole file is reported as a single range.
        if(preferences ==null){
            return new long[][]{{0,fileLength}};
        }
        String json = preferences.get("video_cache_sp", "");
        // When nothing is stored yet, Preferences is seeded with [[0,0],[fileLength,fileLength]]
        // if the length is known, otherwise [[0,0]]. This call still returns one whole-file range.
        if(TextUtils.isEmpty(json)){
            long[] longs1 = null;
            if(fileLength>0&&fileLength!=Long.MAX_VALUE){
                longs1 = new long[2];
                longs1[0]=fileLength;
                longs1[1]=fileLength;
                long[][] ints = new long[2][2];
                ints[0]=new long[]{0,0};
                ints[1]=longs1;
                preferences.put("video_cache_sp",new Gson().toJson(ints));
            }else {
                long[] longs = {0,0};
                long[][] ints = new long[1][2];
                ints[0]=longs;
                preferences.put("video_cache_sp",new Gson().toJson(ints));
            }

            return new long[][]{{0,fileLength}};
        }
        Gson gson=new Gson();
        long[][] cacheArrs = gson.fromJson(json, new TypeToken<long[][]>() {
        }.getType());
        return cacheArrs;
    }
}
