/* Stand-in for AndEngine's Rectangle (AndEngine is not served): a shape filled with its colour. */
package org.andengine.entity.primitive;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends RectangularShape {
    public Rectangle(float pX, float pY, float pWidth, float pHeight,
                     VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
    }

    @Override
    protected void draw(Canvas pCanvas, Paint pPaint) {
        pCanvas.drawRect(0, 0, mWidth, mHeight, pPaint);
    }
}
