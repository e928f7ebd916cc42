/*
 * Callback that receives a Typeface once a font is ready.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

import android.graphics.Typeface;

public interface IFont {
    void OnFont(Typeface tf);
}
