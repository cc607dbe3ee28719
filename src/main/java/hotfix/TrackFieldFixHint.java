package hotfix;

import com.torveria.duapp.libs.robustplus.fastfix.annotation.FixMe;

/**
 * Marker class with no members. Only its annotation carries information.
 */
@FixMe(Desc = "埋点字段快速修复", Document = "")
public final class TrackFieldFixHint {

}
