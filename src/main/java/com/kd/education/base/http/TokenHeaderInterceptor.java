/*
 * OkHttp interceptor that rebuilds each request before passing it on. It adds an x-forwarded-for
 * header carrying an address from getHostIP. When a token is stored through SPUtils, it also sets
 * an Authorization header to that token.
 */
package com.kd.education.base.http;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenHeaderInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SPUtils.getInstance().getString("token");
        Request request = chain.request();
        // With no stored token, only x-forwarded-for is added (when the device has an IPv4 address).
        // header() replaces any Authorization already on the request, while addHeader appends.
        String hostIp = getHostIP();
        Request.Builder builder = request.newBuilder();
        if (hostIp != null) {
            builder.addHeader("x-forwarded-for", hostIp);
        }
        if(token.isEmpty()){
            return chain.proceed(builder.build());
        }else{
            return chain.proceed(builder.header("Authorization",token).build());
        }
    }

    public static String getHostIP() {
        String hostIp = null;
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        // skip ipv6
                        continue;
                    }
                    String ip = ia.getHostAddress();
                    // 过滤掉127.0.0.1回环地址
                    if (!"127.0.0.1".equals(ip)) {
                        hostIp = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // On an exception the stack trace is printed, and whatever hostIp was found before the
            // failure is returned.
            e.printStackTrace();
        }
        return hostIp;
    }
}
