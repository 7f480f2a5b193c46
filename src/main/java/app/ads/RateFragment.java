package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util2.StringUtils;

import com.example.baseapp.base.MyApplication;

public class RateFragment extends Fragment {

    public Activity activity;

    // Falls back to the application context until the fragment is attached
    @Override
    public Context getContext() {
        return activity == null ? MyApplication.context : activity;
    }

    public void openMarket() {
        Uri uri = Uri.parse(StringUtils.newBuilder("market://details?id=")
                .append(getContext().getPackageName() )// 获取应用包名，也可以换成别的应用包名
                .toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the market app start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
            startActivity(intent);
        }catch (ActivityNotFoundException anfe){
            Toast.makeText(getActivity(), "您没有安装任何应用市场", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Until this runs, getContext returns MyApplication.context, so subclass fields
        // initialised with getContext() at construction hold that application context.
        activity = getActivity();
    }

}
