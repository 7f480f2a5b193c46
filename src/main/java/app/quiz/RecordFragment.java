/*
 * History tab that lists past results from three stored lists, shudu, zql and time, read through
 * ListPrefs. refreshRecords rebuilds the rows and the HistoryAdapter from those lists and swaps
 * the background when there are none. It is called from onResume while the fragment is visible,
 * from onHiddenChanged when it is shown again and from onActivityCreated on a restore. It needs
 * list and rootView, so onCreateView must have run first. The privacy and feedback buttons use
 * separate listener classes that read context and qqHelper from here.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.RateFragment;
import app.download.ListPrefs;
import app.ui.HistoryAdapter;
import app.util.QqHelper;

import com.ehgdjicgg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordFragment extends RateFragment {
    public QqHelper qqHelper;
    /**
     * Set during construction, before onAttach, so it is MyApplication.context; both click
     * listeners use it.
     */
    public Context context = getContext();
    public View rootView;
    public ImageButton yinsi;
    public ImageButton yijian;
    public ListView list;
    public ArrayList<String> shuduTLArr = new ArrayList<>();
    public ArrayList<String> zqlTLArr = new ArrayList<>();
    /**
     * The three lists are parallel: index i of each belongs to the same record.
     */
    public ArrayList<String> timeTLArr = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.threeview, container, false);
        list = rootView.findViewById(R.id.listView);
        qqHelper = new QqHelper(context);

        yinsi = rootView.findViewById(R.id.yinsi);
        yinsi.setOnClickListener(new PrivacyClickListener(this));
        yijian = rootView.findViewById(R.id.yijian);
        yijian.setOnClickListener(new ContactClickListener(this));



        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on a restore; a fresh start is refreshed by onResume when the fragment is
        // visible.
        if (savedInstanceState!=null){
            refreshRecords();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding makes isVisible false, so this refreshes only when the fragment is shown again
        // while resumed.
        if (isVisible()&&isResumed()){
            refreshRecords();//可见时刷新记录
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            refreshRecords();
        }
    }

    public final void refreshRecords() {
        //历史记录
        shuduTLArr = (ArrayList<String>) ListPrefs.getList(context, "shuduArr");
        zqlTLArr = (ArrayList<String>) ListPrefs.getList(context, "zqlArr");
        timeTLArr = (ArrayList<String>) ListPrefs.getList(context, "timeArr");

        //没有记录时使用空列表
        if (timeTLArr == null) {
            shuduTLArr = new ArrayList<>();
            zqlTLArr = new ArrayList<>();
            timeTLArr = new ArrayList<>();
        }

        ArrayList<Map<String, Object>> listMap = new ArrayList<>();
        HashMap<String, Object> map;
        // The loop runs over timeTLArr's size and indexes the other two lists with the same i, so
        // they need at least as many entries.
        for (int i = 0; i < timeTLArr.size(); i++) {
            map = new HashMap<>();
            map.put("shuduArr", shuduTLArr.get(i));
            map.put("zqlArr", zqlTLArr.get(i));
            map.put("timeArr", timeTLArr.get(i));
            listMap.add(map);
        }
        HistoryAdapter renderer = new HistoryAdapter(context, listMap, this);
        list.setAdapter(renderer);

        //记录为0的时候显示背景图
        if (shuduTLArr.size() == 0){
            rootView.setBackground(getResources().getDrawable(R.drawable.bbg));
        }else {
            rootView.setBackgroundColor(Color.WHITE);
        }
    }
}
