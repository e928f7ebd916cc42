/* Stand-in for AndEngine's Sprite (AndEngine is not served): a shape showing its texture region, stretched to its size, at its alpha. */
package org.andengine.entity.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
    protected final ITextureRegion mTextureRegion;

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
                  VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
                pVertexBufferObjectManager);
    }

    public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
                  VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
        mTextureRegion = pTextureRegion;
    }

    public ITextureRegion getTextureRegion() { return mTextureRegion; }

    @Override
    protected void draw(Canvas pCanvas, Paint pPaint) {
        Bitmap bitmap = mTextureRegion.getBitmap();
        if (bitmap != null) {
            Rect source = new Rect(Math.round(mTextureRegion.getTextureX()), Math.round(mTextureRegion.getTextureY()),
                    Math.round(mTextureRegion.getTextureX() + mTextureRegion.getWidth()),
                    Math.round(mTextureRegion.getTextureY() + mTextureRegion.getHeight()));
            // Red, green and blue are dropped here, so setColor tints nothing and only alpha
            // shows; AndEngine multiplies a sprite's texture by its colour.
            pPaint.setColor(android.graphics.Color.WHITE);
            pPaint.setAlpha(Math.round(255 * Math.max(0, Math.min(1, mAlpha))));
            pCanvas.drawBitmap(bitmap, source, new RectF(0, 0, mWidth, mHeight), pPaint);
        }
    }
}
