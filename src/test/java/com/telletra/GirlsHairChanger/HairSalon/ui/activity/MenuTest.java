/*
 * Tests MenuActivity's two menus: a native view layout and an AndEngine scene whose first child
 * holds the sprites, addressed by index. setUp builds the activity, keeps its shadow for reading
 * started intents and grants storage read; tap sends a touch through a view, while tapSprite sends
 * one into the scene at a sprite's centre. The tests check sizes derived from the 320 px screen
 * width, that each native button and its sprite start equal intents, which menu shows at which
 * screen size, and the wait for the storage permission. They also check the ad icon fade cycle and
 * how picked photos and a frames result become editor intents.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import static com.telletra.GirlsHairChanger.HairSalon.TestUtil.tap;
import static com.telletra.GirlsHairChanger.HairSalon.TestUtil.tapScene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.bazooka.networklibs.core.model.PhotoFrames;
import com.google.gson.Gson;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.RequestCode;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MenuActivity activity;
    private ShadowActivity shadow;
    private Entity menu;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadow = shadowOf(activity);
        // Index 0 of the scene is the menu entity, and the sprite indices in the tests count
        // within it.
        menu = activity.getMainScene().getChildByIndex(0);
        // Granted after the activity is built and before any test taps the gallery button.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private RectangularShape sprite(int index) {
        return (RectangularShape) menu.getChildByIndex(index);
    }

    private void tapSprite(int index) {
        RectangularShape sprite = sprite(index);
        // The sprite's centre in scene coordinates: x plus half the width, y plus half the height.
        tapScene(activity.getMainScene(), sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
    }

    @Test
    public void nativeMenuIsSizedFromTheScreenWidth() {
        // The default device here is 320 px wide; each expected size below scales a value by
        // 320/720 in integer arithmetic.
        assertEquals(320, activity.getResources().getDisplayMetrics().widthPixels);
        View top = activity.findViewById(R.id.image_top);
        // 320*832/720 = 369 after integer division.
        assertEquals(320 * 832 / 720, top.getLayoutParams().height);
        View makeup = activity.findViewById(R.id.btn_photo_makeup);
        assertEquals(320 * 313 / 720, makeup.getLayoutParams().width);
        // The height keeps the 183/313 proportion of the width: the width is 320*313/720 = 139,
        // then 139*183/313 = 81.
        assertEquals((320 * 313 / 720) * 183 / 313, makeup.getLayoutParams().height);
        assertEquals(320 * 45 / 720, activity.findViewById(R.id.image_button_rate).getLayoutParams().width);
        View ads = activity.findViewById(R.id.layout_menu_ads);
        // The ads area is the top height less 320*75/720 = 33, so 369 - 33 = 336, and it holds
        // exactly one child.
        assertEquals(320 * 832 / 720 - 320 * 75 / 720, ads.getLayoutParams().height);
        assertEquals(1, ((android.view.ViewGroup) ads).getChildCount());
    }

    @Test
    public void sceneSpritesAreChainedFromTheirTextureSizes() {
        // Float arithmetic here: 320*240/720 = 106.67, times 266/240 gives 118.22, so in the
        // 470-high scene sprite 1 sits at y = 351.78.
        float collageHeight = (320 * 240 / 720f) * 266 / 240;
        assertEquals(470 - collageHeight, sprite(1).getY(), 0.01);
        // Sprite 2 sits at x = 320*240/720 = 106.67.
        assertEquals(320 * 240 / 720f, sprite(2).getX(), 0.01);
        // 160*267/360 = 118.67, so sprite 4 sits at y = 470 - 118.22 - 118.67 = 233.11.
        float makeupHeight = 160f * 267 / 360;
        assertEquals(470 - collageHeight - makeupHeight, sprite(4).getY(), 0.01);
        assertEquals(160, sprite(5).getX(), 0.01);
        // Sprite 10 is at x = 320 - 44.44 = 275.56, and sprite 11 is 320*92/720 = 40.89 to its
        // left, at 234.67.
        assertEquals(320 - 320 * 100 / 720f, sprite(10).getX(), 0.01);
        assertEquals(sprite(10).getX() - 320 * 92 / 720f, sprite(11).getX(), 0.01);
    }

    /** Each native button and its scene twin start the same intent, or open the slide menu. */
    @Test
    public void bothMenusLeadToTheSameActions() {
        // Pairs of native button id and scene sprite index; filterEquals compares action, data,
        // type, component and categories, but not extras.
        int[][] twins = {{R.id.btn_photo_makeup, 4}, {R.id.btn_photo_frames, 5}, {R.id.btn_photo_collage, 1},
                {R.id.btn_gallery, 2}, {R.id.image_button_rate, 3}, {R.id.image_button_more, 10}};
        for (int[] twin : twins) {
            tap(activity.findViewById(twin[0]));
            Intent fromNative = shadow.getNextStartedActivity();
            tapSprite(twin[1]);
            Intent fromScene = shadow.getNextStartedActivity();
            assertTrue(fromNative + " " + fromScene, fromNative.filterEquals(fromScene));
        }
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The menu button opens the drawer and sprite 11 closes it again.
        tap(activity.findViewById(R.id.image_button_menu));
        slide();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        tapSprite(11);
        slide();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** The drawer slides as it is drawn. */
    private void slide() {
        // Three rounds of 500 ms looper time, each followed by a draw, let the drawer animation
        // run to its end.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void theNativeMenuShowsWhereItFitsAndNothingHiddenAnswers() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_menu_native).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.render_surface_view).getVisibility());
        // With the scene view gone, a tap at 710, 30 through the root must start no activity.
        tap(activity.findViewById(R.id.drawer_layout), 710, 30);
        assertNull(shadow.getNextStartedActivity());
    }

    /** At 320x470 the native menu doesn't fit: each sprite answers where it is, and so does the open slide panel. */
    @Test
    public void theSceneShowsElseAndEachSpriteAndTheSlidePanelAnswerWhereTheyAre() {
        assertEquals(View.GONE, activity.findViewById(R.id.layout_menu_native).getVisibility());
        View root = activity.findViewById(R.id.drawer_layout);
        // Sprite 11 opens the drawer instead of starting an activity, so it is exempt from the
        // intent check.
        for (int index : new int[]{1, 2, 3, 4, 5, 10, 11}) {
            RectangularShape sprite = sprite(index);
            tap(root, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
            assertTrue(index == 11 || shadow.getNextStartedActivity() != null);
        }
        slide();
        assertTrue(((DrawerLayout) root).isDrawerOpen(GravityCompat.START));
        // With the drawer open, a point 40 px inside sprite 4's corner falls on the panel, so no
        // activity starts.
        tap(root, sprite(4).getX() + 40, sprite(4).getY() + 40);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void buttonsStartTheirScreens() {
        tap(activity.findViewById(R.id.btn_photo_frames));
        // The frames screen starts for a result under RequestCode.PHOTO_FRAMES_SCREEN.
        ShadowActivity.IntentForResult frames = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoFrameActivity.class.getName(), frames.intent.getComponent().getClassName());
        assertEquals(RequestCode.PHOTO_FRAMES_SCREEN, frames.requestCode);
        tap(activity.findViewById(R.id.image_button_rate));
        // Rate opens this package's store details page; more opens a publisher search for
        // AppConst.NAME_STORE.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadow.getNextStartedActivity().getData());
        tap(activity.findViewById(R.id.image_button_more));
        assertEquals("market://search?q=pub:" + AppConst.NAME_STORE, shadow.getNextStartedActivity().getData().toString());
        tap(activity.findViewById(R.id.btn_gallery));
        assertEquals(PhotoGalleryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryWaitsForTheStoragePermission() {
        // The denial overrides the grant from setUp; Robolectric records the permission request as
        // a started REQUEST_PERMISSIONS intent.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(activity.findViewById(R.id.btn_gallery));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertEquals(RequestCode.CODE_NEXT_MY_PHOTO, shadow.getLastRequestedPermission().requestCode);
        // A granted result under the same request code makes the activity go on to the gallery.
        activity.onRequestPermissionsResult(RequestCode.CODE_NEXT_MY_PHOTO,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PhotoGalleryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adIconCrossFadesAsTheEngineTicks() {
        // Children 8 and 9 are the two ad icons, which take turns fading.
        Entity itemAd1 = menu.getChildByIndex(8), itemAd2 = menu.getChildByIndex(9);
        // Expected alphas: at 250 ms icon 1 is 0.5 and icon 2 is 0; at 750 ms icon 1 is 0 with
        // scale 1.1 and icon 2 is 0.5; at 1250 ms icon 2 is 0.5 and icon 1 is 0; at 1750 ms icon 1
        // is 0.5 again. The 0.1 tolerance allows for frame timing.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(0.5, itemAd1.getAlpha(), 0.1);
        assertEquals(0, itemAd2.getAlpha(), 0.01);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, itemAd1.getAlpha(), 0.01);
        assertEquals(1.1, itemAd1.getScaleX(), 0.01);
        assertEquals(0.5, itemAd2.getAlpha(), 0.1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0.5, itemAd2.getAlpha(), 0.1);
        assertEquals(0, itemAd1.getAlpha(), 0.01);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0.5, itemAd1.getAlpha(), 0.1);
    }

    /**
     * Taps a pick button, checks that it starts ACTION_GET_CONTENT, returns the given data as
     * RESULT_OK and hands back what the activity starts next, or null when it starts nothing.
     */
    private Intent pick(int buttonId, Intent result) {
        tap(activity.findViewById(buttonId));
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, result);
        return shadow.getNextStartedActivity();
    }

    /**
     * Builds a multi-pick result whose ClipData holds count file URIs, photo0.jpg up to
     * photo(count-1).jpg.
     */
    private static Intent picked(int count) {
        Intent result = new Intent();
        ClipData clip = ClipData.newRawUri("photos", Uri.parse("file:///photo0.jpg"));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("file:///photo" + i + ".jpg")));
        }
        result.setClipData(clip);
        return result;
    }

    @Test
    public void pickedPhotosOpenTheEditor() {
        // A single pick arrives as the intent data and becomes a one-item list with grid style 1.
        Intent editor = pick(R.id.btn_photo_makeup, new Intent().setData(Uri.parse("file:///photo.jpg")));
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Arrays.asList("file:///photo.jpg"), editor.getStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK));
        assertEquals(1, editor.getIntExtra(AppConst.BUNDLE_KEY_GRID_STYLE, 0));

        // Three picks in ClipData give grid style 3, the number of photos.
        editor = pick(R.id.btn_photo_collage, picked(3));
        assertEquals(3, editor.getStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK).size());
        assertEquals(3, editor.getIntExtra(AppConst.BUNDLE_KEY_GRID_STYLE, 0));

        // Ten picks start no editor and toast message_select_photo_limit.
        assertNull(pick(R.id.btn_photo_collage, picked(10)));
        assertEquals(activity.getString(R.string.message_select_photo_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void framesResultAndAPickedPhotoOpenTheEditorWithTheFrame() {
        // Gson reads leniently, so the unquoted names and single quotes parse into a category with
        // four frames.
        PhotoFrames category = new Gson().fromJson("{name:'Flowers',folder:'Flowers',totalImage:4,typeFrame:1}", PhotoFrames.class);
        tap(activity.findViewById(R.id.btn_photo_frames));
        Intent frames = shadow.getNextStartedActivity();
        // A cancelled frames result starts nothing.
        shadow.receiveResult(frames, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        Intent result = new Intent().putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH, "frame3.png")
                .putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED, category)
                .putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_TYPE, 1);
        // An OK result carrying the frame path, category and type opens the photo picker, and the
        // picked photo then opens the editor with all three frame extras passed on.
        shadow.receiveResult(frames, Activity.RESULT_OK, result);
        Intent pick = shadow.getNextStartedActivity();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///photo.jpg")));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(Arrays.asList("file:///photo.jpg"), editor.getStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK));
        assertEquals("frame3.png", editor.getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH));
        assertEquals("Flowers", ((PhotoFrames) editor.getSerializableExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED)).getFolder());
        assertEquals(1, editor.getIntExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_TYPE, 0));
    }
}
