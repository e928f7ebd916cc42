/*
 * Callback passing the position of a clicked layout item.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnListLayout {
	void OnItemLayoutClick(int position);
}
