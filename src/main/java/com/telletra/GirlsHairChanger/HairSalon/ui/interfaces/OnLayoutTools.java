/*
 * Photo tool callbacks: flips, rotations and zooms with int amounts, toggling the bottom tools,
 * and changing the photo.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnLayoutTools {
	void OnFlipH();

	void OnFlipV();

	void OnRotateL(int value);

	void OnRotate360(int value);

	void OnRotateR(int value);

	void OnZoomIn(int value);

	void OnZoomOut(int value);

	void OnShowHideLayoutToolsBottom(int value);
	
	void OnChangePhoto();

}
