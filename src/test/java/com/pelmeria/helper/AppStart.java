/*
 * Drives the real launch path. The launcher activity is resolved from the package manager rather
 * than named, and it runs until it finishes; the MainActivity intent it started is then replayed
 * to build the main screen. A non-empty farm name is taken as the sign that data arrived, after
 * which the visible view tree is printed and the decor view is rendered to a bitmap.
 */
package com.pelmeria.helper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example (README): starts the backend stand-in, points the settings at it, launches the
 * manifest's launcher activity, runs until the main screen shows, prints its texts and writes
 * target/start/main_screen.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // backend() must run before any activity is built, because it sets the address properties
        // the app reads.
        System.out.println("backend stand-in: " + StandIn.backend().url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Needs at least one launcher activity in the manifest; with none, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<?> splashClass = Class.forName(info.activityInfo.name);
        System.out.println("launcher activity: " + splashClass.getName());
        @SuppressWarnings("unchecked")
        final android.app.Activity splash = Robolectric.buildActivity((Class<android.app.Activity>) splashClass,
                launcher.setClassName(RuntimeEnvironment.getApplication(), splashClass.getName())).setup().get();
        // Runs the looper until the splash calls finish, for at most 30 s of real time.
        StandIn.idleUntil(splash::isFinishing, 30_000);
        Intent main = null;
        // Drains every started intent and keeps the last one that names MainActivity; main stays
        // null if none matches.
        for (Intent i = shadowOf(splash).getNextStartedActivity(); i != null; i = shadowOf(splash).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) main = i;
        }
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // An empty farm name means the main screen's data has not arrived yet.
        StandIn.idleUntil(() -> !"".contentEquals(((TextView) activity.findViewById(R.id.farm_name_tv)).getText()), 30_000);

        View screen = activity.getWindow().getDecorView();
        System.out.println("main screen texts:");
        print(screen);
        // The bitmap takes the decor view's laid-out size, which the screen qualifiers above
        // determine.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start/main_screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. An invisible or gone view is skipped together
     * with its whole subtree, and buttons print too because they are TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
