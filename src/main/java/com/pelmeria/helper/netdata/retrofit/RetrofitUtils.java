/*
 * Builds one Retrofit instance on first use and reuses it after that. It is backed by an
 * OkHttpClient with 15-second connect and read timeouts, a Gson converter for bodies and an RxJava
 * call adapter, so service methods can return Observables. Network IO failures are broadcast as
 * ExceptionEvents before being passed on.
 */
package com.pelmeria.helper.netdata.retrofit;

import com.pelmeria.helper.constant.Constant;
import com.pelmeria.helper.event.ExceptionEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建唯一的 Retrofit, 地址来自 Constant.BASE_URL.
 */
public class RetrofitUtils {
    private static Retrofit mRetrofit;

    /**
     * synchronized makes concurrent first callers share a single build, since the null check and
     * the assignment both happen under the class lock.
     */
    public static synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            try {
                                return chain.proceed(chain.request());
                            } catch (IOException e) {
                                EventBus.getDefault().post(new ExceptionEvent("网络连接异常"));
                                // Rethrowing keeps the failure on the normal path, so the
                                // request's Observer still receives onError after the event is
                                // posted.
                                throw e;
                            }
                        }
                    })
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
