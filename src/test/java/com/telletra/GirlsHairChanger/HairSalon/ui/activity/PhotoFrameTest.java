/*
 * Exercises the frame picker activity against a local frames server, started from a data folder in
 * setUp and stopped in tearDown. open builds the activity and waits until it has either finished
 * or put its categories into the view pager. grid finds a fragment by type and reads its GridView;
 * tests click the category grid, then the frame grid. The cases cover category caching and reload,
 * closing with no cache or network, navigation and titles, cell sizes, and returning a downloaded
 * frame with or without the storage permission granted first.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import static com.telletra.GirlsHairChanger.HairSalon.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bazooka.networklibs.core.model.PhotoFrames;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.fragment.FrameCategoryFragment;
import com.telletra.GirlsHairChanger.HairSalon.ui.fragment.ListFrameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import framesserver.FramesServer;
import mylibsutil.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The caching test replaces this, so tearDown stops whichever server is current.
     */
    private FramesServer server;

    @Before
    public void setUp() throws Exception {
        server = FramesServer.start(new File("../stubs/framesserver/data"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PhotoFrameActivity open() throws Exception {
        final PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        // Finishing also ends the wait, so a test where the activity closes itself does not wait
        // on a pager that never gets an adapter.
        waitUntil(() -> activity.isFinishing() || activity.mViewPager.getAdapter() != null);
        return activity;
    }

    /**
     * Returns the root view of the first attached fragment of the given type, which must be a
     * GridView; no match fails the test with the type as the message.
     */
    private static GridView grid(PhotoFrameActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (GridView) fragment.getView();
            }
        }
        throw new AssertionError(type);
    }

    private static String title(PhotoFrameActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_action_bar_title)).getText().toString();
    }

    /** Each sub-folder on the server is a category: a new one shows only when the cache is reloaded. */
    @Test
    public void categoriesComeFromTheServerAndThenFromTheCache() throws Exception {
        // Restarts the server on an empty temporary folder holding two categories, Flowers and
        // Hearts.
        server.stop();
        File data = folder.newFolder();
        new File(data, "PhotoFrames/Flowers").mkdirs();
        new File(data, "PhotoFrames/Hearts").mkdirs();
        server = FramesServer.start(data);
        PhotoFrameActivity activity = open();
        GridView categories = grid(activity, FrameCategoryFragment.class);
        // Categories come in the order Flowers, Hearts, and the fetched list is stored under the
        // frames cache key.
        assertEquals("Hearts", ((PhotoFrames) categories.getAdapter().getItem(1)).getName());
        assertTrue(SharePrefUtils.getString(AppConst.SHARF_CACHE_FRAMES, "").contains("\"Flowers\""));

        new File(data, "PhotoFrames/Stars").mkdirs();
        // Opens 2 through RELOAD_FRAMES_TIME_POINT read the cache and miss Stars. The next open
        // reloads from the server and shows three. From the open after that the server is down, so
        // three must come from the refreshed cache. With a point of 3, opens 2 and 3 show two,
        // open 4 shows three, and opens 5 to 7 still show three.
        for (int open = 2; open <= 2 * AppConst.RELOAD_FRAMES_TIME_POINT + 1; open++) {
            if (open == AppConst.RELOAD_FRAMES_TIME_POINT + 2) {
                server.stop();
            }
            activity = open();
            int shown = grid(activity, FrameCategoryFragment.class).getAdapter().getCount();
            assertEquals(open <= AppConst.RELOAD_FRAMES_TIME_POINT ? 2 : 3, shown);
        }
    }

    @Test
    public void noCacheAndNoNetworkCloses() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, and a fresh test has no cached categories, so the activity must close
        // with the not-connected toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        PhotoFrameActivity activity = open();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.message_not_connect_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryTapShowsItsFramesAndBackReturns() throws Exception {
        final PhotoFrameActivity activity = open();
        // Position 1, Hearts, moves the pager to the frames page with the category name as title,
        // and Hearts has three frames.
        grid(activity, FrameCategoryFragment.class).performItemClick(null, 1, 1);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals("Hearts", title(activity));
        assertEquals(3, grid(activity, ListFrameFragment.class).getAdapter().getCount());
        // Back from the frames page returns to the categories and default title; position 0,
        // Flowers, then lists four frames.
        activity.onBackPressed();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.text_title_photo_frames), title(activity));
        grid(activity, FrameCategoryFragment.class).performItemClick(null, 0, 0);
        assertEquals(4, grid(activity, ListFrameFragment.class).getAdapter().getCount());
        // The first back returns to the categories; the second leaves with no frame chosen.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** From the first show, every frame lies whole in a cell one column wide in the frame area's proportions. */
    @Test
    public void framesShowInCellsOfTheFrameAreasProportions() throws Exception {
        PhotoFrameActivity activity = open();
        grid(activity, FrameCategoryFragment.class).performItemClick(null, 0, 0);
        final GridView frames = grid(activity, ListFrameFragment.class);
        // Waits until all four cells exist and the last has its image, so sizes are checked on the
        // first layout.
        waitUntil(() -> frames.getChildCount() == 4 && ((ImageView) frames.getChildAt(3)).getDrawable() != null);
        int width = frames.getColumnWidth();
        for (int i = 0; i < 4; i++) {
            View cell = frames.getChildAt(i);
            assertEquals(width, cell.getWidth());
            // Height follows the frame area's ratio in integer arithmetic, multiplying before
            // dividing, and must match exactly.
            assertEquals(width * AppConst.HEIGHT_FRAME / AppConst.WIDTH_FRAME, cell.getHeight());
            assertTrue(cell.getBottom() <= frames.getHeight());
        }
    }

    /**
     * Checks the result of picking position 1 in Hearts. The saved path is SAVE_PHOTO_FRAMES_PATH
     * filled with the folder and 2, the file decodes 600 wide, and the selection is Hearts. The
     * frame type is 0, with -1 as the default so a missing extra fails.
     */
    private static void assertFrameReturned(final PhotoFrameActivity activity) throws Exception {
        waitUntil(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        String path = result.getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH);
        assertEquals(String.format(AppConst.SAVE_PHOTO_FRAMES_PATH, "Hearts", 2), path);
        assertEquals(600, BitmapFactory.decodeFile(path).getWidth());
        assertEquals("Hearts", ((PhotoFrames) result.getSerializableExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED)).getFolder());
        assertEquals(0, result.getIntExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_TYPE, -1));
    }

    @Test
    public void frameTapDownloadsSavesAndReturnsTheFrame() throws Exception {
        // Permission granted up front, so the tap downloads straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        PhotoFrameActivity activity = open();
        grid(activity, FrameCategoryFragment.class).performItemClick(null, 1, 1);
        grid(activity, ListFrameFragment.class).performItemClick(null, 1, 1);
        assertFrameReturned(activity);
    }

    @Test
    public void frameTapWithoutPermissionAsksAndTheGrantDownloads() throws Exception {
        PhotoFrameActivity activity = open();
        grid(activity, FrameCategoryFragment.class).performItemClick(null, 1, 1);
        grid(activity, ListFrameFragment.class).performItemClick(null, 1, 1);
        // Without the permission the tap only requests it. Granting and delivering the result with
        // the same request code must resume the download.
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFrameReturned(activity);
    }
}
