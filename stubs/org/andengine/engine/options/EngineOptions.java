/* Stand-in for AndEngine's EngineOptions (AndEngine is not served): the camera the engine shows. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;
    private final RenderOptions mRenderOptions = new RenderOptions();

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
                         RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() { return mCamera; }

    public RenderOptions getRenderOptions() { return mRenderOptions; }

    /** OpenGL render settings: the canvas drawing of this stand-in has none to apply. */
    public static class RenderOptions {
        public void setDithering(boolean pDithering) {
        }

        public void setMultiSampling(boolean pMultiSampling) {
        }
    }
}
