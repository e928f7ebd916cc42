/*
 * Callbacks for a selected sprite and its index (double click, scale up, reload, tool setup with a
 * tag), plus photo-frame ordering and deletion.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

import org.andengine.entity.sprite.Sprite;

public interface OnSetSpriteForTools {
    void onDoubleClick(Sprite pSelectedSprite, int pIndex);

    void onScaleUp(Sprite pSelectedSprite, int pIndex);

    void onReload(Sprite pSelectedSprite, int pIndex);

    void onSetSpriteForTools(Sprite pSrpiteClick, int pIndex, int pTag);

    void OnPhotoUpPhotoFrame();

    void OnPhotoDownPhotoFrame();

    void onDeleteSprite();
}
