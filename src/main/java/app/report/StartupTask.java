/*
 * Runs once at startup: checks whether the device has an available active network, hands that flag
 * to a NetworkStateHandler, then schedules the delayed tasks on the shared handler. Scheduling
 * sits in finally, so the device-id task is posted even when the network step throws, and such a
 * throw is passed to ListPrefs.logCrash.
 */
package app.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import app.download.ListPrefs;
import app.runtime.HandlerProvider;
import app.runtime.NetworkStateHandler;
import app.task.DelayedTask;
import app.task.DeviceIdTask;

import java.util.ArrayList;
import java.util.List;

public final class StartupTask implements Runnable {

    public Context context;

    public StartupTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            NetworkStateHandler stateHandler = new NetworkStateHandler(context);

            // 判断当前网络是否可用
            boolean networkAvailable = false;
            // A failure while querying connectivity leaves the flag false instead of skipping the
            // handler call.
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null && info.isAvailable()) {
                        networkAvailable = true;
                    }
                }
            } catch (Exception ignored) {
            }

            stateHandler.handle(networkAvailable);

        } catch (Throwable crash) {
            ListPrefs.logCrash(crash);
        } finally {

            Handler handler = HandlerProvider.getHandler();
            List<DelayedTask> tasks = new ArrayList<DelayedTask>(3);
            tasks.add(
                    new DeviceIdTask(handler, 0L,
                            15000L));

            // 开始执行任务
            ListPrefs.logInfo("[ScheduleTaskManager] execute, task size=" + tasks.size());

            // 逐个执行
            for (DelayedTask task : tasks) {
                try {
                    // A zero start delay posts the task at once; here the single DeviceIdTask
                    // starts immediately and retries every 15000 ms.
                    if (task.startDelay > 0) {
                        task.handler.postDelayed(task, task.startDelay);
                    } else {
                        task.handler.post(task);
                    }
                } catch (Throwable throwable) {
                }
            }
        }
    }
}
