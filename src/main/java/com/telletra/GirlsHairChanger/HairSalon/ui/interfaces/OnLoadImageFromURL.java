/*
 * Outcome of loading an image from a URL: a Bitmap or failure.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

import android.graphics.Bitmap;

public interface OnLoadImageFromURL {
	void onFail();
    void onCompleted(Bitmap pBitmap);
}
