package com.gensee.fastsdk;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;

/**
 * Plain stand-in for the Gensee live-class SDK, a remote live-class service that cannot be had
 * here: each call shows a toast and writes one log line (tag "GenseeLive") saying what the app
 * asked to open, and starts nothing else.
 */
public class GenseeLive {
    private static final String TAG = "GenseeLive";

    private GenseeLive() {
    }

    public static void startLive(Context context, GSFastConfig config, InitParam param) {
        report(context, "直播课: 房间 " + param.getNumber() + ", 昵称 " + param.getNickName()
                + ", 站点 " + param.getDomain());
    }

    public static void startVod(Context context, InitParam param, GSFastConfig config) {
        report(context, "回放: 回放 " + param.getLiveId() + ", 昵称 " + param.getNickName()
                + ", 站点 " + param.getVodDomain());
    }

    private static void report(Context context, String message) {
        Log.i(TAG, message);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
