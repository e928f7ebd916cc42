package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.View;

import base.libs.andengine.ConfigScreen;

import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.RequestCode;

import java.util.ArrayList;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.T;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * Launcher screen. The AndEngine menu (MenuScene) and the native menu (MenuNative) are both built
 * here, the one that fits is shown, and both lead to the same actions: pick photos for the editor,
 * open the frames screen, the gallery or the slide menu.
 */
public class MenuActivity extends SimpleLayoutGameActivity {
	private Scene mainScene;
	private MenuScene menuScene;
	private DrawerLayout drawerLayout;
	/**
	 * The frames screen's result while the user picks the photo to put in that frame.
	 */
	private Intent frameResult;

	@Override
	protected int getLayoutID() {
		return R.layout.activity_menu;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.render_surface_view;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(this);
		ConfigScreen.SCREENWIDTH = displayMetrics.widthPixels;
		ConfigScreen.SCREENHEIGHT = displayMetrics.heightPixels;
		Camera camera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT), camera);
	}

	@Override
	protected void onCreateResources() {
		mainScene = new Scene();
		menuScene = new MenuScene(this);
		menuScene.loadResource();
	}

	@Override
	protected Scene onCreateScene() {
		menuScene.attach();
		return mainScene;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		MenuNative.handlerMenuNative(this);
		// One menu shows: the native one where its header and two rows of buttons, as MenuNative
		// sized them, fit in the display's height (set by onCreateEngineOptions), else the AndEngine one.
		boolean nativeFits = findViewById(R.id.image_top).getLayoutParams().height
				+ 2 * findViewById(R.id.btn_photo_makeup).getLayoutParams().height <= ConfigScreen.SCREENHEIGHT;
		findViewById(R.id.layout_menu_native).setVisibility(nativeFits ? View.VISIBLE : View.GONE);
		findViewById(R.id.render_surface_view).setVisibility(nativeFits ? View.GONE : View.VISIBLE);
	}

	public Scene getMainScene() {
		return mainScene;
	}

	/**
	 * Loads assets/folder/file into a region of that image's size and keeps its atlas in atlases.
	 */
	public ITextureRegion loadTextureRegion(String folder, String file, int width, int height,
			ArrayList<BitmapTextureAtlas> atlases) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, folder + file, 0, 0);
		if (region != null) {
			atlases.add(atlas);
		}
		return region;
	}

	/**
	 * Lets the user pick one photo for the editor; with isForFrame the photo goes into the frame
	 * that the frames screen returned.
	 */
	public void nextPicImageForPhotoEditor(boolean isForFrame) {
		if (!isForFrame) {
			frameResult = null;
		}
		startActivityForResult(pickIntent(), RequestCode.PICK_IMAGE);
	}

	public void nextPicListImageForPhotoCollage() {
		frameResult = null;
		startActivityForResult(pickIntent().putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), RequestCode.PICK_LIST_IMAGE);
	}

	private Intent pickIntent() {
		return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
	}

	public void openMyPhoto() {
		startActivity(new Intent(this, PhotoGalleryActivity.class));
	}

	public void toggleSlideMenu() {
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		} else {
			drawerLayout.openDrawer(GravityCompat.START);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		if (requestCode == RequestCode.PHOTO_FRAMES_SCREEN) {
			frameResult = data;
			nextPicImageForPhotoEditor(true);
		} else if (requestCode == RequestCode.PICK_IMAGE || requestCode == RequestCode.PICK_LIST_IMAGE) {
			ArrayList<String> photos = new ArrayList<String>();
			ClipData clipData = data.getClipData();
			if (clipData != null) {
				for (int i = 0; i < clipData.getItemCount(); i++) {
					photos.add(clipData.getItemAt(i).getUri().toString());
				}
			} else if (data.getData() != null) {
				photos.add(data.getData().toString());
			}
			if (photos.size() < AppConst.MIN_SIZE_SELECT_PHOTO || photos.size() > AppConst.MAX_SIZE_SELECT_PHOTO) {
				T.show(R.string.message_select_photo_limit);
				return;
			}
			Intent editor = new Intent(this, PhotoEditorActivity.class);
			editor.putStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK, photos);
			editor.putExtra(AppConst.BUNDLE_KEY_GRID_STYLE, requestCode == RequestCode.PICK_LIST_IMAGE ? photos.size() : 1);
			if (requestCode == RequestCode.PICK_IMAGE && frameResult != null) {
				editor.putExtras(frameResult);
				frameResult = null;
			}
			startActivity(editor);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == RequestCode.CODE_NEXT_MY_PHOTO && grantResults.length > 0
				&& grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
			openMyPhoto();
		}
	}
}
