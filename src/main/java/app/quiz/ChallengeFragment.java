/*
 * Challenge tab: seeds a default list of ten texts on first use, shows the stored rank on resume,
 * and gates the challenge behind a content-length check and a daily limit. Each start click reads
 * the day counters from PrefsUtil and updates them. It then either launches DaZiActivity in mode 1
 * or, at the limit, loads a reward video and shows a dialog. That dialog's RetryClickListener
 * reads videoLoaded and rewardVideoAD from here, and the reward callback lowers the stored
 * frequency so the next click passes. The privacy and rate buttons open UserActivity and the store
 * page.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.ListPrefs;
import app.ads.RateFragment;
import app.util.PrefsUtil;
import app.util2.StringUtils;

import com.ehgdjicgg.R;
import com.example.baseapp.DaZiActivity;
import com.example.baseapp.universal.UserActivity;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;

import java.util.ArrayList;
import java.util.Calendar;

public class ChallengeFragment extends RateFragment implements View.OnClickListener{
    public KjRewardVideoAD rewardVideoAD;	// 激励视频广告
    public Button startTZ;
    public ImageButton yinsi;
    public ImageButton pinjia;             // 评价按钮
    public Activity attachedActivity;
    /**
     * Initialised during construction, before onAttach, so RateFragment.getContext returns
     * MyApplication.context here, not the activity.
     */
    public Context context = getContext();
    public String[] star = {"青铜","白银","黄金","铂金","钻石","星耀","王者"};
    /**
     * Index-matched with star: entry i is the image for tier i.
     */
    public int[] imgDw = {R.drawable.qt,R.drawable.by,R.drawable.hj,R.drawable.bj,R.drawable.zs,R.drawable.xy,
            R.drawable.wz};
    /**
     * Rank value from prefs; each tier spans five values, and from 35 upward the rank stays in the
     * last tier.
     */
    public int dw;
    public TextView dwText;
    public ImageView dwImg;
    public View rootView;
    public AlertDialog alertDialog = null;
    public AlertDialog.Builder builder = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.oneview, container, false);
        // Names and contents are paired by index; the loop below copies exactly these ten pairs.
        String[] itemName = {"秋","海上日出","五课","秋雨","正气歌","说园","图画","清静经","夏夜晚风","从百草园到三味书屋"};
        String[] itemContent = {getString(R.string.qiu),getString(R.string.hsrc),getString(R.string.wuke),getString(R.string.qiuyu),
                getString(R.string.zqg),getString(R.string.sy),getString(R.string.th),getString(R.string.qjj),getString(R.string.xywf),
                getString(R.string.bcy)};
        ArrayList<String> listName = new ArrayList<>();
        ArrayList<String> listContent = new ArrayList<>();
        boolean isFirstSet = PrefsUtil.getBoolean(context, "FristSet", "isFristSet");
        if(!isFirstSet){
            for (int i = 0; i < 10; i++) {
                listName.add(itemName[i]);
                listContent.add(itemContent[i]);
            }
            // Names go under "gameNameArr" and contents under "itemNameArr"; the start button's
            // length check reads "itemNameArr".
            ListPrefs.putList(context, "gameNameArr", listName);
            ListPrefs.putList(context, "itemNameArr", listContent);
            // Set after both lists are written, so later views skip the seeding and leave the
            // stored lists alone.
            PrefsUtil.putBoolean(context, "FristSet", "isFristSet", true);
        }


        startTZ = rootView.findViewById(R.id.startTZ);
        startTZ.setOnClickListener(this);
        dwText = rootView.findViewById(R.id.dw);
        dwImg = rootView.findViewById(R.id.dwImg);
        dwImg.setScaleType(ImageView.ScaleType.FIT_CENTER);

        yinsi = rootView.findViewById(R.id.yinsi);
        yinsi.setOnClickListener(this);
        pinjia = rootView.findViewById(R.id.pinjia);
        pinjia.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The reward video is built with this activity; RateFragment's onAttach(Context) reaches
        // this overload through Fragment's own onAttach(Context).
        attachedActivity = activity;
    }


    @Override
    public void onResume() {
        super.onResume();
        dw = PrefsUtil.getInt(context, "dw", "dw");
        // For dw of 35 and up, the last tier's name is followed by dw-29 stars (35 gives 6). Below
        // that, dw/5 picks the tier and dw%5+1 the star, so 12 gives tier 2 with 3 stars and 34
        // gives the last tier with 5, which joins the 35 case.
        if(dw + 1 > 35){
            dwText.setText(StringUtils.newBuilder("王者").append(String.valueOf(dw-30+1)).append("星").toString());
            dwImg.setImageResource(imgDw[6]);
        }else{
            dwText.setText(star[dw/5] + String.valueOf(dw%5 + 1) + "星");
            dwImg.setImageResource(imgDw[dw/5]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.startTZ:

                boolean hasLongText = true;
                //至少要有一项资料的字数足够，否则提醒
                ArrayList<String> contentList = (ArrayList<String>) ListPrefs.getList(context,"itemNameArr");
                Intent intent = null;
                // A missing or empty list leaves hasLongText true, so the challenge starts without
                // the length check.
                if(contentList!=null&&contentList.size()>0){
                    hasLongText = false;
                    for(String str : contentList){
                        // One content at or above DaZiActivity.CHALLENGE_LENGTH characters is
                        // enough.
                        if(str.length()>=DaZiActivity.CHALLENGE_LENGTH) {
                            hasLongText= true;
                            break;
                        }
                    }
                }

                if(!hasLongText){
                    Toast.makeText(context,"请先在内容列表里添加百字以上内容以供挑战",Toast.LENGTH_LONG).show();
                    // Leaves the switch before the daily counters are touched.
                    break;
                }
                Boolean limitReached = false;
                Calendar mCalendar = Calendar.getInstance();
                int today = mCalendar.get(Calendar.DAY_OF_YEAR);
                int frequency = PrefsUtil.getInt(context,"time_and_frequency","frequency");
                int lastDay = PrefsUtil.getInt(context,"time_and_frequency","lastDay");
                // Counts every start click of the day, blocked ones included; it is written here
                // but takes no part in the limit decision.
                int numToday = PrefsUtil.getInt(context,"num_today","numToday");
                Log.i(PrefsUtil.class.getName(), "onClick-----: "+"today:"+today);
                Log.i(PrefsUtil.class.getName(), "onClick-----: "+"lastDay:"+lastDay);
                Log.i(PrefsUtil.class.getName(), "onClick-----: "+"frequency:"+frequency);

                // First click on a new day: the counters restart at 1 and the challenge is
                // allowed.
                if(today != lastDay){//判断今天是否第一次执行
                    Log.i(PrefsUtil.class.getName(), "onClick-----: "+"不是同一天执行次数1");
                    PrefsUtil.putInt(context,"time_and_frequency","lastDay",today);    //保存当天为上次计算日期
                    PrefsUtil.putInt(context,"time_and_frequency","frequency",1);   //保存次数为1
                    PrefsUtil.putInt(context,"num_today","numToday",1); //每天次数从1开始
                    limitReached = false;

                } else if (today == lastDay) {//判断是否是同一天，
                    // Two challenges per day: the first click sets frequency to 1, the second
                    // finds 1 < 2 and stores 2, and the third finds 2 and hits the limit.
                    if(frequency < 2) {
                        Log.i(PrefsUtil.class.getName(), "onClick-----: " + "同一天执行次数" + frequency);
                        PrefsUtil.putInt(context,"time_and_frequency","lastDay",lastDay);    //保存最后日期
                        PrefsUtil.putInt(context,"time_and_frequency","frequency",frequency+1);   //保存次数
                        PrefsUtil.putInt(context,"num_today","numToday",numToday+1);
                        limitReached = false;
                    }else {
                        PrefsUtil.putInt(context,"num_today","numToday",numToday+1);//次数达到限制条件不增加frequency的值
                        limitReached = true;
                        }
                    }

                if(limitReached){

                    //广告显示与否的判断及显示
                    rewardVideoAD = new KjRewardVideoAD(attachedActivity, "YOUR_REWARD_VIDEO_AD_ID", rewardVideoADListener); //实例化广告对象
                    // A new ad object is created and loading starts on every limited click;
                    // videoLoadSuccess sets videoLoaded once loading succeeds.
                    rewardVideoAD.load();
                    alertDialog = null;
                    builder = new AlertDialog.Builder(getActivity());
                    alertDialog = builder.
                            setIcon(null).
                            setTitle("今日挑战次数已用完，观看视频即可继续挑战").
                            setMessage("").
                            setNegativeButton("取消", new CancelClickListener(this)).
                            setPositiveButton("继续挑战", new RetryClickListener(this)).
                            create();

                    alertDialog.show();
                    // This break skips startActivity below, where intent would still be null.
                    break;
                }else{
                    //进入挑战模式
                    intent = new Intent(context, DaZiActivity.class);
                    // Mode 1 is the challenge; MenuFragment starts the same activity with modes 2
                    // and 3.
                    intent.putExtra("mode",1);
                }

                startActivity(intent);
                break;

            case R.id.yinsi:
                // intent is the variable declared under the first case; all cases share the
                // switch's scope.
                intent = new Intent(context, UserActivity.class);
                startActivity(intent);
                break;

            case R.id.pinjia:
                openMarket();   // 跳转到应用市场
                break;

        }
    }

    /**
     * Set by videoLoadSuccess and read by RetryClickListener to choose between showing and
     * loading.
     */
    public boolean videoLoaded = false;
    public RewardVideoADListener rewardVideoADListener=new RewardVideoADListener() {
        @Override
        public void videoLoadSuccess() {
            Log.i("ADstate", "激励视频加载成功");
            videoLoaded = true;
        }

        @Override
        public void videoAdClose() {
            Log.i("ADstate", "激励视频关闭");
        }

        //激励视频观看完成可以发放奖励
        @Override
        public void videoRewardVerify() {
            Log.i("ADstate", "激励视频奖励发放");
            // Resetting frequency to 1 on the same day lets the next start pass (1 < 2 stores 2),
            // after which the limit applies again.
            PrefsUtil.putInt(context,"time_and_frequency","frequency",1);
            Toast.makeText(context,"挑战次数增加，可继续挑战",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void videoAdFailed(String s) {
            Log.i("ADstate", "激励视频错误："+s);
        }

        @Override
        public void videoADShow() {
            Log.i("ADstate", "激励视频展示");
        }

        @Override
        public void videoADClick() {
            Log.i("ADstate", "激励视频被点击");
        }

        @Override
        public void videoCached() {
            Log.i("ADstate", "激励视频缓存完成");
        }
        @Override
        public void videoPlayComplete(){
            Log.i("ADstate", "激励视频播放完成");
        }
    };

}
