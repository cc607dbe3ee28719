/*
 * Selects log files whose names start with a day stamp inside a half-open time range, for use with
 * File.list when zipLogFiles gathers upload files. A name without an underscore is always
 * rejected.
 */
package app.upload;

import logging.Logger2;
import app.util3.DateUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;

//需要上报的Log
public final class DateRangeFilenameFilter implements FilenameFilter {
  public final long startTime;
  public final long endTime;

  public DateRangeFilenameFilter(long startTime, long endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public boolean accept(File dir, String name) {
    if (name.contains("_")) {
      String fileDataStr = name.substring(0, name.indexOf("_"));
      Logger2.debug("UploadLogDispatcher zipLogFile() FilenameFilter fileDataStr: " + fileDataStr);
      SimpleDateFormat dayFormat = DateUtils.dayFormat;
      long fileTimeStamp;
      try {
        // The day is parsed in the device's default time zone. A parse failure gives 0, so such a
        // file is kept only when startTime <= 0 < endTime.
        fileTimeStamp = new SimpleDateFormat("yyyy-MM-dd").parse(fileDataStr).getTime();
      } catch (Exception e) {
        e.printStackTrace();
        fileTimeStamp = 0L;
      }
      // The start is inclusive and the end exclusive, so a day equal to endTime is left out.
      return startTime <= fileTimeStamp && fileTimeStamp < endTime;
    } else {
      Logger2.debug("UploadLogDispatcher fileName: " + name + " skipped...");
      return false;
    }
  }
}
