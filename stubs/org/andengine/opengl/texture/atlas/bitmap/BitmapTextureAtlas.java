/* Stand-in for AndEngine's BitmapTextureAtlas (AndEngine is not served): holds the picture its regions show. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

public class BitmapTextureAtlas {
    private final int mWidth, mHeight;
    private Bitmap mBitmap;

    public BitmapTextureAtlas(int pWidth, int pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
    public Bitmap getBitmap() { return mBitmap; }

    void setBitmap(Bitmap pBitmap) { mBitmap = pBitmap; }

    /** Frees the picture: regions of this atlas show nothing after it. */
    public void unload() {
        mBitmap = null;
    }
}
