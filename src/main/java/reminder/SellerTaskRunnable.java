package reminder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.base.delegate.crash.CountDownLogCallback;
import com.torveria.duapp.common.base.delegate.crash.CrashReportWriter;
import com.torveria.duapp.common.base.delegate.crash.CrashUploadHelper;
import com.torveria.duapp.libs.seller_homes.http.HomeFacade;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.modules.seller_order.module.databinding.DialogChooseExpressBinding;
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointExpressDialog;
import com.torveria.duapp.modules.seller_order.module.delivery.model.SellerLogisticsCompany;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.web.uc.WebEngineUtil;

import kotlin.text.StringsKt;

public final class SellerTaskRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public SellerTaskRunnable(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        String bool = null;
        switch (kind) {
            case 0: {
                Context context = (Context) primary;
                Long lastInterval = (Long) secondary;
                // secondary is the interval this timer was started with; it is passed on so the
                // reply can detect a changed interval.
                HomeFacade.INSTANCE.getNotificationTodoRender(new TodoNotificationCallback(context, lastInterval));
                return;
            }
            case 1: {
                HashMap crashData = (HashMap) primary;
                CountDownLatch countDownLatch = (CountDownLatch) secondary;
                Map reportParams = CrashReportWriter.CrashReportHelper.buildEmergencyParams("2", crashData);
                // The report map is built from crashData and extra keys are added on top, so put
                // and putAll overwrite any base entry with the same name.
                reportParams.putAll(CrashUploadHelper.getRandomConfigInfo());
                reportParams.put("webEngineState", WebEngineUtil._engineStatus.name());
                reportParams.put("newWebTest", String.valueOf(true));
                reportParams.put("hawkEnableInConfig", "");
                // The latch goes to the send callback, so a thread waiting on it depends on that
                // callback being reached.
                WidgetCollector.getInstance().send(reportParams, new CountDownLogCallback(countDownLatch));

                String boolValue = (String) crashData.get("crashEmergency");
                // A missing entry parses as false, and the value is trimmed first so padded text
                // such as " true " still counts.
                if (Boolean.parseBoolean(boolValue == null ? bool : StringsKt.trim(boolValue).toString())) {
                    CrashUploadHelper.clearFileDeleteFlag();
                }
                return;
            }
            default: {
                RecyclerView recyclerView;
                DialogChooseExpressBinding binding = ((AppointExpressDialog) primary).binding;
                // Without a bound view and its second list there is nothing to scroll, so the task
                // does nothing.
                if (binding != null && (recyclerView = binding.secondRecyclerView) != null) {
                    // Index of the first selected company, or -1 when none is selected
                    Iterator iterator = ((List) secondary).iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        Object item = iterator.next();
                        // Items that are not companies still advance the index, which keeps it
                        // aligned with list positions. Example: [unselected, other item, selected]
                        // gives index 2, while a list with no selected company ends at -1 and does
                        // not scroll.
                        SellerLogisticsCompany company = item instanceof SellerLogisticsCompany ? (SellerLogisticsCompany) item : null;
                        if (company != null && company.getSelected()) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        recyclerView.smoothScrollToPosition(index);
                    }
                }
                return;
            }
        }


    }
}
