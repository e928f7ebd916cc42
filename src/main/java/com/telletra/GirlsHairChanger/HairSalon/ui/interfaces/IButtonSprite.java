/*
 * The same five touch-phase callbacks, for a plain Sprite button, each returning a Sprite.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
    public abstract Sprite onClick(Sprite buttonSprite);

    public abstract Sprite onDown(Sprite buttonSprite);

    public abstract Sprite onMove(Sprite buttonSprite);

    public abstract Sprite onMoveOut(Sprite buttonSprite);

    public abstract Sprite onUp(Sprite buttonSprite);
}
