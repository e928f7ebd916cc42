/*
 * One callback per bottom toolbar button, covering crop, frame, color, sticker, photo, blur,
 * filter, layout, effect, text and share.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnToolsMasterBottom {

	void OnCropClick();

	void OnFrameClick();

	void OnColorClick();

	void OnStickerClick();

	void OnAddPhotoClick();

	void OnBlurClick();

	void OnFilterClick();

	void OnLayoutClick();

	void OnEffectClick();

	void OnTextClick();

	void OnShareClick();
}
