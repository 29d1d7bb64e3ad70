package com.kd.education;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kd.education.base.BaseActivity;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.login.LoginData;
import com.kd.education.ui.fragment.CourseFragment;
import com.kd.education.ui.fragment.HomeFragment;
import com.kd.education.ui.fragment.HomeWorkFragment;
import com.kd.education.ui.fragment.MeFragment;
import com.kd.education.utils.Constant;

/**
 * 主页: the four tabs 首页, 课程, 作业, 我的 in one container. A tab's fragment is added the first
 * time it is chosen and afterwards only shown or hidden, so its onHiddenChanged reloads run.
 */
public class MainActivity extends BaseActivity {

    private Fragment[] fragments;
    private TextView[] tabs;
    private int currentIndex = -1;
    private long exitTime;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the tabs load their own data.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The login reply, from the "data" extra of toMainActivity.
        LoginData loginData = (LoginData) getIntent().getSerializableExtra("data");
        fragments = new Fragment[]{HomeFragment.getInstance(loginData), CourseFragment.getInstance(),
                HomeWorkFragment.getInstance(), MeFragment.getInstance()};
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_course),
                findViewById(R.id.tv_tab_homework), findViewById(R.id.tv_tab_me)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_main, fragments[index]);
        }
        // commitNow, so isAdded is already true when the next tab is chosen.
        transaction.commitNow();
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.bule_my : R.color.text_999));
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within EXIT_TIME leaves the app.
        if (System.currentTimeMillis() - exitTime > Constant.EXIT_TIME) {
            toast("再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}
