/*
 * Practice tab whose buttons start DaZiActivity in mode 2 or 3, open addItemActivity for a new
 * item, open the store page through RateFragment.openMarket, or send feedback through QQ.
 * onCreateView wires every button to this fragment's onClick and creates the QqHelper that the
 * feedback branch uses.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.RateFragment;
import app.util.QqHelper;

import com.ehgdjicgg.R;
import com.example.baseapp.DaZiActivity;
import com.example.baseapp.addItemActivity;

public class MenuFragment extends RateFragment implements View.OnClickListener {
    /**
     * Captured at construction, before onAttach, so it holds MyApplication.context rather than the
     * activity.
     */
    public Context context = getContext();
    public Button startLX;
    public Button startXSLX;
    public Button addNR;
    public ImageButton pinjia;
    public QqHelper qqHelper;
    public ImageButton yijian;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.twoview, container,false);
        startLX = rootView.findViewById(R.id.startLX);
        startLX.setOnClickListener(this);
        startXSLX = rootView.findViewById(R.id.startXSLX);
        startXSLX.setOnClickListener(this);
        addNR = rootView.findViewById(R.id.addNR);
        addNR.setOnClickListener(this);

        // Created once per view with the context field; the yijian branch of onClick uses it.
        qqHelper = new QqHelper(context);
        pinjia = rootView.findViewById(R.id.pinjia);
        pinjia.setOnClickListener(this);
        yijian = rootView.findViewById(R.id.yijian);
        yijian.setOnClickListener(this);


        return rootView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.startLX:
                //加载新界面,并带数据
                intent = new Intent(context, DaZiActivity.class);
                // Mode 2 here and mode 3 below go to the same activity; ChallengeFragment uses
                // mode 1 for the challenge.
                intent.putExtra("mode",2);
                startActivity(intent);
                break;
            case R.id.startXSLX:
                intent = new Intent(context, DaZiActivity.class);
                intent.putExtra("mode",3);
                startActivity(intent);
                break;
            case R.id.addNR:
                intent = new Intent(context, addItemActivity.class);
                intent.putExtra("num",addItemActivity.NEW_ITEM);
                startActivity(intent);
                break;
            case R.id.pinjia:
                openMarket();   // 跳转到应用市场
                break;

            case R.id.yijian:
                // Same check as RecordFragment's ContactClickListener: feedback goes out only when
                // QQ is installed, and a toast is shown otherwise.
                if (QqHelper.isQqInstalled(context)) {
                    qqHelper.sendFeedback();
                }
                else Toast.makeText(context, "暂未安装QQ,无法联系", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
