/*
 * Touch-phase callbacks for a button built on an AnimatedSprite: click, down, move, move-out and
 * up each receive the touched sprite and return an AnimatedSprite.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

import org.andengine.entity.sprite.AnimatedSprite;

public interface IButtonAnimatedSprite {
    public abstract AnimatedSprite onClick(AnimatedSprite buttonSprite);

    public abstract AnimatedSprite onDown(AnimatedSprite buttonSprite);

    public abstract AnimatedSprite onMove(AnimatedSprite buttonSprite);

    public abstract AnimatedSprite onMoveOut(AnimatedSprite buttonSprite);

    public abstract AnimatedSprite onUp(AnimatedSprite buttonSprite);
}
