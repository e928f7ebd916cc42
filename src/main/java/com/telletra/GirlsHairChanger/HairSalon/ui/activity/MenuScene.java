/*
 * Draws the same main menu with AndEngine sprites on the activity's shared main scene.
 * loadResource must run before attach, because attach sizes every sprite from the texture regions
 * it loads. attach hangs all sprites under one transparent full-screen rectangle. It stacks rows
 * upward from the bottom edge, each placed from the position of the row beneath it. BaseSpriteMenu
 * buttons are registered as scene touch areas with this object as their IButtonSprite, so taps
 * come back to onClick. Two ad icons cross-fade forever through a pair of modifier callbacks that
 * each start the other.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.Manifest;
import android.content.Intent;

import base.libs.andengine.ConfigScreen;

import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.RequestCode;
import com.telletra.GirlsHairChanger.HairSalon.ui.base.BaseSpriteMenu;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.IButtonSprite;

import java.util.ArrayList;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.UtilLib;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class MenuScene implements IButtonSprite {
	private boolean isClickButton = false;
	private MenuActivity menuActivity;
	/**
	 * Passed to every loadTextureRegion call, so the atlases for this menu's textures are gathered
	 * in one list.
	 */
	private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	private VertexBufferObjectManager bufferObjectManager;

	private Scene mainScene;
	ITextureRegion bg;
	ITextureRegion btnMakeup;
	ITextureRegion btnPhotoFrame;
	private Sprite photo_SP;
	ITextureRegion photo;
	ITextureRegion txtTitle;

	ITextureRegion btnPhotoCollage;
	ITextureRegion btnGallery;
	ITextureRegion btnRate;

	ITextureRegion btnSetting, btnAd;
	ITextureRegion itemAd1, itemAd2;

	BaseSpriteMenu btnMakeup_SP;
	BaseSpriteMenu btnPhotoFrame_SP;

	BaseSpriteMenu btnPhotoColage_SP;
	BaseSpriteMenu btnGallery_SP;
	BaseSpriteMenu btnRate_SP;

	BaseSpriteMenu btnSetting_SP, btnAd_SP;

	private Rectangle mRectangle;

	public MenuScene(MenuActivity menuActivity) {
		this.menuActivity = menuActivity;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		bufferObjectManager = menuActivity.getVertexBufferObjectManager();
		mainScene = menuActivity.getMainScene();
	}

	public void loadResource() {
		// background

		bg = menuActivity.loadTextureRegion("menu/", "bg.png", 720, 1280,
				mListBitmapTextureAtlas);
		btnMakeup = menuActivity.loadTextureRegion("menu/", "btnMakeup.png",
				360, 267, mListBitmapTextureAtlas);
		btnPhotoFrame = menuActivity.loadTextureRegion("menu/",
				"btnPhotoFrame.png", 360, 267, mListBitmapTextureAtlas);
		btnPhotoCollage = menuActivity.loadTextureRegion("menu/",
				"btnPhotoCollage.png", 240, 266, mListBitmapTextureAtlas);
		btnGallery = menuActivity.loadTextureRegion("menu/", "btnGallery.png",
				240, 266, mListBitmapTextureAtlas);
		btnRate = menuActivity.loadTextureRegion("menu/", "btnRate.png", 240,
				266, mListBitmapTextureAtlas);
		btnAd = menuActivity.loadTextureRegion("menu/", "btnAd.png", 100, 100,
				mListBitmapTextureAtlas);
		itemAd1 = menuActivity.loadTextureRegion("menu/", "itemAd1.png", 100,
				100, mListBitmapTextureAtlas);
		itemAd2 = menuActivity.loadTextureRegion("menu/", "itemAd2.png", 100,
				100, mListBitmapTextureAtlas);

		btnSetting = menuActivity.loadTextureRegion("menu/", "btnSetting.png",
				92, 100, mListBitmapTextureAtlas);
		txtTitle = menuActivity.loadTextureRegion("menu/", "txtTitle.png",
				506, 124, mListBitmapTextureAtlas);

		photo = menuActivity.loadTextureRegion("menu/", "photo.png", 720, 436,
				mListBitmapTextureAtlas);
	}

	public void attach() {
		isClickButton = false;
		// Binding on action down keeps later move and up events on the sprite first pressed, and
		// front-to-back traversal lets the topmost registered sprite win where sprites overlap.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();
		float pWidth;
		float pHeight;
		float pX;
		float pY;

		// A transparent full-screen rectangle is the single parent for every menu sprite, so the
		// whole menu can be handled as one entity under the scene.
		mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,
				menuActivity.getVertexBufferObjectManager());
		mRectangle.setColor(Color.TRANSPARENT);
		mainScene.attachChild(mRectangle);

		Sprite bg_SP = new Sprite(0, 0, bg,
				menuActivity.getVertexBufferObjectManager());
		bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
		bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);

		mRectangle.attachChild(bg_SP);

		/**
		 * Button Photo Collage
		 */
		pWidth = ConfigScreen.SCREENWIDTH * btnPhotoCollage.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
		pHeight = pWidth * btnPhotoCollage.getHeight()
				/ btnPhotoCollage.getWidth();

		pX = 0;
		pY = ConfigScreen.SCREENHEIGHT - pHeight;

		btnPhotoColage_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnPhotoCollage, menuActivity.getVertexBufferObjectManager());
		btnPhotoColage_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btnPhotoColage_SP);

		mRectangle.attachChild(btnPhotoColage_SP);

		/**
		 * Button Gallery
		 */
		pX = btnPhotoColage_SP.getX() + pWidth;
		btnGallery_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnGallery, menuActivity.getVertexBufferObjectManager());
		btnGallery_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btnGallery_SP);

		mRectangle.attachChild(btnGallery_SP);

		/**
		 * Button Rate
		 */
		pX = btnGallery_SP.getX() + pWidth;
		btnRate_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight, btnRate,
				menuActivity.getVertexBufferObjectManager());
		btnRate_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btnRate_SP);

		mRectangle.attachChild(btnRate_SP);

		/**
		 * Button Makeup
		 */
		pWidth = ConfigScreen.SCREENWIDTH * btnMakeup.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
		pHeight = pWidth * btnMakeup.getHeight() / btnMakeup.getWidth();

		pX = 0;
		pY = btnGallery_SP.getY() - pHeight;

		btnMakeup_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight, btnMakeup,
				menuActivity.getVertexBufferObjectManager());
		btnMakeup_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btnMakeup_SP);

		mRectangle.attachChild(btnMakeup_SP);
		/**
		 * Button Photo Frame
		 */
		pX = btnMakeup_SP.getX() + pWidth;
		btnPhotoFrame_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnPhotoFrame, menuActivity.getVertexBufferObjectManager());
		btnPhotoFrame_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btnPhotoFrame_SP);

		mRectangle.attachChild(btnPhotoFrame_SP);

		/**
		 * photo_SP
		 */
		pWidth = ConfigScreen.SCREENWIDTH * photo.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
		pHeight = pWidth * photo.getHeight() / photo.getWidth();

		pX = 0;
		pY = btnMakeup_SP.getY() - pHeight;

		photo_SP = new Sprite(pX, pY, pWidth, pHeight, photo,
				menuActivity.getVertexBufferObjectManager());

		mRectangle.attachChild(photo_SP);

		/*
		 * txtTitle_SP
		 */
		pWidth = ConfigScreen.SCREENWIDTH * txtTitle.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
		pHeight = pWidth * txtTitle.getHeight() / txtTitle.getWidth();

		// The title is centred horizontally and vertically centred in the band between the screen
		// top and the photo's top edge.
		pX = (ConfigScreen.SCREENWIDTH / 2 - pWidth / 2);
		pY = photo_SP.getY() / 2 - pHeight / 2;

		Sprite txtTitle_SP = new Sprite(pX, pY, pWidth, pHeight, txtTitle,
				menuActivity.getVertexBufferObjectManager());

		mRectangle.attachChild(txtTitle_SP);

		/**
		 * Button itemAd1
		 */
		pWidth = ConfigScreen.SCREENWIDTH * btnAd.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
		pHeight = pWidth * btnAd.getHeight() / btnAd.getWidth();

		pX = (ConfigScreen.SCREENWIDTH - pWidth);
		pY = 0;

		Sprite itemAd1_SP = new Sprite(pX, pY, pWidth, pHeight, itemAd1,
				menuActivity.getVertexBufferObjectManager());
		mRectangle.attachChild(itemAd1_SP);

		Sprite itemAd2_SP = new Sprite(pX, pY, pWidth, pHeight, itemAd2,
				menuActivity.getVertexBufferObjectManager());
		mRectangle.attachChild(itemAd2_SP);
		itemAd2_SP.setAlpha(0f);

		animationButtonAd1(itemAd1_SP, itemAd2_SP);

		// The touchable ad button is attached after the two animated images, so it is drawn over
		// them and is the only one of the three that receives taps.
		btnAd_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight, btnAd,
				menuActivity.getVertexBufferObjectManager());
		btnAd_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btnAd_SP);

		mRectangle.attachChild(btnAd_SP);

		/**
		 * Button setting
		 */
		pWidth = ConfigScreen.SCREENWIDTH * btnSetting.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
		pHeight = pWidth * btnSetting.getHeight() / btnSetting.getWidth();

		// The setting button sits just left of the ad button and reuses pY = 0 from the ad row.
		pX = (btnAd_SP.getX() - pWidth);

		btnSetting_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnSetting, menuActivity.getVertexBufferObjectManager());
		btnSetting_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btnSetting_SP);

		mRectangle.attachChild(btnSetting_SP);

	}

	/**
	 * Over 0.5 s the first sprite grows from 1 to 1.1 while fading out, and when that ends
	 * animationButtonAd2 takes over. A new modifier is registered each time, so nothing is shared
	 * between cycles.
	 */
	void animationButtonAd1(final Sprite btnAd1_SP, final Sprite btnAd2_SP) {
		float pDuration = 0.5f;
		ScaleModifier mScaleModifier = new ScaleModifier(pDuration, 1f, 1.1f);
		AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 1, 0);

		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mScaleModifier, mAlphaModifier) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				animationButtonAd2(btnAd1_SP, btnAd2_SP);
			}
		};
		btnAd1_SP.registerEntityModifier(mParallelEntityModifier);
	}

	/**
	 * The second sprite fades in while scaling from 0.9 to 1. Its end calls animationButtonAd1
	 * with the arguments swapped: (A,B) fades A out and B in, then (B,A) fades B out and A in. The
	 * loop never stops.
	 */
	void animationButtonAd2(final Sprite btnAd1_SP, final Sprite btnAd2_SP) {
		float pDuration = 0.5f;
		ScaleModifier mScaleModifier = new ScaleModifier(pDuration, 0.9f, 1f);
		AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 0, 1);

		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mScaleModifier, mAlphaModifier) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				animationButtonAd1(btnAd2_SP, btnAd1_SP);
			}
		};
		btnAd2_SP.registerEntityModifier(mParallelEntityModifier);
	}

	@Override
	public Sprite onDown(Sprite mSprite) {

		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {

		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {

		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {
		// Buttons are matched by identity, so this works only for sprites created in attach. The
		// request codes match MenuNative.
		if (mSprite == btnMakeup_SP) {
			menuActivity.nextPicImageForPhotoEditor(false);
		} else {
			if (mSprite == btnGallery_SP) {
				UtilLib.getInstance().handlerDoWork(new IHandler() {

					@Override
					public void doWork() {
						if (UtilLib.getInstance().isPermissionAllow(menuActivity, RequestCode.CODE_NEXT_MY_PHOTO,
								Manifest.permission.READ_EXTERNAL_STORAGE))
							menuActivity.openMyPhoto();
					}
				});
				
			} else {
				// The ad button opens the same store list as MenuNative's more button.
				if (mSprite == btnAd_SP) {
					UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity,
							AppConst.NAME_STORE);
				} else {

					if (mSprite == btnSetting_SP) {

						UtilLib.getInstance().handlerDoWork(new IHandler() {

							@Override
							public void doWork() {
								menuActivity.toggleSlideMenu();
							}
						});

					} else {

						if (mSprite == btnPhotoColage_SP) {
							menuActivity.nextPicListImageForPhotoCollage();

						} else {

							if (mSprite == btnPhotoFrame_SP) {
								Intent intent = new Intent(menuActivity,
										PhotoFrameActivity.class);

								menuActivity.startActivityForResult(intent, RequestCode.PHOTO_FRAMES_SCREEN);
							} else {
								if (mSprite == btnRate_SP) {

									// Rate goes through showDetailApp here, while MenuNative's
									// rate button uses ExtraUtils.openMarket; both pass this app's
									// package name.
									UtilLib.getInstance().showDetailApp(
											menuActivity,
											menuActivity.getPackageName());
								}

							}

						}

					}

				}

			}

		}

		// The result is null on every path; callers get no sprite back from a click.
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

	/**
	 * Resets the makeup and collage buttons to an untinted white. The null checks let this run
	 * before attach has created them.
	 */
	public void setBackgroundDefault() {
		if (btnMakeup_SP != null) {
			btnMakeup_SP.setColor(Color.WHITE);
		}
		if (btnPhotoColage_SP != null) {
			btnPhotoColage_SP.setColor(Color.WHITE);
		}
	}

	public Sprite getPhoto_SP() {
		return photo_SP;
	}

	public void setPhoto_SP(Sprite photo_SP) {
		this.photo_SP = photo_SP;
	}

}
