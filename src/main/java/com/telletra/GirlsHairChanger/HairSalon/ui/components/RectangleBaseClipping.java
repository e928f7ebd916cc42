package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A rectangle that shows only the part of its children that lies inside it.
 */
public class RectangleBaseClipping extends Rectangle {

	public RectangleBaseClipping(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}

	@Override
	protected void draw(Canvas pCanvas, Paint pPaint) {
		super.draw(pCanvas, pPaint);
		pCanvas.clipRect(0, 0, getWidth(), getHeight());
	}
}
