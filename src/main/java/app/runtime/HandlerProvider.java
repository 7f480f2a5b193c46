package app.runtime;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The handler of the SDK's own background thread, which its scheduled tasks run on.
 */
public class HandlerProvider {
    public static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("sdk-tasks");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
