/*
 * Runs a callable, then reports the outcome to a register callback by posting a SuccessNotifier or
 * ErrorNotifier onto the executor held in the dispatcher's coefficients field, so the callback
 * runs there and not on the calling thread. Failures take one of three paths. A j_2 thrown
 * directly supplies its own code and message. Any other Exception whose cause is a j_2 uses the
 * cause's code and message. Everything else gets a fixed fallback code and the exception's
 * message.
 */
package push.framework;

import app.push2.HonorRegisterCallback;
import ecc.galois.ModulusPoly;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallableTask implements Runnable {
    public final ModulusPoly dispatcher;
    public final Callable callable;
    public final TaskResultCallback callback;

    public CallableTask(ModulusPoly dispatcher, ResultCallable callable, HonorRegisterCallback callback) {
        this.dispatcher = dispatcher;
        this.callable = callable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // Only Exception and j_2 are caught, so an Error thrown by the callable escapes run()
            // and no notifier is posted.
            Object object = this.callable.call();
            Executor executor = (Executor) this.dispatcher.coefficients;
            HonorRegisterCallback honorRegisterCallback = (HonorRegisterCallback) this.callback;
            executor.execute(new SuccessNotifier(honorRegisterCallback, object));
            return;
        } catch (com.hihonor.push.sdk.j_2 pushException) {
            int statusCode = pushException.a;
            String statusMessage = pushException.b;
            HonorRegisterCallback honorRegisterCallback = (HonorRegisterCallback) this.callback;
            ((Executor) this.dispatcher.coefficients).execute(new ErrorNotifier(honorRegisterCallback, statusCode, statusMessage));
        } catch (Exception exception) {
            com.hihonor.push.sdk.j_2 cause;
            int exceptionCode;
            // Only the immediate cause is checked, so a j_2 nested two levels deep takes the
            // fallback branch.
            if (exception.getCause() instanceof com.hihonor.push.sdk.j_2) {
                cause = (com.hihonor.push.sdk.j_2) exception.getCause();
                exceptionCode = cause.a;
                String statusMessage = cause.b;
                HonorRegisterCallback honorRegisterCallback = (HonorRegisterCallback) this.callback;
                ((Executor) this.dispatcher.coefficients).execute(new ErrorNotifier(honorRegisterCallback, exceptionCode, statusMessage));
            } else {
                // fallback status code when the failure carries no push status
                exceptionCode = 8003003;
                HonorRegisterCallback honorRegisterCallback = (HonorRegisterCallback) this.callback;
                String exceptionMessage = exception.getMessage();
                ((Executor) this.dispatcher.coefficients).execute(new ErrorNotifier(honorRegisterCallback, exceptionCode, exceptionMessage));
            }
        }
    }
}
