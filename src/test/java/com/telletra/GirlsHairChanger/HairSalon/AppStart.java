/*
 * Starts the frames server from the stubs data folder and finds the launcher activity through a
 * MAIN/LAUNCHER intent limited to the app's package. It builds that activity through setup, runs a
 * second of main-looper time, then draws the window's decor view into a bitmap saved as start.png
 * in the working directory. The server is stopped in a finally block whether or not any step
 * throws.
 */
package com.telletra.GirlsHairChanger.HairSalon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import framesserver.FramesServer;

/**
 * The app's start, not a test: runs the manifest's launcher activity under Robolectric with the
 * frames-server stand-in behind the JVM's proxy settings, and writes a PNG of its first screen.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The data path is relative to the working directory the test runs in.
        FramesServer server = FramesServer.start(new File("../stubs/framesserver/data"));
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Takes the first match; if the manifest declares no launcher activity, get(0) throws
            // and no screen is written.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            // The cast is unchecked, which the annotation on the method silences.
            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
            // Advances the main looper by one second so posted and delayed tasks due within it run
            // before the screen is drawn.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the laid-out decor view size; a zero width or height would make
            // createBitmap throw.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            File png = new File("start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("First screen of " + activityClass.getSimpleName() + ": " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
