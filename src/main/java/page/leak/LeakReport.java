/*
 * Leak event passed to reportEvent; toMap flattens it into string pairs under moduleId "pageLeak".
 */
package page.leak;

import java.util.Map;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

import maps.MapFactory;

public final class LeakReport extends MainThreadInfo {

    public String componentName;

    public String componentType; // 0: Activity, 1: Fragment

    public String refKey;

    public String stack = "";

    /**
     * "1" for a report without heap analysis, replaced with "0" when analysis succeeds.
     */
    public String leakTraceVersion = "0";

    public String hprofPath;

    public String uploadHprofPath;

    public boolean proguardEnabled;

    /**
     * Transient and not in toMap; it only lets shouldReportLeak reach the tracked object.
     */
    public transient DestroyedObjectInfo info;

    @Override
    public final Map<String, String> toMap() {
        Map<String, String> map = MapFactory.hashMapOf("moduleId", "pageLeak");
        map.put("refKey", refKey);
        map.put("cmp_name", componentName);
        map.put("cmp_type", componentType);
        map.put("stack", stack);
        map.put("hprofPath", hprofPath);
        // Only this key is skipped when null; the other nullable fields are put as they are.
        if (uploadHprofPath != null) {
            map.put("uploadHprofPath", uploadHprofPath);
        }
        map.put("leakTraceVersion", leakTraceVersion);
        map.put("proguard", proguardEnabled? "1" : "0");
        return map;
    }
}
