/*
 * Drives PhotoGalleryActivity and PhotoDetailActivity under Robolectric against a temporary save
 * folder. setUp points AppConst.PATH_FILE_SAVE_PHOTO at the folder, writes five small PNG-encoded
 * files, and records as the expected grid contents the three whose names end in lowercase jpg, png
 * or gif, in reverse of the listing order. open builds the gallery with or without the read
 * permission; when it is granted, open waits until the grid has an adapter or the activity is
 * finishing. The tests cover the listing, missing and empty folders, the permission denial
 * dialogs, and the detail screen's paging and wallpaper button.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import static com.telletra.GirlsHairChanger.HairSalon.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.livewallpaper.MainLiveWallpaperService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mylibsutil.util.SharePrefUtils;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /** A relative save folder, as the app's own. */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder(new File("."));
    private final List<File> photos = new ArrayList<File>();

    @Before
    public void setUp() throws Exception {
        // The path ends in a slash, as do the missing and empty folder paths that a later test
        // sets.
        AppConst.PATH_FILE_SAVE_PHOTO = folder.getRoot() + "/";
        for (String name : new String[]{"a.jpg", "b.png", "notes.txt", "c.gif", "d.JPG"}) {
            File file = folder.newFile(name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Every file holds valid PNG bytes whatever its extension, so only the name
                // decides whether it is expected in the grid.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        for (File file : folder.getRoot().listFiles()) {
            // matches is case-sensitive and covers the whole name, so d.JPG and notes.txt are left
            // out and three files remain.
            if (file.getName().matches(".*\\.(jpg|png|gif)")) {
                photos.add(file);
            }
        }
        // The gallery is expected to list in reverse of listFiles order: a listing a, b, c expects
        // c, b, a.
        Collections.reverse(photos);
    }

    private PhotoGalleryActivity open(boolean granted) throws Exception {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        }
        final PhotoGalleryActivity activity = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().get();
        if (granted) {
            // Loading ends either with an adapter on the grid or with the activity finishing when
            // there are no photos; without the grant nothing is awaited.
            waitUntil(() -> activity.isFinishing() || ((GridView) activity.findViewById(R.id.grid_gallery_photo)).getAdapter() != null);
        }
        return activity;
    }

    private static List<Object> items(PhotoGalleryActivity activity) {
        GridView grid = (GridView) activity.findViewById(R.id.grid_gallery_photo);
        List<Object> items = new ArrayList<Object>();
        // Reads the items through the grid's adapter, so the test compares what the grid holds.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            items.add(grid.getAdapter().getItem(i));
        }
        return items;
    }

    @Test
    public void gridListsThePhotosInReverseOfTheListing() throws Exception {
        PhotoGalleryActivity activity = open(true);
        assertEquals(new ArrayList<Object>(photos), items(activity));
        assertEquals(activity.getString(R.string.text_title_gallery),
                ((TextView) activity.findViewById(R.id.text_action_bar_title)).getText().toString());
    }

    @Test
    public void noFolderOrNoPhotoShowsTheMessageAndCloses() throws Exception {
        // Covers a folder that does not exist and one that exists but is empty; each must finish
        // the activity and toast message_no_photo.
        for (String path : new String[]{folder.getRoot() + "/missing/", folder.newFolder("empty") + "/"}) {
            AppConst.PATH_FILE_SAVE_PHOTO = path;
            final PhotoGalleryActivity activity = open(true);
            assertTrue(activity.isFinishing());
            assertEquals(activity.getString(R.string.message_no_photo), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deniedPermissionAsksAgainThenPointsToSettingsAndAGrantLoads() throws Exception {
        final PhotoGalleryActivity activity = open(false);
        // Without the grant, creating the activity requests READ_EXTERNAL_STORAGE.
        assertEquals(READ, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With the rationale flag true, a denial shows message_permission_deny, and the dialog's
        // positive button requests the permission again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        // Results are delivered under code 1111, and the new request is expected to reuse that
        // code.
        activity.onRequestPermissionsResult(1111, new String[]{READ}, denied);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.message_permission_deny), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1111, shadowOf(activity).getLastRequestedPermission().requestCode);

        // With the rationale flag false, a denial shows message_permission_remember instead.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, false);
        activity.onRequestPermissionsResult(1111, new String[]{READ}, denied);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.message_permission_remember), shadowOf(dialog).getMessage().toString());

        shadowOf(activity.getApplication()).grantPermissions(READ);
        // A granted result loads the grid, which the test confirms by waiting for its adapter and
        // counting the items.
        activity.onRequestPermissionsResult(1111, new String[]{READ}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> ((GridView) activity.findViewById(R.id.grid_gallery_photo)).getAdapter() != null);
        assertEquals(photos.size(), items(activity).size());
    }

    @Test
    public void tapOpensTheDetailWhichPagesAndSetsTheWallpaperBackground() throws Exception {
        PhotoGalleryActivity gallery = open(true);
        GridView grid = (GridView) gallery.findViewById(R.id.grid_gallery_photo);
        // Clicks position 1 with no view; the started intent carries that photo's path and the
        // whole expected list.
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(photos.get(1).getAbsolutePath(), intent.getStringExtra(AppConst.BUNDLE_KEY_IMAGE_SELECTED));
        // The list extra comes back as a Serializable and is compared for equality with the File
        // list.
        assertEquals(photos, intent.getSerializableExtra(AppConst.BUNDLE_KEY_LIST_PHOTO));

        final PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.pager_photo_detail);
        assertEquals(photos.get(1), detail.getShownPhoto());
        // Waits until the first and last attached page views both show a drawable.
        waitUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(pager.getChildCount() - 1)).getDrawable() != null);
        // Paging to index 2 changes the shown photo and sets the action bar title to that file's
        // name.
        pager.setCurrentItem(2);
        assertEquals(photos.get(2), detail.getShownPhoto());
        assertEquals(photos.get(2).getName(),
                ((TextView) detail.findViewById(R.id.text_action_bar_title)).getText().toString());

        // The wallpaper button stores the shown photo's path under KEY_SAVE_PATH_PHOTO_BACKGROUND
        // and then starts the live-wallpaper chooser aimed at MainLiveWallpaperService.
        detail.findViewById(R.id.button_set_wallpaper).performClick();
        assertEquals(photos.get(2).getAbsolutePath(),
                SharePrefUtils.getString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, ""));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(detail, MainLiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
