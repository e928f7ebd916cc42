/*
 * Draws a star sprite at each touch on the live wallpaper. The constructor loads one 48x48 star
 * texture region. Each addTouch call makes a new sprite from that region, attaches it to the given
 * shape and runs scale and fade modifiers in parallel; when they end, the sprite asks the
 * wallpaper service to remove it.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.livewallpaper;

import dg.baselivewallpaperandengine.BaseObjectLibsWallpaper;
import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A star where the wallpaper is touched: it grows and fades out over a second, then removes itself.
 */
public class StarEffects extends BaseObjectLibsWallpaper {

	ITextureRegion mStarTTR;

	public StarEffects(MainBaseLiveWallpaperService mMainBaseLiveWallpaperService, RectangularShape mRectangularShape) {
		super(mMainBaseLiveWallpaperService);
		mStarTTR = loadTextureRegion("live_wallpaper/", "star.png", 48, 48, mListBitmapTextureAtlas);
	}

	public void addTouch(float pX, float pY, RectangularShape mRectangularShape) {
		// Centred on the touch.
		final Sprite mSprite = new Sprite(pX - mStarTTR.getWidth() / 2, pY - mStarTTR.getHeight() / 2, mStarTTR,
				mVertexBufferObjectManager);
		// Both modifiers last 1 second, scale from 0.5 to 2 and alpha from 1 to 0, so the parallel
		// modifier finishes, and removes the sprite, after one second.
		mSprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(1f, 0.5f, 2f),
				new AlphaModifier(1f, 1f, 0f)) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mMainBaseLiveWallpaperService.removeEntity(mSprite);
			}
		});
		mRectangularShape.attachChild(mSprite);
	}
}
