/*
 * Sends GET requests on one shared OkHttp client with 15 s connect and read timeouts, and hands
 * the outcome to the main thread through a main-looper Handler. The type argument captured by the
 * ResultCallback subclass decides between the raw body and fastjson parsing. Network errors,
 * non-2xx codes and parse errors all reach onFailure on the main thread.
 */
package com.pelmeria.helper.wxapi;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信接口的 GET 请求, 结果在主线程回调; T 为 String 时给原文, 否则按 JSON 解析成 T.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void get(String url, final ResultCallback<T> callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code becomes an IOException such as "HTTP 404" and takes the same
                    // failure path as a network error.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String body = response.body().string();
                    @SuppressWarnings("unchecked")
                    final T result = callback.type == String.class ? (T) body : JSON.<T>parseObject(body, callback.type);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    // Other exceptions are wrapped so that onFailure, which takes only an
                    // IOException, can post them.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                } finally {
                    // Releases the connection both on success and on every error.
                    response.close();
                }
            }
        });
    }

    public abstract static class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            // Needs a parameterized subclass such as new ResultCallback<Foo>() {...}; a raw
            // subclass throws ClassCastException here.
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
