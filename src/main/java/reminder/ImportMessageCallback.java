/*
 * Handles the reply to each import-message poll started by ImportMessagePoller and steers that
 * poller. A 401, whether it arrives as a business error or as an HTTP exception, stops polling. A
 * reply with message info shows that info and may play a sound. It also restarts polling when the
 * server names a new interval. Each override calls the base class first.
 */
package reminder;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.seller_homes.common.model.ImportMessageModel;
import com.torveria.duapp.libs.seller_homes.common.model.RingerReminderInfo;
import com.torveria.duapp.libs.seller_homes.common.notification.NotificationSoundPlayer;
import com.torveria.duapp.libs.seller_homes.common.notification.PrivacyLetterManager;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import api.model.SimpleErrorMsg;

public final class ImportMessageCallback extends ToastErrorCallback {
    /**
     * Interval the current timer was started with; when null, any non-null next interval counts as
     * a change.
     */
    public final Long lastInterval;
    public final ImportMessagePoller poller;

    public ImportMessageCallback(Long lastInterval, ImportMessagePoller poller) {
        this.lastInterval = lastInterval;
        this.poller = poller;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg error) {
        super.onBzError(error);

        // Stop polling on HTTP 401
        boolean equals = false;
        // A null error leaves polling running.
        if(error==null?false:error.code == 401){
            equals = true;
        }
        if(equals){
            ImportMessagePoller poller = this.poller;
            poller.stopPolling();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ImportMessageModel response = (ImportMessageModel) result;
        super.onSuccess(response);

        // Nothing below runs without message info, so an interval sent with an empty reply is not
        // applied.
        if(!(response==null?true:response.getMessageInfo()==null)){
            PrivacyLetterManager.INSTANCE.show(response==null?null:response.getMessageInfo());

            RingerReminderInfo info = response==null?null:response.getRingerReminderInfo();
            // The sound plays only when reminder info is present and asks to remind.
            if ((info == null ? false : info.isRemind()) == true ){
                NotificationSoundPlayer.playSound(BaseApplication.getInstance(), "ring3");
            }

            Long nextInterval = response == null?null:response.getNextInvokeInterval();
            Long l = this.lastInterval;
            boolean equal = false;
            // Example: started with 60, server returns 30, so equal stays false and polling
            // restarts with a 30-second delay and period; a returned 60 or a null leaves the timer
            // alone.
            if(l!=null && l.equals(nextInterval)){
                equal = true;
            }
            if(!equal && nextInterval != null){
                // The server changed the interval, so restart polling with it
                ImportMessagePoller p = this.poller;
                Long interval = response == null?null:response.getNextInvokeInterval();

                p.stopPolling();
                p.startPolling(Long.valueOf(response == null?null:response.getNextInvokeInterval()), Long.valueOf(interval));
            }
        }
    }

    @Override
    public final void onThrowable(@Nullable Throwable throwable) {
        super.onThrowable(throwable);

        HttpException e = null;
        if(throwable instanceof HttpException){
            e = (HttpException) throwable;
        }
        // Only an HTTP 401 stops polling; other failures keep the timer running.
        if(e==null?false:e.code() == 401){
            ImportMessagePoller poller = this.poller;
            poller.stopPolling();
        }
    }
}
