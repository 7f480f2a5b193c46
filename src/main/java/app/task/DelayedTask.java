/*
 * Base for runnables that carry their own handler, a first-run delay and a retry delay, so a
 * scheduler can post them and subclasses can repost themselves.
 */
package app.task;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {

    final public long startDelay;

    final public long retryDelay;

    public Handler handler;

    /**
     * @param startDelay 首次执行的延时时间
     * @param retryDelay 失败后重试的延时时间
     */
    public DelayedTask(Handler handler, long startDelay, long retryDelay) {
        this.handler = handler;
        this.startDelay = startDelay;
        this.retryDelay = retryDelay;
    }
}
