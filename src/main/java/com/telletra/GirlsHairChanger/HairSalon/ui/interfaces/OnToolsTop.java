/*
 * Callbacks for the top toolbar's back and save buttons.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnToolsTop {
	void OnBackClick();

	void OnSaveClick();
}
