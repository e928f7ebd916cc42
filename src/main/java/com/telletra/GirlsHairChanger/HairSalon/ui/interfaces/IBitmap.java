/*
 * Callback that receives a Bitmap when some operation completes.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
