package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

/**
 * Contract with a resource-loading step and an attach step.
 */
public interface OnBaseObjectMainActivity {
    void onLoadResource();
    void onAttach();
}
