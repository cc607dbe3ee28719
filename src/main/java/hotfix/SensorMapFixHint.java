package hotfix;

import com.torveria.duapp.libs.robustplus.fastfix.annotation.FixMe;

/**
 * Marker class with no members. Only its annotation carries information.
 */
@FixMe(Desc = "应该优先用SensorMapFixable", Document = "")
public final class SensorMapFixHint {

}
