/*
 * Builds the Launcher activity through its full lifecycle on a 360 by 640 dp xhdpi screen, which
 * is 720 by 1280 px. It then idles the main looper for one second so posted work, such as the
 * clock's first tick, can run. The test checks that there are three pages and that item 2 is
 * current. Finally it draws the window's decor view into a bitmap and saves it as a PNG.
 */
package com.alvaria.classiclauncher2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the README's start command runs this test, which starts the Launcher and writes the
 * page it shows to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStartTest {
    @Test
    public void startsOnTheHomePageAndDrawsIt() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(3, launcher.viewPager.getAdapter().getCount());
        assertEquals(2, launcher.viewPager.getCurrentItem());
        View decor = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target directory does not exist,
        // FileOutputStream throws and the test fails after its checks have passed.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
