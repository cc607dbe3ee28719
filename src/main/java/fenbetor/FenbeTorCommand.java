/*
 * Carries one collection run's output zip path and its FenbeTorTrace. toString prints those two
 * current values next to fixed text for the other fields it lists.
 */
package fenbetor;

/**
 * 采集文件的具体信息   命令模式
 */
public final class FenbeTorCommand {

    /**
     * FileCollector.collectAndUpload sets this only after the zip passes its size check.
     */
    public String targetZipFile;

    /**
     * This must be set before collectAndUpload runs, because that method writes the sizes and the
     * start time into it.
     */
    public FenbeTorTrace trace;

    @Override
    public final String toString() {
        return "FenbeTorCommand{" +
                "rowFileDir='null'" +
                ", rowFileLimitSize=1073741824" +
                ", zipFileLimitSize=104857600" +
                ", startTime=0" +
                ", zipFileDir='null'" +
                ", tempFileDir='null'" +
                ", targetZipFile='" + targetZipFile + '\'' +
                ", userId='null'" +
                ", deviceUUID='null'" +
                ", userName='null'" +
                ", appKey='null'" +
                ", taskId=0" +
                ", uploadType=0" +
                ", trace=" + trace +
                '}';
    }
}
