/*
 * OkHttp interceptor that lets the request through, then stores the cookies the response sets
 * through Methods.setCookies, where AddCookiesInterceptor reads them for later requests.
 */
package com.quanobex.network;

import com.quanobex.MyApplication;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies that a response sets, through Methods, for AddCookiesInterceptor to send.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // A response with no Set-Cookie header leaves the stored cookies as they were.
        if (!response.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            for (String header : response.headers("Set-Cookie")) {
                // Keeps only the text before the first semicolon, so "SID=ab; Path=/" is stored as
                // "SID=ab".
                cookies.add(header.split(";")[0]);
            }
            Methods.setCookies(MyApplication.getAppContext(), cookies);
        }
        return response;
    }
}
