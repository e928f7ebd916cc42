/*
 * Turns touches on an AndEngine sprite into button callbacks for one IButtonSprite listener, and
 * remembers whether the gesture began on the sprite.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.base;

import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite button. A touch reports onDown, onMove or onMoveOut, and onUp to its listener as it goes,
 * and onClick when it went down and comes up on the sprite.
 */
public class BaseSpriteMenu extends Sprite {

	private IButtonSprite mIButtonSprite;
	/**
	 * Set on a down and cleared on an up or a cancel; a click needs it to be true.
	 */
	private boolean isDown = false;

	public BaseSpriteMenu(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Without a listener the touch is not consumed.
		if (mIButtonSprite == null) {
			return false;
		}
		// Uses local coordinates, so the sprite's own bounds, from (0, 0) to its size, count as
		// inside.
		boolean inside = pTouchAreaLocalX >= 0 && pTouchAreaLocalY >= 0 && pTouchAreaLocalX <= getWidth()
				&& pTouchAreaLocalY <= getHeight();
		if (pSceneTouchEvent.isActionDown()) {
			isDown = true;
			mIButtonSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			if (inside) {
				mIButtonSprite.onMove(this);
			} else {
				mIButtonSprite.onMoveOut(this);
			}
		} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			// A cancel reports onUp like a release but never gives a click.
			mIButtonSprite.onUp(this);
			// A click needs the gesture to begin here and end inside. Dragging out and releasing
			// gives only onMoveOut and onUp.
			if (isDown && inside && pSceneTouchEvent.isActionUp()) {
				mIButtonSprite.onClick(this);
			}
			isDown = false;
		}
		return true;
	}
}
