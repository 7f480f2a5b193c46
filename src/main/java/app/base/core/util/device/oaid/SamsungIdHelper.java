package app.base.core.util.device.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds the connection to Samsung's device id service; its binder arrives in binderQueue,
 * on the executor's thread, so that a caller on the main thread can wait for it.
 */
public class SamsungIdHelper {
    public Context context;
    public Executor executor = Executors.newSingleThreadExecutor();
    public LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            binderQueue.offer(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public SamsungIdHelper(Context context) {
        this.context = context;
    }
}
