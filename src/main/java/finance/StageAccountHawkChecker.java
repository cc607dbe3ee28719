/*
 * Checks whether the pause page and the close page of the stage account are switched on in Hawk
 * for one fixed bundle id. It reports each page that is off through BM.mall().report, then returns
 * true only if both are on.
 */
package finance;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.du_hawk.Hawk;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class StageAccountHawkChecker {

    @NotNull
    public static final StageAccountHawkChecker INSTANCE = new StageAccountHawkChecker();

    public final boolean isAccountPageHawkValid() {
        String pausePage = "pages/stage/stage-account-pause/index";
        String bundleId = "b7309c51b0a15133320718f26204af60";
        // Both switches are read before anything is reported, so a failed pause page does not stop
        // the close page from being checked and reported.
        boolean pauseValid = Hawk.getSwitch(bundleId, pausePage);
        boolean closeValid = Hawk.getSwitch(bundleId, "pages/stage/stage-account-close/index");
        if (!pauseValid) {
            reportInvalidBundle(this, pausePage);
        }
        if (!closeValid) {
            reportInvalidBundle(this, "pages/stage/stage-account-close/index");
        }
        // The result comes from new reads of both switches, not from pauseValid and closeValid.
        return Hawk.getSwitch(bundleId, pausePage) && Hawk.getSwitch(bundleId, "pages/stage/stage-account-close/index");
    }

    public static void reportInvalidBundle(StageAccountHawkChecker checker, String page) {
        // String1 is the same bundle id used by the check, String2 is the failing page path, and
        // String3 is whatever GsonHelper.toJson returns for null.
        BM.mall().report("financeBillHawkBundleInValid", MapsKt.mapOf(TuplesKt.to("String1", "b7309c51b0a15133320718f26204af60"), TuplesKt.to("String2", page), TuplesKt.to("String3", GsonHelper.toJson(null))));
    }
}
