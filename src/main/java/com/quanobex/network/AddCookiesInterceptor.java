/*
 * OkHttp interceptor that adds every cookie string from Methods.getCookies to a copy of the
 * outgoing request, then passes that copy down the chain.
 */
package com.quanobex.network;

import com.quanobex.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session cookies kept by Methods with every request.
 */
public class AddCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Each stored cookie becomes a separate Cookie header; an empty set sends the request
        // unchanged.
        for (String cookie : Methods.getCookies(MyApplication.getAppContext())) {
            builder.addHeader("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
