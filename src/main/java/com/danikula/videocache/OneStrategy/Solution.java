/*
 * Interval helpers for {start,end} pairs. merge sorts ranges and joins those that overlap or
 * touch, and getDownloadArea picks, from cached ranges and a play position, the uncached gap to
 * fetch next. Both sort the array they are given in place by start, using the comparators.
 */
package com.danikula.videocache.OneStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Solution {
    /**
     * 合并区间(左闭,右开)
     * :A[i]=={start,end}
     */
    public static long[][] merge(long[][] A) {
        // Null or single-entry input comes back unchanged as the same array.
        if (A != null && A.length > 1) {
            List<long[]> result = new ArrayList<>();
            Arrays.sort(A, new MergeAreaComparator());//将数组A按照start从小到大排序
            int i = 0;
            int length = A.length;
            while (i < length) {
                long[] curArr = A[i];
                long start = curArr[0];
                long end = curArr[1];
                int j = i;
                // 找出下一个不能包含进来的区间
                while (j < length - 1) {
                    // Touching ranges merge too, because an end equal to the next start compares
                    // as 0. For example, [[5,8],[0,3],[3,4]] sorts to [[0,3],[3,4],[5,8]] and
                    // yields [[0,4],[5,8]].
                    int compare = Long.compare(end, A[j + 1][0]);//当前区间的end不小于后一个区间的start时可合并
                    if (compare >= 0) {
                        // 取二者end的最大值
                        end = Long.max(end, A[j + 1][1]);
                        j++;
                        continue;
                    }
                    break;
                }
                // 合并成一个区间
                result.add(new long[]{start, end});
                i = j + 1;
            }
            A = result.toArray(new long[result.size()][2]);
        }
        return A;
    }

    /**
     * startEnd数组排序(从小到大),比较函数(start大小)
     */
    public static int compareMergeStart(long[] startEnd, long[] anotherStartEnd) {
        return Long.compare(startEnd[0], anotherStartEnd[0]);
    }


    /**
     * startEnd数组排序(从小到大),比较函数(start大小)
     */
    public static int compareDownloadStart(long[] startEnd, long[] anotherStartEnd) {
        return Long.compare(startEnd[0], anotherStartEnd[0]);
    }

    /**
     * 根据播放位置，缓存数据的断点集合
     * @param playEnd 播放停止处
     * @return 应下载的开始和结束位置
     */
    public static long[] getDownloadArea(long playEnd,long fileLength,long[][] mergeArea) {
        // A negative position, or one entry or fewer, means the whole file is requested, up to
        // Long.MAX_VALUE if the length is unknown.
        if(playEnd<0){
            return new long[]{0,fileLength>0?fileLength:Long.MAX_VALUE};
        }
        if(mergeArea==null||mergeArea.length<=1){
            return new long[]{0,fileLength>0?fileLength:Long.MAX_VALUE};
        }
        //排序
        Arrays.sort(mergeArea, new DownloadAreaComparator());
        int i = 0;
        int length = mergeArea.length;
        long nextEnd = 0;
        long bestStart = Long.MAX_VALUE;
        // Example with ranges [[0,300],[800,1000]] and file length 2000: playEnd 100 gives
        // [300,800], playEnd 500 gives [500,800], and playEnd 1200 passes every range and gives
        // [1200,2000].
        while (i < length) {
            long[] curArr = mergeArea[i];
            long start = curArr[0];
            long end = curArr[1];
            // A range reaching past a known length is cut to that length.
            if(fileLength>0&&end > fileLength){
                end=fileLength;
            }

            i++;
            if(i<mergeArea.length){
                nextEnd=mergeArea[i][0];
            }else {
                // After the last range the gap runs to fileLength, or to Long.MAX_VALUE when the length is unknown.
                nextEnd=fileLength>0?fileLength:Long.MAX_VALUE;
            }
            if(playEnd<start){//从播放处下载到此缓存片段的开始
                return new long[]{playEnd,start};
            }
            if (start <= playEnd && playEnd < end) {
                return new long[]{end,nextEnd};//播放处已缓存，下载此片段之后的空缺
            }
            if(i<mergeArea.length){
                long compareStart = mergeArea[i][0];
                if(compareStart-playEnd>=0){
                    if((compareStart-playEnd)<bestStart){
                        bestStart = compareStart;//最近的下一个缓存片段
                    }
                }
            }
        }
        if(nextEnd==playEnd){
            if(fileLength>0){
                nextEnd=fileLength;
            }else {
                nextEnd=Long.MAX_VALUE;
            }
        }
        return new long[]{playEnd,bestStart==Long.MAX_VALUE?nextEnd:bestStart};
    }

}
