package com.kd.education.base;

import com.blankj.utilcode.util.Utils;
import com.kd.education.R;
import com.kd.education.base.http.TokenHeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every model. All models share one Retrofit, built on first use; the base URL is the
 * string resource api_base_url.
 */
public class BaseModel {

    private static Retrofit sRetrofit;

    protected ApiServer mApiServer;

    public BaseModel() {
        mApiServer = getRetrofit().create(ApiServer.class);
    }

    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            // The interceptor sends the stored token as Authorization on every request.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenHeaderInterceptor())
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(Utils.getApp().getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
