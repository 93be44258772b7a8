package com.pelmeria.helper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/** One backend stand-in per sandbox, shared by the test classes; the app's address setting points at it. */
public final class StandIn {
    private static BackendStandIn server;

    private StandIn() {
    }

    /** The running stand-in with its shipped data and no recorded paths. */
    public static synchronized BackendStandIn backend() throws IOException {
        if (server == null) {
            server = new BackendStandIn().start(0);
            System.setProperty("helper.api.url", server.url());
        }
        server.useData(null);
        server.clearPaths();
        return server;
    }

    /** Answers from src/test/resources/backend/<name>/ where a file is there. */
    public static void useData(String name) {
        server.useData(new File("src/test/resources/backend/" + name));
    }

    /** Runs the main looper until done says so, or fails after the time given. */
    public static void idleUntil(Callable<Boolean> done, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
