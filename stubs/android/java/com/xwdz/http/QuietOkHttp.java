// Replacement for QuietOkHttp (com.xwdz.http), which no registry here serves: called members only, own code.
// A multipart POST of files through OkHttp; the callback runs on the main thread.
package com.xwdz.http;

import android.os.Handler;
import android.os.Looper;

import com.xwdz.http.callback.StringCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QuietOkHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final List<String> names = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    private QuietOkHttp(String url) {
        this.url = url;
    }

    public static QuietOkHttp postFile(String url) {
        return new QuietOkHttp(url);
    }

    public QuietOkHttp uploadFile(String name, List<File> files) {
        for (File file : files) {
            names.add(name);
            this.files.add(file);
        }
        return this;
    }

    public void execute(final StringCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            body.addFormDataPart(names.get(i), files.get(i).getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i)));
        }
        CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final String text;
                try {
                    if (!response.isSuccessful()) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    text = response.body().string();
                } finally {
                    response.close();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(call, text);
                    }
                });
            }
        });
    }
}
