/*
 * Callbacks for an unlock click on a LayoutEffects item and for closing ads.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

import com.telletra.GirlsHairChanger.HairSalon.ui.components.effect.LayoutEffects;

public interface OnClickUnlockEffect {

    public void onUnlockClick(LayoutEffects pLayoutEffects);
    
    void onCloseAds();
}
