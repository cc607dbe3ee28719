package fenbetor;

/**
 * Records figures for one collection run. FileCollector fills startTime, rowDirSize and
 * zipDirSize, and toString reports those three next to fixed text for the other fields it lists.
 */
public final class FenbeTorTrace {
    /**
     * 采集开始时间
     */
    public long startTime;

    /**
     * 原始文件目录总大小
     */
    public long rowDirSize;

    /**
     * 压缩后文件大小
     */
    public long zipDirSize;

    @Override
    public final String toString() {
        return "FenbeTorTrace{" +
                "startTime=" + startTime +
                ", completeGetTokenTime=0" +
                ", completeUploadTargetFile=0" +
                ", completeNotifyServerTime=0" +
                ", uploadTargetFileSuccess=false" +
                ", notifyServerSuccess=false" +
                ", uploadUrl='null'" +
                ", totalCost=0" +
                ", rowDirSize=" + rowDirSize +
                ", zipDirSize=" + zipDirSize +
                '}';
    }
}
