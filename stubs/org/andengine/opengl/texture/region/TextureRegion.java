/* Stand-in for AndEngine's TextureRegion (AndEngine is not served). */
package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A fixed rectangle whose getBitmap, which AndEngine lacks, reads the atlas live, giving null
 * after unload.
 */
public class TextureRegion implements ITextureRegion {
    private final BitmapTextureAtlas mTexture;
    private final float mX, mY, mWidth, mHeight;

    public TextureRegion(BitmapTextureAtlas pTexture, float pX, float pY, float pWidth, float pHeight) {
        mTexture = pTexture;
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getTextureX() { return mX; }
    public float getTextureY() { return mY; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public Bitmap getBitmap() { return mTexture.getBitmap(); }
}
