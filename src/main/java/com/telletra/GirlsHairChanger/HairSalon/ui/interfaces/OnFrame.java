/*
 * Callback passing the position of a clicked frame item.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnFrame {
	void onItemFrameClick(int position);
}
