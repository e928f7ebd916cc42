/* Stand-in for AndEngine's ITextureRegion (AndEngine is not served): a part of a loaded picture. */
package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;

public interface ITextureRegion {
    float getTextureX();
    float getTextureY();
    float getWidth();
    float getHeight();
    /** The picture behind the region, or null once its atlas is unloaded. */
    Bitmap getBitmap();
}
