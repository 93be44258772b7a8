// Replacement for speedLib (com.tools.speedlib), which no registry here serves: called members only, own code.
// It really measures: the ping is the time to open a connection to the speed-test host, and each download sample is
// the bytes per second read from the speed-test URL (system property helper.speedtest.url).
// Callbacks come on the main thread; the upload speed is not measured and reported as 0.
package com.tools.speedlib;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tools.speedlib.listener.NetDelayListener;
import com.tools.speedlib.listener.SpeedListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class SpeedManager {
    private static final String DEFAULT_URL = "http://127.0.0.1:8090/speedtest.bin";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final NetDelayListener delayListener;
    private final SpeedListener speedListener;
    private final int speedCount;
    private final int timeOut;
    private volatile boolean finished;

    private SpeedManager(Builder builder) {
        delayListener = builder.delayListener;
        speedListener = builder.speedListener;
        speedCount = builder.speedCount;
        timeOut = builder.timeOut;
    }

    public void startSpeed() {
        final String url = System.getProperty("helper.speedtest.url", DEFAULT_URL);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String delay = ping(url);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (delayListener != null) delayListener.result(delay);
                    }
                });
                long total = 0;
                int samples = 0;
                for (int i = 0; i < speedCount && !finished; i++) {
                    final long speed = download(url);
                    total += speed;
                    samples++;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (speedListener != null) speedListener.speeding(speed, 0);
                        }
                    });
                }
                final long average = samples == 0 ? 0 : total / samples;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (speedListener != null) speedListener.finishSpeed(average, 0);
                    }
                });
            }
        }, "speed-test").start();
    }

    public void finishSpeed() {
        finished = true;
    }

    private void post(Runnable runnable) {
        if (!finished) main.post(runnable);
    }

    private String ping(String url) {
        try {
            URL u = new URL(url);
            long start = SystemClock.elapsedRealtime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(u.getHost(), u.getPort() > 0 ? u.getPort() : u.getDefaultPort()), timeOut);
            }
            return (SystemClock.elapsedRealtime() - start) + "ms";
        } catch (IOException e) {
            return "timeout";
        }
    }

    //一次下载的平均速度 (字节/秒), 读满 timeOut 毫秒或读完为止; 失败为 0
    private long download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeOut);
            connection.setReadTimeout(timeOut);
            long start = System.nanoTime();
            long bytes = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                for (int n; (n = in.read(buffer)) != -1 && !finished; ) {
                    bytes += n;
                    if ((System.nanoTime() - start) / 1_000_000 >= timeOut) break;
                }
            }
            long nanos = Math.max(1, System.nanoTime() - start);
            return bytes * 1_000_000_000L / nanos;
        } catch (IOException e) {
            return 0;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static class Builder {
        private NetDelayListener delayListener;
        private SpeedListener speedListener;
        private int speedCount = 3;
        private int timeOut = 3000;

        public Builder setNetDelayListener(NetDelayListener listener) {
            delayListener = listener;
            return this;
        }

        public Builder setSpeedListener(SpeedListener listener) {
            speedListener = listener;
            return this;
        }

        public Builder setSpeedCount(int count) {
            speedCount = count;
            return this;
        }

        public Builder setSpeedTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public SpeedManager builder() {
            return new SpeedManager(this);
        }
    }
}
