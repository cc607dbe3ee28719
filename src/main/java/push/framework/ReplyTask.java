package push.framework;

/**
 * Sends a handled notification's acknowledgement (ReplyMessageHolder.sendReply) off the main thread.
 */
public final class ReplyTask implements Runnable {
    public final ReplyMessageHolder holder;

    public ReplyTask(ReplyMessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.sendReply();
    }
}
