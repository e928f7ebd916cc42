/*
 * Builds a collage editor on an AndEngine scene. The picked image URIs are decoded into texture
 * regions, laid out as clipped photos in the cells of a collage layout, and covered by a filter
 * layer and a frame layer inside one clipped area. The frame, layout and filter panels call back
 * through the listener interfaces this activity implements, and each callback rebuilds only its
 * own layer. The grid style from the intent decides which layouts are looked up, and the same area
 * is drawn onto a canvas when the picture is saved.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import base.libs.andengine.ConfigScreen;

import com.bazooka.networklibs.core.model.PhotoFrames;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.DefinePhotoCollage;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.ItemFrame;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.ListFilter;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.ListFrame;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.ListLayout;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.RectangleBaseClipping;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.RectangleFilter;
import com.telletra.GirlsHairChanger.HairSalon.ui.components.ToolsTop;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnCapture;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnListFilter;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnListFrame;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnListLayout;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnToolsTop;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.T;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * The photo editor. The photos fill the cells of the collage layout in a clipped area; the filter
 * and the frame lie over them. Frame, Layout and Filter open their panels; the top bar goes back or
 * saves the picture as a JPEG.
 */
public class PhotoEditorActivity extends SimpleLayoutGameActivity implements OnListFrame, OnListLayout,
		OnListFilter, OnToolsTop, OnCapture, View.OnClickListener {
	/**
	 * Decoded photos in pick order; layPhotos cycles through them to fill the cells.
	 */
	private final ArrayList<ITextureRegion> photoRegions = new ArrayList<ITextureRegion>();
	/**
	 * The first photo that produced a region, handed to the filter panel as the background of its
	 * original item.
	 */
	private Bitmap firstPhoto;
	private int indexGridStyle;
	private Scene mainScene;
	private RectangleBaseClipping mRectangleMain;
	private final Entity layerPhotos = new Entity();
	private final Entity layerFrame = new Entity();
	private RectangleFilter mRectangleFilter;
	private ToolsTop toolsTop;
	private ListFrame listFrame;
	private ListLayout listLayout;
	private ListFilter listFilter;

	@Override
	protected int getLayoutID() {
		return R.layout.activity_photo_editor;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.render_surface_view;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT),
				new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT));
	}

	@Override
	protected void onCreateResources() {
		indexGridStyle = getIntent().getIntExtra(AppConst.BUNDLE_KEY_GRID_STYLE, 1);
		for (String photo : getIntent().getStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK)) {
			Bitmap bitmap = null;
			// Each picked entry is a content URI string. A stream that fails to open or read
			// prints its trace and leaves the bitmap null.
			try (InputStream in = getContentResolver().openInputStream(Uri.parse(photo))) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
			ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromBitmap(
					new BitmapTextureAtlas(0, 0), bitmap, 0, 0);
			// Only photos that produced a region are kept, so photoRegions can be shorter than the
			// picked list.
			if (region != null) {
				firstPhoto = firstPhoto == null ? bitmap : firstPhoto;
				photoRegions.add(region);
			}
		}
	}

	/**
	 * The area keeps the frames' 600x700 shape, as wide as it can be in the middle of the screen.
	 */
	@Override
	protected Scene onCreateScene() {
		mainScene = new Scene();
		Rectangle background = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT,
				getVertexBufferObjectManager());
		background.setColor(AppConst.MAIN_BKG_EDITOR);
		mainScene.attachChild(background);

		// Example with the 600x700 shape on a 1080x1920 screen: a width of 972 gives a height of
		// 1134, which is under 0.7 x 1920 = 1344, so the width rule holds. On a 1200x1200 screen,
		// a width of 1080 would give 1260, which is over 840, so the height becomes 840 and the
		// width 720.
		float width = ConfigScreen.SCREENWIDTH * 0.9f;
		float height = width * AppConst.HEIGHT_FRAME / AppConst.WIDTH_FRAME;
		if (height > ConfigScreen.SCREENHEIGHT * 0.7f) {
			height = ConfigScreen.SCREENHEIGHT * 0.7f;
			width = height * AppConst.WIDTH_FRAME / AppConst.HEIGHT_FRAME;
		}
		// Centred on the screen: in the 1080x1920 example, x = (1080 - 972) / 2 = 54 and y = (1920
		// - 1134) / 2 = 393.
		mRectangleMain = new RectangleBaseClipping((ConfigScreen.SCREENWIDTH - width) / 2,
				(ConfigScreen.SCREENHEIGHT - height) / 2, width, height, getVertexBufferObjectManager());
		mRectangleMain.setColor(AppConst.COLOR_BACKGROUND_COMMON_INVERSE);
		mainScene.attachChild(mRectangleMain);
		// Attach order sets draw order, so the filter covers the photos and the frame covers both.
		mRectangleMain.attachChild(layerPhotos);
		mRectangleFilter = new RectangleFilter(this, width, height, getVertexBufferObjectManager());
		mRectangleMain.attachChild(mRectangleFilter);
		mRectangleMain.attachChild(layerFrame);

		// Layout index 0 of the grid style is shown first, and a frame path in the intent sets the
		// starting frame.
		layPhotos(DefinePhotoCollage.getDefine(mRectangleMain, indexGridStyle, 0));
		String framePath = getIntent().getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH);
		if (framePath != null) {
			setFrame(BitmapTextureAtlasTextureRegionFactory.createFromFile(new BitmapTextureAtlas(0, 0), framePath, 0, 0));
		}
		return mainScene;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		View mainView = getWindow().getDecorView();
		toolsTop = new ToolsTop(this, mainView);
		// Without a frames object in the intent there is no frame panel, and its tool button is
		// hidden, so onClick never reaches a null listFrame.
		PhotoFrames photoFrames = (PhotoFrames) getIntent().getSerializableExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED);
		if (photoFrames != null) {
			listFrame = new ListFrame(this, mainView, photoFrames);
		} else {
			findViewById(R.id.text_tool_frame).setVisibility(View.GONE);
		}
		listLayout = new ListLayout(this, mainView, indexGridStyle);
		listFilter = new ListFilter(this, mainView);
		listFilter.setRectangleFilter(mRectangleFilter);
		listFilter.setBackgroundForBgItemOrigin(firstPhoto);
		findViewById(R.id.text_tool_frame).setOnClickListener(this);
		findViewById(R.id.text_tool_layout).setOnClickListener(this);
		findViewById(R.id.text_tool_filter).setOnClickListener(this);
	}

	/**
	 * Each photo covers its cell, centred and clipped to it.
	 */
	private void layPhotos(ArrayList<ItemFrame> cells) {
		// The old cells are dropped first, so a new layout replaces the previous one instead of
		// adding to it.
		layerPhotos.detachChildren();
		// With no decoded photos the loop does nothing and the area stays empty.
		for (int i = 0; i < cells.size() && !photoRegions.isEmpty(); i++) {
			ItemFrame cell = cells.get(i);
			RectangleBaseClipping clipping = new RectangleBaseClipping(cell.getX(), cell.getY(), cell.getWidth(),
					cell.getHeight(), getVertexBufferObjectManager());
			clipping.setColor(AppConst.COLOR_BACKGROUND_COMMON_INVERSE);
			// Photos repeat when there are more cells than photos: 3 cells with 2 photos get photo
			// 0, 1, 0.
			ITextureRegion region = photoRegions.get(i % photoRegions.size());
			// The larger ratio makes the photo cover the whole cell. A 400x400 photo in a 200x100
			// cell scales by max(0.5, 0.25) = 0.5 to 200x200 and sits at y = -50, so the clipping
			// cuts 50 px off its top and its bottom.
			float scale = Math.max(cell.getWidth() / region.getWidth(), cell.getHeight() / region.getHeight());
			float w = region.getWidth() * scale, h = region.getHeight() * scale;
			clipping.attachChild(new Sprite((cell.getWidth() - w) / 2, (cell.getHeight() - h) / 2, w, h, region,
					getVertexBufferObjectManager()));
			layerPhotos.attachChild(clipping);
		}
	}

	private void setFrame(ITextureRegion region) {
		if (region != null) {
			// A null region leaves the current frame in place; otherwise the new frame replaces
			// the old one, stretched over the whole area.
			layerFrame.detachChildren();
			layerFrame.attachChild(new Sprite(0, 0, mRectangleMain.getWidth(), mRectangleMain.getHeight(), region,
					getVertexBufferObjectManager()));
		}
	}

	public ToolsTop getToolsTop() {
		return toolsTop;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.text_tool_frame) {
			toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE);
			listFrame.setVisibleLayout(View.VISIBLE);
		} else if (v.getId() == R.id.text_tool_layout) {
			toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE);
			listLayout.setVisibleLayout(View.VISIBLE);
		} else if (v.getId() == R.id.text_tool_filter) {
			toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE);
			listFilter.setVisibleLayout(View.VISIBLE);
		}
	}

	@Override
	public void OnItemFrameClick(String nameFrame) {
		// Glide loads the named frame asynchronously, and the frame is swapped in once its bitmap
		// is ready.
		Glide.with(this).load(nameFrame).asBitmap().into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				setFrame(BitmapTextureAtlasTextureRegionFactory.createFromBitmap(new BitmapTextureAtlas(0, 0),
						resource, 0, 0));
			}
		});
	}

	@Override
	public void OnItemLayoutClick(int position) {
		// The list position is one above the index that getDefine takes, since onCreateScene
		// starts at index 0.
		layPhotos(DefinePhotoCollage.getDefine(mRectangleMain, indexGridStyle, position - 1));
	}

	@Override
	public void OnItemFilterClick(int position) {
		mRectangleFilter.showFilter(position);
		listFilter.updateProgress();
	}

	@Override
	public void onBackPressed() {
		// The panels get the back press first, in the order frame, layout, filter. The first one
		// that returns true consumes it, and the activity goes back only when none does. listFrame
		// is checked for null because it exists only when a frames object was given.
		if ((listFrame != null && listFrame.onBackPressed()) || listLayout.onBackPressed() || listFilter.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void OnBackClick() {
		finish();
	}

	/**
	 * Draws the photo area, with its filter and frame, into a JPEG in PATH_FILE_SAVE_PHOTO.
	 */
	@Override
	public void OnSaveClick() {
		// The bitmap is the area's size cut to whole pixels. The translate moves the area's scene
		// position to the origin: with the area at (54, 393), that point lands on (0, 0).
		Bitmap bitmap = Bitmap.createBitmap((int) mRectangleMain.getWidth(), (int) mRectangleMain.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(-mRectangleMain.getX(), -mRectangleMain.getY());
		mRectangleMain.onDraw(canvas);
		// The name joins the folder, the prefix, the current time in milliseconds and the
		// extension, so saves made at different times get different files.
		String path = AppConst.PATH_FILE_SAVE_PHOTO + AppConst.NAME_PHOTO_SAVE + System.currentTimeMillis()
				+ AppConst.FORMAT_FILE_SAVE;
		// The folder is created before the stream opens, because FileOutputStream fails when the
		// parent folder is missing.
		ExtraUtils.createFolder(AppConst.PATH_FILE_SAVE_PHOTO);
		try (FileOutputStream out = new FileOutputStream(path)) {
			// Saves at quality 95. Both a false result and an IOException end in onFail.
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
				onSuccess(path);
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		onFail();
	}

	@Override
	public void onSuccess(String filePath) {
		PhotoGalleryActivity.FILE_CHANGED = true;
		T.show(getString(R.string.message_saved, filePath));
	}

	@Override
	public void onFail() {
		T.show(R.string.error_save_image);
	}
}
