package reminder;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.seller_homes.common.model.FixedNotificationInfo;

public final class TodoNotificationCallback extends ToastErrorCallback {
    public final Context context;
    public final Long lastInterval;
    public TodoNotificationCallback(Context context, Long lastInterval) {
        this.context = context;
        this.lastInterval = lastInterval;
    }

    @Override
    public final void onSuccess(Object result) {
        FixedNotificationInfo info = (FixedNotificationInfo) result;
        super.onSuccess(info);

        if(info!=null){
            // Builds the notification two seconds later on the shared handler. A null response
            // posts nothing and leaves the timer unchanged.
            TodoNotificationScheduler.handler.postDelayed(new TodoNotificationTask(context, info, lastInterval), 2000L);
        }
    }
}
