/* Stand-in for AndEngine's BitmapTextureAtlas (AndEngine is not served): holds the picture its regions show. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

public class BitmapTextureAtlas {
    private Bitmap mBitmap;

    /** The size is OpenGL's concern: the picture keeps its own. */
    public BitmapTextureAtlas(int pWidth, int pHeight) {
    }

    public Bitmap getBitmap() { return mBitmap; }

    void setBitmap(Bitmap pBitmap) { mBitmap = pBitmap; }

    /** Frees the picture: regions of this atlas show nothing after it. */
    public void unload() {
        mBitmap = null;
    }
}
