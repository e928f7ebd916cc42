/*
 * Callback invoked when the center view is hidden.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnManagerViewCenter {
    public void onHideViewCenter();
}
