/*
 * Drives the photo editor activity under Robolectric with generated PNG inputs, and checks its
 * collage layouts, filter panel, frame panel and saving. The first four tests call open. It writes
 * solid-blue photos, and optionally a green-rimmed frame, into a temporary folder and starts the
 * activity with their URIs. It then keeps the scene's second child as the clipping area whose
 * children layer reads: cells in layer 0, the filter in layer 1, the frame in layer 2. Panel tests
 * tap a tool, wait for its items, then check visibility with assertPanel. The last test calls the
 * layout definitions directly, with no activity.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import static com.telletra.GirlsHairChanger.HairSalon.TestUtil.idle;
import static com.telletra.GirlsHairChanger.HairSalon.TestUtil.tap;
import static com.telletra.GirlsHairChanger.HairSalon.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bazooka.networklibs.core.model.PhotoFrames;
import com.google.gson.Gson;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.DefinePhotoCollage;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.ItemFrame;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.RectangleBaseClipping;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.RectangleFilter;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import framesserver.FramesServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PhotoEditorActivity activity;
    private RectangleBaseClipping area;

    /**
     * Writes a width-by-height PNG into the temporary folder and returns its path. A border of 0
     * fills the whole bitmap with color; a positive border strokes only the outline. The stroke is
     * centred on the bitmap edge, so half of the doubled width falls outside and exactly border
     * pixels stay visible inside. The untouched interior keeps the transparent pixels a new
     * ARGB_8888 bitmap starts with, e.g. the 600×700 frame gets a 30-pixel green rim around a
     * clear centre.
     */
    private String picture(String name, int width, int height, int color, int border) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(border > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(border * 2);
        new Canvas(bitmap).drawRect(0, 0, width, height, paint);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so decoded pixels equal the drawn
            // ones.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Starts the editor with that many blue 60×80 photos and the grid style set to the same count,
     * so style and photo count agree. withFrame also passes a frame file and a PhotoFrames record
     * parsed from JSON, whose totalImage of 4 is what the frame panel later lists.
     */
    private void open(int photos, boolean withFrame) throws Exception {
        ArrayList<String> uris = new ArrayList<String>();
        for (int i = 0; i < photos; i++) {
            uris.add(Uri.fromFile(new File(picture("photo" + i + ".png", 60, 80, Color.BLUE, 0))).toString());
        }
        Intent intent = new Intent().putStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK, uris)
                .putExtra(AppConst.BUNDLE_KEY_GRID_STYLE, photos);
        if (withFrame) {
            intent.putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH, picture("frame.png", 600, 700, Color.GREEN, 30))
                    .putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED,
                            new Gson().fromJson("{name:'Flowers',folder:'Flowers',totalImage:4}", PhotoFrames.class));
        }
        // setup() takes the activity through create, start and resume, so its engine scene is
        // built by the next line.
        activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        area = (RectangleBaseClipping) activity.getEngine().getScene().getChildByIndex(1);
    }

    /**
     * Children of the clipping area by index: 0 holds one cell per photo, 1 is cast to the filter
     * component, and 2 holds the frame sprite.
     */
    private Entity layer(int index) {
        return area.getChildByIndex(index);
    }

    /**
     * Waits until the list view has been filled, then returns its first child, the container with
     * one view per item that tests index directly.
     */
    private ViewGroup items(int listId) throws Exception {
        final ViewGroup list = (ViewGroup) activity.findViewById(listId);
        waitUntil(() -> list.getChildCount() > 0);
        return (ViewGroup) list.getChildAt(0);
    }

    /**
     * Idles the main looper first so posted visibility changes land. An open panel must hide the
     * top editor bar, and a closed one must bring it back.
     */
    private void assertPanel(int panelId, boolean open) {
        idle();
        assertEquals(open ? View.VISIBLE : View.GONE, activity.findViewById(panelId).getVisibility());
        assertEquals(open ? View.GONE : View.VISIBLE, activity.findViewById(R.id.layoutTopPhotoEditor).getVisibility());
    }

    /**
     * Compares layer 0 with the expected layout: cell count, x and height within 0.01. Each cell's
     * photo must be at least the cell's size on both axes and equal it on at least one, so it
     * covers the cell with overflow on one axis only. For a 60×80 photo in a 100×100 cell, 100×133
     * passes but 75×100 does not.
     */
    private void assertCells(ArrayList<ItemFrame> cells) {
        assertEquals(cells.size(), layer(0).getChildCount());
        for (int i = 0; i < cells.size(); i++) {
            RectangularShape cell = (RectangularShape) layer(0).getChildByIndex(i);
            assertEquals(cells.get(i).getX(), cell.getX(), 0.01);
            assertEquals(cells.get(i).getHeight(), cell.getHeight(), 0.01);
            Sprite photo = (Sprite) cell.getChildByIndex(0);
            assertTrue(photo.getWidth() >= cell.getWidth() - 0.01 && photo.getHeight() >= cell.getHeight() - 0.01);
            assertTrue(Math.abs(photo.getWidth() - cell.getWidth()) < 0.01 || Math.abs(photo.getHeight() - cell.getHeight()) < 0.01);
        }
    }

    @Test
    public void collageFillsItsCellsAndTheLayoutPanelReLaysThem() throws Exception {
        // Three photos without a frame: the frame tool stays hidden and the cells start at layout
        // index 0.
        open(3, false);
        assertEquals(View.GONE, activity.findViewById(R.id.text_tool_frame).getVisibility());
        assertCells(DefinePhotoCollage.getDefine(area, 3, 0));
        activity.findViewById(R.id.text_tool_layout).performClick();
        ViewGroup layouts = items(R.id.listLayout);
        assertPanel(R.id.layoutListLayout, true);
        // Twelve layouts for three photos, the same per-style count the last test checks.
        assertEquals(12, layouts.getChildCount());
        // Choosing entry 4 must re-lay the same photos into layout index 4 before apply is tapped.
        layouts.getChildAt(4).performClick();
        idle();
        assertCells(DefinePhotoCollage.getDefine(area, 3, 4));
        tap(activity.findViewById(R.id.layoutApply));
        assertPanel(R.id.layoutListLayout, false);
    }

    @Test
    public void filterPanelShowsAppliesAndCancelsFilters() throws Exception {
        open(1, false);
        // Layer 1 is the filter overlay; getPhotoCurrent is null while no filter is shown.
        RectangleFilter filter = (RectangleFilter) layer(1);
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBarAlphaFilter);
        activity.findViewById(R.id.text_tool_filter).performClick();
        ViewGroup filters = items(R.id.listFilter);
        assertPanel(R.id.layoutListFilter, true);
        // The panel shows a preview of the unfiltered picture.
        assertTrue(((ImageView) activity.findViewById(R.id.bgOriginFilter)).getDrawable() != null);
        // One list item per file in the app's filter asset folder, read from disk relative to the
        // test working directory.
        assertEquals(new File("../src/main/assets/filter").list().length, filters.getChildCount());
        filters.getChildAt(1).performClick();
        idle();
        // Cancelling a first pick, with nothing applied yet, leaves no filter.
        tap(activity.findViewById(R.id.filterCancel));
        assertNull(filter.getPhotoCurrent());
        activity.findViewById(R.id.text_tool_filter).performClick();
        idle();
        filters.getChildAt(1).performClick();
        idle();
        Sprite second = filter.getPhotoCurrent();
        // Picking filter 1 marks it checked and shows it at the default strength: alpha is
        // ALPHA_FILTER as a percentage, and the seek bar starts at that value.
        assertEquals(View.VISIBLE, filters.getChildAt(1).findViewById(R.id.image_icon_check).getVisibility());
        assertEquals(AppConst.ALPHA_FILTER / 100f, second.getAlpha(), 0.001);
        assertEquals(AppConst.ALPHA_FILTER, seekBar.getProgress());
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        // Progress maps to alpha divided by 100, so 60 gives 0.6.
        seekBar.setProgress(60);
        assertEquals(0.6f, second.getAlpha(), 0.001);
        // Applying makes filter 1 at 0.6 the state that later cancels return to.
        tap(activity.findViewById(R.id.filterApply));
        assertPanel(R.id.layoutListFilter, false);

        activity.findViewById(R.id.text_tool_filter).performClick();
        idle();
        // Filter 2 at 30 replaces the preview sprite, and cancel must then bring back the applied
        // one.
        filters.getChildAt(2).performClick();
        idle();
        seekBar.setProgress(30);
        assertNotSame(second, filter.getPhotoCurrent());
        tap(activity.findViewById(R.id.filterCancel));
        assertPanel(R.id.layoutListFilter, false);
        // The restored filter is recognised by its top-left pixel and its 0.6 alpha, not by object
        // identity.
        int applied = filter.getPhotoCurrent().getTextureRegion().getBitmap().getPixel(0, 0);
        assertEquals(second.getTextureRegion().getBitmap().getPixel(0, 0), applied);
        assertEquals(0.6f, filter.getPhotoCurrent().getAlpha(), 0.001);

        activity.findViewById(R.id.text_tool_filter).performClick();
        idle();
        // Original clears the preview filter; leaving with back must undo that as cancel does,
        // restoring filter 1 at 0.6.
        tap(activity.findViewById(R.id.filterOriginal));
        assertNull(filter.getPhotoCurrent());
        activity.onBackPressed();
        assertPanel(R.id.layoutListFilter, false);
        assertEquals(0.6f, filter.getPhotoCurrent().getAlpha(), 0.001);
    }

    @Test
    public void frameShowsFromTheStartAndTheFramePanelReplacesIt() throws Exception {
        // Serves frame data from a folder on disk for the panel's downloads; stopping it in
        // finally keeps a failed assertion from leaving it running.
        FramesServer server = FramesServer.start(new File("../stubs/framesserver/data"));
        try {
            open(1, true);
            // A frame passed in shows in layer 2 from the start, stretched to the clipping area's
            // width.
            final Sprite first = (Sprite) layer(2).getChildByIndex(0);
            assertEquals(area.getWidth(), first.getWidth(), 0.01);
            activity.findViewById(R.id.text_tool_frame).performClick();
            idle();
            assertPanel(R.id.layoutListFrame, true);
            final RecyclerView list = (RecyclerView) activity.findViewById(R.id.horizontal_recycler_view);
            // Four entries, the totalImage from the PhotoFrames JSON given to open.
            assertEquals(4, list.getAdapter().getItemCount());
            // Waits for layout so item heights are known: items fill the list's height and must
            // all lie inside it vertically.
            waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() == list.getHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                assertTrue(list.getChildAt(i).getTop() >= 0 && list.getChildAt(i).getBottom() <= list.getHeight());
            }
            // The second entry's image is fetched from the server, and the wait ends once layer 2
            // holds a different sprite object.
            tap(list.getChildAt(1));
            waitUntil(() -> layer(2).getChildByIndex(0) != first);
            Bitmap frame2 = BitmapFactory.decodeFile("../stubs/framesserver/data/PhotoFrames/Flowers/frame2.png");
            // A pixel near the left edge at mid-height identifies the new sprite as frame2.png. A
            // single child in layer 2 shows that the old frame was removed, not stacked.
            assertEquals(frame2.getPixel(3, 350), ((Sprite) layer(2).getChildByIndex(0)).getTextureRegion().getBitmap().getPixel(3, 350));
            assertEquals(1, layer(2).getChildCount());
            activity.onBackPressed();
            assertPanel(R.id.layoutListFrame, false);
        } finally {
            server.stop();
        }
    }

    @Test
    public void saveWritesTheEditedPictureAsAJpeg() throws Exception {
        // Saves go to a fresh temporary folder, so listing it afterwards finds only this test's
        // output.
        AppConst.PATH_FILE_SAVE_PHOTO = folder.newFolder("saved") + "/";
        open(1, true);
        ((RectangleFilter) layer(1)).showFilter(1);
        // With the frame and filter 1 shown, saving writes exactly one file: the save prefix,
        // digits, then the save format, whose first character the backslash makes match literally.
        tap(activity.findViewById(R.id.text_save));
        File[] saved = new File(AppConst.PATH_FILE_SAVE_PHOTO).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches(AppConst.NAME_PHOTO_SAVE + "\\d+\\" + AppConst.FORMAT_FILE_SAVE));
        // Saving also raises the gallery activity's static FILE_CHANGED flag.
        assertTrue(PhotoGalleryActivity.FILE_CHANGED);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals((int) area.getWidth(), picture.getWidth());
        // The middle pixel blends filter1.jpg at 20% over the blue photo at 80%. Red comes only
        // from the filter; blue is 204 from the photo plus a fifth of the filter's. A tolerance of
        // 10 absorbs JPEG loss.
        int filter = BitmapFactory.decodeStream(activity.getAssets().open("filter/filter1.jpg")).getPixel(5, 5);
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertEquals(Color.red(filter) * 0.2, Color.red(middle), 10);
        assertEquals(255 * 0.8 + Color.blue(filter) * 0.2, Color.blue(middle), 10);
        // Two pixels in from the left lies inside the frame's 30-pixel green rim, which shows over
        // photo and filter.
        int edge = picture.getPixel(2, picture.getHeight() / 2);
        assertTrue(Color.green(edge) > 200 && Color.red(edge) < 40 && Color.blue(edge) < 40);
        tap(activity.findViewById(R.id.image_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void layoutsOfEachStyleAreTwelveDistinctTilings() {
        // Layouts are computed for a bare 300×350 area, with no activity or scene.
        RectangleBaseClipping area = new RectangleBaseClipping(0, 0, 300, 350, null);
        for (int style = 1; style <= 9; style++) {
            Set<String> layouts = new HashSet<String>();
            // Style 1 has a single layout; every other style has twelve.
            for (int index = 0; index < (style == 1 ? 1 : 12); index++) {
                ArrayList<ItemFrame> cells = DefinePhotoCollage.getDefine(area, style, index);
                assertEquals(style, cells.size());
                float covered = 0;
                StringBuilder key = new StringBuilder();
                for (ItemFrame a : cells) {
                    // Each cell must lie inside the area, allowing 0.01 of float error, and have
                    // positive size.
                    assertTrue(a.getX() >= 0 && a.getY() >= 0 && a.getX() + a.getWidth() <= 300.01
                            && a.getY() + a.getHeight() <= 350.01 && a.getWidth() > 0 && a.getHeight() > 0);
                    covered += a.getWidth() * a.getHeight();
                    // The key holds each cell's rounded x, y and width in order; heights are left
                    // out, so two layouts count as one only if all of those match.
                    key.append(Math.round(a.getX())).append(',').append(Math.round(a.getY())).append(',')
                            .append(Math.round(a.getWidth())).append(';');
                }
                // Cell areas must sum to the full 105000 within 1, so a layout cannot leave a gap
                // without also overlapping.
                assertEquals(300 * 350, covered, 1);
                layouts.add(key.toString());
            }
            // Distinct keys must equal the number of layouts, so no two indices of one style
            // repeat a tiling.
            assertEquals(style == 1 ? 1 : 12, layouts.size());
        }
    }
}
