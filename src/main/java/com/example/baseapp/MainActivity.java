package com.example.baseapp;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdActivity;
import app.quiz.ChallengeFragment;
import app.quiz.MenuFragment;
import app.quiz.RecordFragment;

import com.ehgdjicgg.R;

/**
 * The main screen: the challenge, practice and records tabs, shown and hidden in turn.
 */
public class MainActivity extends AdActivity implements RadioGroup.OnCheckedChangeListener {
    public Fragment[] tabs;
    public Fragment currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // RecordFragment refreshes in onHiddenChanged once isVisible(); fragment 1.3's new state
        // manager makes the view visible only after that call, the former one before it.
        FragmentManager.enableNewStateManager(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            // Recreated: the fragment manager restored the tabs; main_tabs' restored check calls onCheckedChanged.
            tabs = getSupportFragmentManager().getFragments().toArray(new Fragment[0]);
        } else {
            tabs = new Fragment[]{new ChallengeFragment(), new MenuFragment(), new RecordFragment()};
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment tab : tabs) {
                transaction.add(R.id.main_container, tab);
                if (tab != tabs[0]) {
                    transaction.hide(tab);
                }
            }
            transaction.commit();
        }
        currentTab = tabs[0];
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment tab = checkedId == R.id.tab_practice ? tabs[1]
                : checkedId == R.id.tab_record ? tabs[2] : tabs[0];
        getSupportFragmentManager().beginTransaction().hide(currentTab).show(tab).commit();
        currentTab = tab;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return findViewById(R.id.banner_container);
    }
}
