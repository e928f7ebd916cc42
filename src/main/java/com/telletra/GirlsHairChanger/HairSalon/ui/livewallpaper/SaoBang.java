/*
 * Every 5 seconds, adds a sprite with the mStarTTR texture just above the top of the given shape.
 * It moves 600 pixels left or right, chosen at random, down to the camera's bottom edge over a
 * random 1 to 3 seconds. Each sprite is rotated to face its path and is removed from the scene
 * when its move finishes. The constructor loads the texture and then starts the timer, so the
 * texture exists before any sprite is created.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.livewallpaper;

import dg.baselivewallpaperandengine.BaseObjectLibsWallpaper;
import dg.baselivewallpaperandengine.ConfigLibsWallpaper;
import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import mylibsutil.util.UtilLib;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SaoBang extends BaseObjectLibsWallpaper {

	TimerHandler mTimerHandler;
	ITextureRegion mStarTTR;
	float pw = 0;

	public SaoBang(MainBaseLiveWallpaperService mMainBaseLiveWallpaperService, final RectangularShape mRectangularShape) {
		super(mMainBaseLiveWallpaperService);
		pw = mRectangularShape.getWidth();
		/** load resource **/
		mStarTTR = loadTextureRegion("live_wallpaper/", "sao_bang.png", 64,
                100, mListBitmapTextureAtlas);
		
		/** handler add star **/
		handlerAddSaoBang(mRectangularShape);
	}

	public void handlerAddSaoBang(final RectangularShape mRectangularShape) {
		// A 5-second TimerHandler with auto-reset set to true, so it fires repeatedly. Registering
		// it on the scene makes it tick with scene updates.
		mTimerHandler = new TimerHandler(5f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				addSaoBang(mRectangularShape);
			}
		});

		mMainBaseLiveWallpaperService.getmScene().registerUpdateHandler(mTimerHandler);

	}

	public void addSaoBang(RectangularShape mRectangularShape) {


		// Sprites start at least 100 pixels from the left edge of the shape.
		float pX = UtilLib.getInstance().getRandomIndex(100, (int) mRectangularShape.getWidth());
		// Starting one texture height above y = 0 places the sprite fully off-screen before it
		// enters.
		float pY = -mStarTTR.getHeight();

		// By default the sprite drifts 600 pixels right; a random draw of 0 switches it to 600
		// pixels left.
		float pToX = pX + 600;
		if(UtilLib.getInstance().getRandomIndex(0,1)==0){
			pToX = pX - 600;
		}
		float pToY = ConfigLibsWallpaper.CAMERA_HEIGHT_REAL;

		float pDuration = UtilLib.getInstance().getRandomIndex(1,3);


		final Sprite mSprite = new Sprite(pX, pY, mStarTTR, mVertexBufferObjectManager);

        // direction of travel in degrees, with 3.14 used as the approximation of pi
        float angle = (float) (Math.atan2(pToY - pY, pToX - pX) * 180 / 3.14 - 90);
        mSprite.setRotation(angle);


		// Removing the sprite when the move ends keeps finished sprites from piling up on the
		// shape.
		MoveModifier moveModifier = new MoveModifier(pDuration, pX, pToX, pY, pToY) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mMainBaseLiveWallpaperService.removeEntity(mSprite);
			}
		};

		mSprite.registerEntityModifier(moveModifier);

		mRectangularShape.attachChild(mSprite);



	}

}
