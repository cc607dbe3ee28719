/*
 * Report sink whose success and failure callbacks do nothing; buildParams turns its two numbers
 * into decimal strings, e.g. (3, 42L) gives Long1 = "42" and Int1 = "3".
 */
package app.log4;

import java.util.HashMap;
import java.util.Map;

import metrics2.ReportSink;

public final class LogEventHandler implements ReportSink {
  @Override
  public void onSuccess(Map map) {
  }

  @Override
  public void onFailure(Map map, Throwable throwable) {
  }

  @Override
  public HashMap buildParams(int intValue, long longValue) {
    HashMap hashMap = new HashMap();
    StringBuilder sb = new StringBuilder();
      sb.append(longValue);
      hashMap.put("Long1", sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(intValue);
        hashMap.put("Int1", sb2.toString());
    return hashMap;
  }
}
