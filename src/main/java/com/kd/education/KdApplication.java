package com.kd.education;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.ixuea.android.downloader.callback.DownloadManager;

public class KdApplication extends Application {

    // Courseware downloads go through this manager (CourseDetailPresenter).
    public static DownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every base class injects through ARouter, which throws before init.
        ARouter.init(this);
        Utils.init(this);
        downloadManager = new DownloadManager();
    }
}
