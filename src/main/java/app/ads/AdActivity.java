/*
 * Base activity that styles the window, asks for the phone-state permission and runs banner and
 * interstitial ads. onCreate checks READ_PHONE_STATE and then either explains it in a dialog or
 * requests it with code 123. It then gets the AdCenter and starts loading an interstitial, and
 * onResume uses both, so onCreate must run first. The interstitial listener and onResume share
 * interstitialReady: the listener sets it when an ad is ready and clears it on dismiss. onResume
 * shows an ad only while it is true, and only when a random one-in-five gate passes.
 */
package app.ads;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.host.app.common.util.permission.PermissionHelper;

import com.ehgdjicgg.R;
import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bravonor.adsdk.Tools.Banner;
import com.bravonor.adsdk.Tools.KjInterstitialAd;
import com.bravonor.adsdk.center.AdCenter;
import com.umeng.analytics.MobclickAgent;

import d.permission.PermissionActivity;
import d.permission.PermissionRationaleClickListener;
import d.permission.PermissionRequestClickListener;

public class AdActivity extends PermissionActivity {
    public AdCenter adCenter;
    public ViewGroup bannerContainer;      //广告容器
    public KjInterstitialAd interstitialAd;
    /**
     * Set true by interstitialListener.onAdReady and false on dismiss; onResume reads it so showAd
     * is only called on a loaded ad.
     */
    public boolean interstitialReady = false;  //插屏广告已经准备

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏头部导航栏
        getSupportActionBar().hide();
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Makes the status-bar icons dark, which is needed because the bar is coloured white
            // below.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        int statusColor=Color.WHITE;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds, so the flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String[] permissions = new String[]{
                 Manifest.permission.READ_PHONE_STATE
        };
        final String permissionsCN = getString(R.string.quanxian);
        listener = new PermissionListener() {
        };

        //检查是否已获得全部权限
        boolean granted = true;
        // Below API 23 permissions are granted at install time, so granted stays true and no
        // request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (!granted) {
            PermissionHelper.init(this);
            boolean showRationale = false;
            for (String permission : permissions) {
                // Once one permission needs a rationale, || skips the remaining checks and the
                // explaining dialog is chosen.
                showRationale = showRationale || PermissionHelper.shouldShowRationale(this, permission);
            }
            if (showRationale) {
                //先说明需要权限的原因，再请求
                Activity activity = PermissionHelper.getActivity(this);
                // When no activity is returned, neither the dialog nor a request happens on this
                // start.
                if (activity != null) {
                    new AlertDialog.Builder(activity)
                            .setMessage(permissionsCN)
                            .setPositiveButton(android.R.string.ok,
                                    new PermissionRequestClickListener(this, permissions, 123))
                            .setNegativeButton(android.R.string.cancel,
                                    new PermissionRationaleClickListener(this, 123, permissions))
                            .create()
                            .show();
                }
            } else {
                PermissionHelper.requestPermissions(this, permissions, 123);
            }
        }


        // The code continues here straight after the dialog or request is started, without waiting
        // for the user's answer.
        adCenter=AdCenter.getInstance(AdActivity.this);
        adCenter.onCreate();

        // interstitialListener is a field initialised at construction, so it already exists here;
        // its onAdReady later marks the ad ready for onResume.
        interstitialAd=new KjInterstitialAd(this, "YOUR_INTERSTITIAL_AD_ID", interstitialListener);
        interstitialAd.loadAd();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);   //统计时长,判断用户在线时
        adCenter.onResume();

        //获取Banner广告容器
        bannerContainer = this.getBannerContainer();
        if (bannerContainer != null) {
            //初始化Banner广告
            new Banner(AdActivity.this, "YOUR_BANNER_AD_ID", bannerListener);
        }

        // Both a ready ad and the random gate are needed; shouldShowAd(1,5) passes about one time
        // in five.
        if(shouldShowAd(1,5) && interstitialReady){
            interstitialAd.showAd();    //展示插屏广告
        }
    }

    /**
     * Override to return the layout that should hold the banner; null, as returned here, means
     * onResume creates no banner.
     */
    public ViewGroup getBannerContainer() {
        return null;
    }

    /**
     * Draws r from 0 to probability_all*100-1 and passes when r <= probability*100; for 1 and 5, r
     * spans 0..499 and 101 of the 500 values pass, about 20.2%. When probability_all is 1 or less,
     * or probability is above it, the method returns false.
     */
    public Boolean shouldShowAd(int probability, int probability_all){
        //你需要设置比率，例如1:5，概率20%的时间展示广告
        if(probability <= probability_all  & probability_all > 1){
            if((int)(Math.random()*(probability_all*100)) > probability * 100){
                return false;
            }else {
                return true;
            }
        }else{
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public BannerAdListener bannerListener=new BannerAdListener() {
        @Override
        public void onAdShow() {
            Log.i("ADstate", "show");
        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onAdClick() {
            Log.i("ADstate", "click");
        }

        @Override
        public void AdView(View adView) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Clears the previous ad view first, since each resume creates a new Banner that
            // delivers its own view here.
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView, params);
        }

        @Override
        public void onFailed(String s) {
            Log.i("ADstate", "error："+s);
        }

        @Override
        public void onAdReady() {
            //广告加载成功，准备返回广告
        }
    };

    public KjInterstitialADListener interstitialListener=new KjInterstitialADListener() {
        @Override
        public void onAdReady() {
            Log.i("ADstate", "onAdReady");
            interstitialReady = true;
        }

        @Override
        public void onAdClick() {
            Log.i("ADstate", "click");
        }

        @Override
        public void onAdDismiss() {
            Log.i("ADstate", "dismiss");
            // Loads the next interstitial so a later resume has one to show once it is ready.
            interstitialReady = false;
            interstitialAd.loadAd();    //重新请求
        }

        @Override
        public void onFailed(String s) {
            // Only logs: interstitialReady keeps its value and no new load is requested from this
            // callback.
            Log.i("ADstate", s);
        }

        @Override
        public void onAdLoadComplete() {
            Log.i("ADstate", "onAdLoadComplete");
        }

        @Override
        public void onAdShow() {
            Log.i("ADstate", "show");
        }
    };

}
