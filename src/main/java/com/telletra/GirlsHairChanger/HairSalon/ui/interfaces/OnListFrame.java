/*
 * Callback passing the name of a clicked frame item.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnListFrame {
	void OnItemFrameClick(String nameFrame);
}
