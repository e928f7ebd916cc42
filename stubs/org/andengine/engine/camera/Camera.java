/* Stand-in for AndEngine's Camera (AndEngine is not served): the part of the scene that is shown. */
package org.andengine.engine.camera;

public class Camera {
    private final float mWidth, mHeight;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
}
