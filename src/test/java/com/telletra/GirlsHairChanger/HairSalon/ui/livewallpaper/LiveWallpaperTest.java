/*
 * Runs the live wallpaper service under Robolectric and checks its background photo and star
 * effects through the wallpaper engine's callbacks. start stores a photo path under the service's
 * preference key, creates the service and its engine, and makes the engine visible. The saved path
 * is read again each time visibility turns on. Star timing is driven by advancing the main looper
 * clock.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import mylibsutil.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainLiveWallpaperService service;
    private WallpaperService.Engine engine;

    /**
     * Writes a blank PNG of the given size and returns its path; only its proportions matter here.
     */
    private String photo(int width, int height) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void start(String path) {
        SharePrefUtils.putString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, path);
        service = Robolectric.buildService(MainLiveWallpaperService.class).create().get();
        engine = service.onCreateEngine();
        engine.onVisibilityChanged(true);
    }

    @Test
    public void savedPhotoFillsTheHeightAndPansWithTheHomePages() throws Exception {
        start(photo(200, 100));
        Sprite background = service.mBackground.mSpriteBG;
        // A 200×100 photo scaled to the 470 height keeps its 2:1 ratio, giving a width of 940.
        assertEquals(470, background.getHeight(), 0.01);
        assertEquals(940, background.getWidth(), 0.01);
        // Offset 1 pans to the last home page, putting the right edge at 320: x = 320 - 940 =
        // -620. Offset 0 returns the left edge to 0.
        engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
        assertEquals(320 - 940, background.getX(), 0.01);
        engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
        assertEquals(0, background.getX(), 0.01);

        // A new path takes effect on the next visibility change; the old sprite is detached and
        // only one background remains.
        SharePrefUtils.putString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, photo(100, 400));
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(background.getParent());
        assertEquals(1, service.mRectangleBg.getChildCount());
        // The tall 100×400 photo is sized 420 wide, 100 beyond 320, and 1680 high to keep its 1:4
        // ratio.
        assertEquals(320 + 100, service.mBackground.mSpriteBG.getWidth(), 0.01);
        assertEquals(420 * 4, service.mBackground.mSpriteBG.getHeight(), 0.01);
    }

    @Test
    public void emptyPathShowsNoBackgroundUntilAPathIsSaved() throws Exception {
        start("");
        // An empty path adds nothing to the background layer until a real path is saved and
        // visibility turns on again.
        assertEquals(0, service.mRectangleBg.getChildCount());
        SharePrefUtils.putString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, photo(50, 50));
        engine.onVisibilityChanged(true);
        assertEquals(1, service.mRectangleBg.getChildCount());
    }

    @Test
    public void aShootingStarFallsEveryFiveSecondsAndRemovesItself() {
        start("");
        // No star at 4.9 seconds but one by 5.05 pins the first fall near five seconds.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertEquals(0, service.mRectangleTop.getChildCount());
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(1, service.mRectangleTop.getChildCount());
        Sprite star = (Sprite) service.mRectangleTop.getChildByIndex(0);
        float x = star.getX(), y = star.getY();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The star moves down, and its rotation matches its direction of travel minus 90 degrees,
        // within one degree.
        double heading = Math.toDegrees(Math.atan2(star.getY() - y, star.getX() - x));
        assertTrue(star.getY() > y);
        assertEquals(heading - 90, star.getRotation(), 1);
        // Within three more seconds it detaches itself from the top layer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(star.getParent());
    }

    @Test
    public void aTouchAddsAStarThatFadesAway() {
        start("");
        engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 200, 0));
        Sprite star = (Sprite) service.mRectangleTop.getChildByIndex(0);
        // A touch at (100, 200) adds a star centred on that point.
        assertEquals(100, star.getX() + star.getWidth() / 2, 0.01);
        assertEquals(200, star.getY() + star.getHeight() / 2, 0.01);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Half a second later it has grown and faded, and 600 ms after that it is gone.
        assertTrue(star.getScaleX() > 1 && star.getAlpha() < 1);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNull(star.getParent());
    }
}
