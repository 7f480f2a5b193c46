/*
 * Downloads an APK over HTTP into the public Downloads directory, shows progress in a notification
 * and then hands the file to ApkInstaller. downloadApk runs on the caller's thread: it rejects
 * URLs already in downloadingUrls, connects, works out a file name, posts a notification and
 * starts a DownloadTask thread with the open stream. The task copies the stream to disk while a
 * Timer refreshes the notification every second; at 100% the timer messages handler, which
 * installs the file. Monitor URLs listed in options are requested around download and install.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;

import androidx.core.app.NotificationCompat;

import app.util.ApkInstaller;
import app.util.CryptoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApkDownloader {

    public Activity activity;
    public String downloadPath;
    public JSONObject options;
    public NotificationManager notificationManager;
    /**
     * Shared by all instances and incremented once per started download; its value becomes both
     * the notification id and the notification's number, so each download gets its own
     * notification.
     */
    public static int downloadCount;
    /**
     * Keys are requested URLs (the value repeats the key); an entry means that URL is downloading,
     * and it is removed when the timer sees 100% or when the download fails.
     */
    public static Map<String, String> downloadingUrls = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Cached by getDownloadDir, which also ensures a trailing slash.
     */
    public static String downloadDir;

    /**
     * Copies one already-opened stream to downloadDir + fileName on its own thread; apkName
     * carries the requested URL so it clears the same downloadingUrls entry that downloadApk
     * added.
     */
    public class DownloadTask implements Runnable{
        //通知和进度条
        public Notification notification;
        //builder用于更新view
        public NotificationCompat.Builder builder;
        //下载进度（百分比）
        public int progress;
        //下载流
        public InputStream input;
        //文件名
        public String fileName;
        /**
         * Each task owns its timer, whose single thread runs the progress updates and the failure
         * cleanup one after another.
         */
        public Timer progressTimer = new Timer();
        //总大小
        public long totalLength;
        public String apkName;

        public DownloadTask(String apkName, Notification notification, NotificationCompat.Builder builder, InputStream input, String fileName, long totalLength) {
            this.apkName = apkName;
            this.notification = notification;
            this.progress = 0;
            this.builder = builder;
            this.input = input;
            this.fileName = fileName;
            this.totalLength = totalLength;
        }

        @Override
        public void run() {
            try {
                if (input != null) {
                    sendMonitorUrls(ApkDownloader.this, "startdownloadmonitorUrls");
                    // 路径地址
                    downloadPath = downloadDir + fileName;

                    // 创建文件
                    File file = new File(downloadPath);
                    if (!file.exists() && !file.createNewFile()) {
                        ListPrefs.logFormatted("[%s]创建失败", downloadPath);
                    }

                    // 文件输出流
                    builder.setContentText(fileName);
                    // The full path is also left in the outer downloadPath field, which the
                    // handler installs from.
                    FileOutputStream fileOutput = new FileOutputStream(downloadPath);
                    progress = 0;

                    //定时更新进度条
                    progressTimer.schedule(new TimerTask() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Runs at once and then every 1000 ms on the timer thread, reading
                            // progress as the download thread moves it; setNumber made
                            // notification.number equal to downloadCount, so each update replaces
                            // downloadApk's first notification.
                            builder.setProgress(100, progress, false);
                            if (100 == progress) {
                                builder.setContentTitle("下载完成");

                                builder.setOngoing(false);
                                builder.setAutoCancel(true);
                                // The URL can be downloaded again only once the timer reports
                                // completion, up to a second after the copy ends.
                                downloadingUrls.remove(apkName);
                            } else {
                                builder.setContentTitle(String.format("正在下载%d%%", progress));
                            }
                            builder.setContentInfo(String.format("%d%%", progress));

                            notificationManager.notify(notification.number, builder.build());

                            if (100 == progress) {
                                // Cancelling inside the final run means the 102 message is sent
                                // once, and the handler then starts installation.
                                progressTimer.cancel();

                                Message msg = handler.obtainMessage();
                                msg.arg1 = 102;
                                handler.sendMessage(msg);
                            }
                        }
                    }, 0, 1000);

                    //获取的字节数
                    int byteCount = 0;
                    //缓冲区，
                    byte[] buffer = new byte[512];
                    int readCount;

                    // 开始读取
                    while((readCount = input.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, readCount);

                        // 更新进度
                        byteCount += readCount;
                        if (totalLength > 0) { // 分块传输时长度未知，进度在读完时记为100
                            // Multiplying by 100L keeps the math in long; e.g. 1024 of 2048 bytes
                            // gives 50 and 2047 gives 99, so 100 is reached only after the last
                            // byte.
                            progress = (int)(byteCount * 100L / totalLength);
                        }
                    }
                    // Example: the stream ends after 1500 of 2048 expected bytes, progress stands
                    // at 73, and the failure path runs.
                    if (totalLength > 0 && byteCount < totalLength) {
                        throw new IOException("下载中断"); // 连接断开时流提前结束
                    }
                    progress = 100;

                    input.close();
                    fileOutput.close();

                    sendMonitorUrls(ApkDownloader.this, "finishdownloadmonitorUrls");
                }
            } catch (IOException e) {
                // If progress had already reached 100, e.g. a close failing after the copy,
                // nothing below runs and the timer still finishes and starts installation.
                e.printStackTrace();
                // 下载中断：停止更新进度，撤掉通知，之后可以重新下载。撤通知排在定时器线程上，
                // 以免正在发的进度通知又把它发出来
                if (progress < 100) {
                    downloadingUrls.remove(apkName);
                    progressTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            progressTimer.cancel();
                            notificationManager.cancel(notification.number);
                        }
                    }, 0);
                }
            }
        }
    }

    public ApkDownloader(Activity activity, JSONObject options) {
        this.activity = activity;
        this.options = options;

        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // Lifts StrictMode limits on the constructing thread, so downloadApk can open HTTP
        // connections there without the network-on-main-thread penalty when that is the main
        // thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    public static String getDownloadDir() {
        if (downloadDir == null) {
            downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }

        // Appends a slash when missing so downloadDir + fileName forms a path, e.g. ".../Download"
        // becomes ".../Download/".
        if (!"/".equals(downloadDir.substring(downloadDir.length() - 1))) {
            downloadDir += "/";
        }
        return downloadDir;
    }

    /**
     * 发送一系列监控url
     */
    public static void sendMonitorUrls(ApkDownloader apkDownloader, String key) {
        // Reads the JSON array under key in options and requests each URL through
        // ListPrefs.requestUrl; when options holds gdtclick_id both placeholders are replaced
        // first, so lists sent after downloadApk stored a click id carry it. A JSONException skips
        // the rest of that list.
        String gdtClickId;

        if (apkDownloader.options != null && apkDownloader.options.has(key)) {
            try {
                JSONArray urls = apkDownloader.options.getJSONArray(key);
                int len = urls.length();
                for (int i = 0; i < len; i++) {
                    String url = urls.getString(i);
                    if (apkDownloader.options.has("gdtclick_id") &&
                            (gdtClickId = apkDownloader.options.getString("gdtclick_id")) != null) {
                        url = url.replace("__CLICK_ID__", gdtClickId);
                        url = url.replace("__gdt_click_id__", gdtClickId);
                    }

                    ListPrefs.requestUrl(url, null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void downloadApk(String url) {
        getDownloadDir();

        InputStream input = null;
        long totalSize = -1;
        String fileName = null;

        ListPrefs.logFormatted("下载apk文件[%s]TO[%s]", url, downloadDir);
        // Matching is by exact URL string; a URL already in progress only gets a toast.
        if (downloadingUrls.get(url) != null) {
            ListPrefs.showToast(activity, String.format("已在下载%s", url));
            return;
        }

        try {
            URL apkUrl = null;
            try {
                apkUrl = new URL(url);
            } catch (MalformedURLException e) {
                ListPrefs.logError(e);
            }
            HttpURLConnection connection = (HttpURLConnection) apkUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();

            //获取内容
            input = connection.getInputStream();
            //获取内容长度
            totalSize = connection.getContentLength();

            //Content-Disposition返回的是文件名信息
            fileName = connection.getHeaderField("Content-Disposition");
            if (fileName != null && fileName.length() >= 1) {
                // Keeps everything after "filename=" and URL-decodes it; a value that then starts
                // with a quote goes to CryptoUtil.substringBetween with quote delimiters.
                fileName = fileName.substring(fileName.indexOf("filename=") + 9);
                fileName = URLDecoder.decode(fileName, "UTF-8");
                if (fileName.indexOf("\"") == 0) {
                    fileName = CryptoUtil.substringBetween(fileName, "\"", "\"");
                }
            } else {
                // getURL reflects redirects the connection followed, so the host check and the
                // fallback name use the final address.
                URL connectionUrl = connection.getURL();
                //广点通链接，
                if (connectionUrl.getHost().contains("gdt.qq.com")) {
                    // For this host the response is parsed as JSON; when data has both clickid and
                    // dstlink, the click id is stored in options for later monitor URLs and the
                    // download restarts from dstlink, naming the file from its fsname parameter.
                    String data = ListPrefs.requestUrl(connectionUrl.toString(), null);
                    try {
                        JSONObject json = new JSONObject(data);
                        if (json.has("data")) {
                            JSONObject inner = json.getJSONObject("data");
                            if (inner.has("clickid") && inner.has("dstlink")) {
                                String clickId = inner.getString("clickid");
                                options.put("gdtclick_id", clickId);
                                String dstLink = inner.getString("dstlink");

                                URL finalUrl = new URL(dstLink);
                                connection = (HttpURLConnection) finalUrl.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                input = connection.getInputStream();
                                totalSize = connection.getContentLength();
                                fileName = CryptoUtil.substringBetween(dstLink, "fsname=", "&");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Fallback to the last path segment, e.g. "/dl/app.apk" yields "app.apk".
                if (fileName == null) {
                    fileName = connectionUrl.getFile();
                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                }
            }

            if (fileName != null) {
                // Keeping only the last name element places the file directly under downloadDir,
                // e.g. "a/b.apk" becomes "b.apk".
                fileName = new File(fileName).getName();
            }

            ListPrefs.showToast(activity, String.format("开始下载%s", fileName));

        } catch (Exception e) {
            e.printStackTrace();
            return; // 连接失败，不标记下载也不发通知
        }

        // Registered only after the connection succeeded, keyed by the original url, which
        // DownloadTask receives as apkName.
        downloadingUrls.put(url, url);

        ++downloadCount;

        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        int importance = NotificationManager.IMPORTANCE_LOW;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            importance = NotificationManager.IMPORTANCE_NONE;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationMgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id must match the builder's below; channels exist only from Android
                // O, where importance is LOW.
                NotificationChannel mChannel = new NotificationChannel("jsdk_apk_download", "应用下载", importance);
                notificationMgr.createNotificationChannel(mChannel);
            }
        }

        // 准备下载
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "jsdk_apk_download");
        builder
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker("下载新应用")
                .setContentInfo("")
                .setOngoing(true)
                .setContentTitle("准备下载")
                .setContentText(url)
                .setNumber(downloadCount);

        //通知显示头像
        PackageManager packageManager = activity.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
            Drawable icon = applicationInfo.loadIcon(packageManager);

            // Any failure here, including an app icon that is not a BitmapDrawable, is logged and
            // the notification goes out without a large icon.
            builder.setLargeIcon(((BitmapDrawable)icon).getBitmap());
        } catch (Exception e) {
            ListPrefs.logError(e);
        }

        Notification notification = builder.build();
        notification.contentIntent = pendingIntent;

        notificationManager.notify(downloadCount, notification);

        // 开始下载
        Thread downloadThread = new Thread(new DownloadTask(url, notification, builder, input, fileName, totalSize));
        // The opened stream is read on this new thread, so only connection setup ran on the
        // caller's thread.
        downloadThread.start();
    }

    /**
     * Created without a Looper, so it runs on the thread that constructed the ApkDownloader, which
     * must have one; the timer's completion message reaches installation through it.
     */
    public Handler handler = new Handler() {
        @Override
        @SuppressLint({"WrongConstant", "ShowToast"})
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 101 installs only when what is also 100; arg1 102, which the progress timer
            // sends, installs unconditionally.
            if (101 == msg.arg1) {
                if (100 == msg.what) {
                    ListPrefs.showToast(activity, "下载完成, 准备安装");

                    sendMonitorUrls(ApkDownloader.this, "startInstallmonitorUrls");

                    ApkInstaller.install(activity, downloadPath);

                    sendMonitorUrls(ApkDownloader.this,"finishInstallmonitorUrls");
                }
            } else if (102 == msg.arg1) {
                ListPrefs.showToast(activity, "下载完成, 准备安装");

                sendMonitorUrls(ApkDownloader.this,"startInstallmonitorUrls");

                ApkInstaller.install(activity, downloadPath);

                sendMonitorUrls(ApkDownloader.this,"finishInstallmonitorUrls");
            }
        }
    };
}
