/*
 * A splash screen that holds back analytics and ad start-up until a stored privacy consent flag is
 * set. On each resume it either shows a consent dialog that cannot be cancelled or calls initAds.
 * initAds starts analytics, looks up the device advertising identifier (OAID) by a
 * manufacturer-specific route, configures the AdCenter singleton and shows a splash ad in
 * splashContainer. An OAID arrives either at once in a local variable or later through setOaid,
 * which stores it and forwards it once adCenter exists. jumpToMain moves on to MainActivity; it
 * runs when initAds is called a second time or when the window regains focus while jumpWhenFocused
 * is set.
 */
package com.example.baseapp.universal;

import android.app.AlertDialog;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import app.util2.StringUtils;
import app.ui.AgreeClickListener;
import app.ui.AgreeToastListener;
import app.ui.SplashAdListener;
import app.ui.UserAgreementSpan;

import app.util.PrefsUtil;
import app.base.core.util.device.oaid.LenovoIdHelper;
import app.base.core.util.device.oaid.NamedItem;
import app.base.core.util.device.oaid.SamsungIdHelper;
import app.base.core.util.device.oaid.XiaomiIdHelper;

import com.ehgdjicgg.R;
import com.example.baseapp.MainActivity;
import com.bravonor.adsdk.Tools.KjSplashAd;
import com.bravonor.adsdk.center.AdCenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SplashAdActivity extends AppCompatActivity implements NamedItem.OaidCallback{
    public LinearLayout splashContainer;
    /**
     * Read only in onWindowFocusChanged; it starts false and is public, and nothing in this class
     * sets it to true.
     */
    public boolean jumpWhenFocused = false;
    /**
     * Cleared in onPause and set at the end of initAds; a second initAds call before the next
     * pause jumps to the main screen.
     */
    public boolean adInitialized = false;
    public boolean windowFocused = false;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context context = this;
    public AdCenter adCenter;
    /**
     * Filled by setOaid and read once in initAds, after adCenter is created.
     */
    public String oaid;

    public AlertDialog privacyDialog = null;
    public AlertDialog.Builder privacyDialogBuilder = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.ll_splash);

        // Full screen with no action bar, so the splash ad can use the whole display.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Consent is read on every resume, so the dialog comes back whenever the user returns
        // without having agreed.
        boolean isAgreePrivacy = PrefsUtil.getBoolean(this, "FristOpen", "isFristOpen");
        if (!isAgreePrivacy) {
            // Any earlier dialog is dismissed first, so repeated resumes do not stack several
            // dialogs.
            if (privacyDialog != null) privacyDialog.dismiss();
            privacyDialog = null;
            privacyDialogBuilder = new AlertDialog.Builder(this);
            // The message is left empty because the text view set below carries the text together
            // with its clickable link.
            privacyDialog = privacyDialogBuilder.setIcon(null).setTitle("温馨提示").setMessage("").setNegativeButton("不同意", null).setPositiveButton("同意并继续", new AgreeClickListener(this)).create();
            TextView view = new TextView(this);

            view.setTextColor(getResources().getColor(android.R.color.black));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);

            SpannableString spannableInfo = new SpannableString("欢迎使用我们的应用，我们非常重视您的隐私和个人信息保护。在您使用前，请认真阅读《隐私政策》，您同意并接受全部条款后方可开始使用本应用。");
            // Indexes 39 to 45 cover the six characters of 《隐私政策》, brackets included, so only the
            // policy title is clickable.
            spannableInfo.setSpan(new UserAgreementSpan(this), 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//开始位置（包括），结束为止（不包括）
            view.setText(spannableInfo);
            // Without LinkMovementMethod, taps on the text would not reach the span.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            privacyDialog.setView(view);
            // The dialog cannot be cancelled, so Back or a tap outside cannot skip the choice.
            privacyDialog.setCancelable(false);
            privacyDialog.show();
            // Dialog buttons exist only after show(), so the listener is replaced here; a listener
            // set this way also stops the dialog from closing itself when the button is tapped.
            privacyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new AgreeToastListener(this));
        } else {
            initAds();
        }
    }

    /**
     * Lets other code start initialisation with only a reference to the activity.
     */
    public static void startAds(SplashAdActivity activity) {
        activity.initAds();
    }

    public final void initAds() {

        /************************************U-MENG*****************************************/
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");//统计APPKey//开启页面手动埋点
        // Page tracking switches to manual mode, so a page is reported only where code reports it.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        NamedItem idhelper = new NamedItem(this);
        Log.e("getManufacturer", "getManufacturer===> " + idhelper.getManufacturer());
        String deviceOaid = null;
        // The branches are tried in order and only the first match runs. Each one either fills
        // deviceOaid at once, passes the value straight to idhelper.callback, or starts a lookup
        // that reports to this activity or to idhelper.callback.
        if ("ASUS".equals(idhelper.getManufacturer().toUpperCase()) || StringUtils.matchesUpperName(idhelper, "HUAWEI")) {
            idhelper.requestOaid(this);
        } else if (StringUtils.matchesUpperName(idhelper, "LENOVO")) {
            //联想
            LenovoIdHelper helper = new LenovoIdHelper(this);
            helper.fetchOaid(idhelper.callback);
        } else if (StringUtils.matchesUpperName(idhelper, "MOTOROLA")) {
            //摩托罗拉
            LenovoIdHelper helper = new LenovoIdHelper(this);
            helper.fetchOaid(idhelper.callback);
        } else if (StringUtils.matchesUpperName(idhelper, "MEIZU")) {
            NamedItem.OaidCallback callback = idhelper.callback;
            String oaid = "";
            try {
                // The package check only logs when the package is absent; it does not stop the
                // provider query below.
                getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
            ContentResolver resolver = getContentResolver();
            try {
                // The provider is queried with "oaid" as the selection argument, and the id is
                // read from the first row's value column; if no value is read, the callback
                // receives the empty string.
                Cursor cursor = resolver.query(uri, null, null, new String[]{"oaid"}, null);
                if (cursor != null && !cursor.isClosed()) {
                    cursor.moveToFirst();
                    int valIndex = cursor.getColumnIndex("value");
                    if (valIndex > 0) {
                        oaid = cursor.getString(valIndex);
                    }
                    int codeIndex = cursor.getColumnIndex("code");
                    if (codeIndex > 0) {
                        int code = cursor.getInt(codeIndex);
                    }
                    int expiredIndex = cursor.getColumnIndex("expired");
                    if (expiredIndex > 0) {
                        long expired = cursor.getLong(expiredIndex);
                    }
                }
                if (callback != null) {
                    callback.setOaid(oaid);
                }
                cursor.close();
            } catch (Throwable re) {
                re.printStackTrace();
            }

        } else if (StringUtils.matchesUpperName(idhelper, "NUBIA")) {
            String serverName = "cn.nubia.identity";

            Bundle bundle = null;
            Uri uri = Uri.parse("content://" + serverName + "/identity");
            try {
                // Above API 17 a ContentProviderClient is used. It is closed with close() from API
                // 24, where that method exists, and with release() before that.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    ContentProviderClient client = getContentResolver().acquireContentProviderClient(uri);
                    bundle = client.call("getOAID", null, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        client.close();
                    } else {
                        client.release();
                    }
                } else {
                    bundle = getContentResolver().call(uri, "getOAID", null, null);
                }

                // Only a result code of 0 reads the id from the bundle; any other code leaves
                // deviceOaid null.
                int code = bundle.getInt("code", -1);
                if (code == 0) {
                    deviceOaid = bundle.getString("id");
                } else {
                    String msg = bundle.getString("message");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (StringUtils.matchesUpperName(idhelper, "OPPO")) {
            idhelper.requestOaid(this);
        } else if (StringUtils.matchesUpperName(idhelper, "SAMSUNG")) {
            SamsungIdHelper helper = new SamsungIdHelper(this);
            NamedItem.OaidCallback callback = idhelper.callback;
            try {
                helper.context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setClassName("com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService");
            // The binder comes on the helper's own thread (Android 10+), as this one waits for it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && helper.context.bindService(intent, Context.BIND_AUTO_CREATE, helper.executor, helper.connection)) {
                // take() blocks this thread until the service connection puts a binder on the
                // queue.
                try {
                    // 等待服务连接后通过 Binder 读取 OAID
                    IBinder binder = helper.binderQueue.take();
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    String samsungOaid;
                    try {
                        data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                        // Sends transaction code 1 with the service's interface token.
                        // readException rethrows a remote error into the catch, which leaves the
                        // OAID null.
                        binder.transact(1, data, reply, 0);
                        reply.readException();
                        samsungOaid = reply.readString();
                    } catch (Throwable e) {
                        reply.recycle();
                        data.recycle();
                        e.printStackTrace();
                        samsungOaid = null;
                    }
                    reply.recycle();
                    data.recycle();
                    if (callback != null) {
                        callback.setOaid(samsungOaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if(StringUtils.matchesUpperName(idhelper, "VIVO")){
            Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
            // Only the first row's value column is read; with no row, deviceOaid stays null.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if(cursor != null){
                if(cursor.moveToNext()){
                    deviceOaid = cursor.getString(cursor.getColumnIndex("value"));
                }
                cursor.close();
            }

        }
        else if (StringUtils.matchesUpperName(idhelper, "XIAOMI")) {
            XiaomiIdHelper helper = new XiaomiIdHelper(this);
            deviceOaid = helper.getOaid();
        } else if (StringUtils.matchesUpperName(idhelper, "BLACKSHARK")) {
            XiaomiIdHelper helper = new XiaomiIdHelper(this);
            deviceOaid = helper.getOaid();
        } else if (StringUtils.matchesUpperName(idhelper, "ONEPLUS") || StringUtils.matchesUpperName(idhelper, "ZTE") || StringUtils.matchesUpperName(idhelper, "FERRMEOS") || idhelper.isSupportedRom() || StringUtils.matchesUpperName(idhelper, "SSUI") || idhelper.isSupportedModel()) {
            idhelper.requestOaid(this);
        }

        // An OAID found at once by the branches above goes to idhelper.callback here, and only
        // when both are non-null.
        if (idhelper.callback != null && deviceOaid != null)
            idhelper.callback.setOaid(deviceOaid);

        MultiDex.install(this);

        //初始化
        adCenter = AdCenter.getInstance(this);
        // AdCenter is set up in this order: instance, onCreate, app id, optional OAID, then
        // onResume.
        adCenter.onCreate();
        adCenter.setAppID(this, "YOUR_BRAVONOR_APP_ID");//设置你的appid

        // An OAID that setOaid stored before adCenter existed is forwarded here; results that
        // arrive later go through setOaid straight to adCenter.
        if (oaid != null && !oaid.equals(""))
            adCenter.setOaid(false, oaid);//设置oaid

        adCenter.onResume();

        /***********************************ADShow*****************************************/

        new KjSplashAd(this, "YOUR_SPLASH_POS_ID", splashContainer, new SplashAdListener(this));
        // Trace: the first resume calls initAds with the flag false, so there is no jump, and the
        // flag is then set true. If initAds runs again before onPause clears it, for example
        // through startAds, it jumps to MainActivity.
        Log.i("ADstate", "onResume：" + adInitialized);
        // 已初始化过则直接跳转主页
        if (adInitialized) {
            jumpToMain();
        }
        adInitialized = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("ADstate", "onPause：" + adInitialized);
        adInitialized = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i("ADstate", "focus：" + hasFocus);
        // Focus is recorded on every change; the jump needs both a gained focus and
        // jumpWhenFocused set to true.
        windowFocused = hasFocus;
        //只在应用聚焦时跳转至主页
        if (hasFocus && jumpWhenFocused) {
            jumpToMain();
        }
    }

    public void jumpToMain() {

        Log.i("ADstate", "跳转应用主页");

        Intent intent = new Intent(SplashAdActivity.this, MainActivity.class);
        startActivity(intent);

        // finish() takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        this.finish();
    }

    /**
     * A null value becomes the empty string despite the annotation. An empty OAID is stored but
     * never forwarded, and a non-empty one reaches adCenter only once adCenter exists.
     */
    public void setOaid(@NonNull String oaid) {
        if (oaid == null)
            oaid = "";
        this.oaid = oaid;
        if (adCenter != null && !oaid.equals(""))
            adCenter.setOaid(false, oaid);
    }
}
