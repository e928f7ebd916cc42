/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (AndEngine is not served): decodes a picture into an atlas. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
    /** The asset at pAssetPath, as a region of its own size; null when it can't be read. */
    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
                                                int pTextureX, int pTextureY) {
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            return createFromBitmap(pAtlas, BitmapFactory.decodeStream(in), pTextureX, pTextureY);
        } catch (IOException e) {
            return null;
        }
    }

    /** The picture file at pPath, as a region of its own size; null when it can't be read. */
    public static TextureRegion createFromFile(BitmapTextureAtlas pAtlas, String pPath, int pTextureX, int pTextureY) {
        return createFromBitmap(pAtlas, BitmapFactory.decodeFile(pPath), pTextureX, pTextureY);
    }

    /** The decoded picture as a region of its own size; null for no picture. */
    public static TextureRegion createFromBitmap(BitmapTextureAtlas pAtlas, Bitmap pBitmap, int pTextureX, int pTextureY) {
        if (pBitmap == null) {
            return null;
        }
        pAtlas.setBitmap(pBitmap);
        return new TextureRegion(pAtlas, pTextureX, pTextureY, pBitmap.getWidth(), pBitmap.getHeight());
    }
}
