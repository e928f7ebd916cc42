/*
 * Callback passing the position of a clicked filter item.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnListFilter {
	void OnItemFilterClick(int position);
}
