/*
 * Callback receiving a clicked sticker object and an int location.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnStickerClickListener {
    void onStickerClick(Object pObj, int pWhere);
}
