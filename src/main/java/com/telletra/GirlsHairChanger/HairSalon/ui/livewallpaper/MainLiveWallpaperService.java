/*
 * Runs the live wallpaper's AndEngine scene. Camera and resolution are sized to the device
 * display. Two full-size transparent rectangles are stacked: the background layer takes the image
 * whose path is stored in shared preferences, and the top layer hosts the moving sprite effects.
 * onResume reloads the background only when the stored path has changed. Home-screen scroll
 * offsets go to Background, and raw touches go to StarEffects.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.livewallpaper;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import dg.baselivewallpaperandengine.ConfigLibsWallpaper;
import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import mylibsutil.util.SharePrefUtils;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.IGameInterface;
import org.andengine.util.color.Color;

public class MainLiveWallpaperService extends MainBaseLiveWallpaperService implements
        IOnSceneTouchListener {

    /**
     * Shared-preferences key holding the file path of the chosen background image.
     */
    public static final String KEY_SAVE_PATH_PHOTO_BACKGROUND = "KEY_SAVE_PATH_PHOTO_BACKGROUND";
    /**
     * Assigned in onCreateResources, so it stays null until the engine has created resources.
     */
    public static MainLiveWallpaperService mMainLiveWallpaperServiceStatic;
    Rectangle mRectangleBg, mRectangleTop;
    /**
     * Path of the background currently shown; an empty string means none was loaded. onResume
     * compares against it to skip redundant reloads.
     */
    String myFilePath = "";
    public Background mBackground;
    StarEffects mStarEffects;
    
    @Override
    public EngineOptions onCreateEngineOptions() {
        // The display size becomes the camera size, which Background and SaoBang read through
        // ConfigLibsWallpaper for scaling and motion bounds.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);


        Display display = wm.getDefaultDisplay();
        ConfigLibsWallpaper.CAMERA_HEIGHT_REAL = display.getHeight();
        ConfigLibsWallpaper.CAMERA_WIDTH_REAL = display.getWidth();

        Log.e("", "ConfigLibsWallpaper.CAMERA_HEIGHT_REAL = " +ConfigLibsWallpaper.CAMERA_HEIGHT_REAL);
        Log.e("", "ConfigLibsWallpaper.CAMERA_WIDTH_REAL = " +ConfigLibsWallpaper.CAMERA_WIDTH_REAL );


        /** camera **/
        this.mCamera = new Camera(0, 0, ConfigLibsWallpaper.CAMERA_WIDTH_REAL, ConfigLibsWallpaper.CAMERA_HEIGHT_REAL);
        // The engine runs fullscreen in fixed portrait, with a ratio policy matching the camera so
        // the scene keeps the display's proportions.
        this.mEngineOptions = new EngineOptions(true,
                ScreenOrientation.PORTRAIT_FIXED,
                new RatioResolutionPolicy(
                        ConfigLibsWallpaper.CAMERA_WIDTH_REAL, ConfigLibsWallpaper.CAMERA_HEIGHT_REAL), this.mCamera);
        this.mEngineOptions.getRenderOptions().setDithering(true);
        this.mEngineOptions.getRenderOptions().setMultiSampling(true);
        return this.mEngineOptions;
    }

    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        super.onCreateScene(pOnCreateSceneCallback);
        // Preferences must be initialised before the getString calls below; the mRectangleBg check
        // in onResume also ensures this has happened.
        SharePrefUtils.init(this);

        // Attached first, so the background is drawn beneath everything added later.
        mRectangleBg = new Rectangle(0,
                0,
                ConfigLibsWallpaper.CAMERA_WIDTH_REAL,
                ConfigLibsWallpaper.CAMERA_HEIGHT_REAL,
                this.getVertexBufferObjectManager());
        mRectangleBg.setColor(Color.TRANSPARENT);
        mScene.attachChild(mRectangleBg);

        // AndEngine calls onCreateResources before onCreateScene, so mBackground is normally set
        // by now; an empty stored path leaves the layer blank.
        if(mBackground!=null)
        {
            myFilePath = SharePrefUtils.getString(KEY_SAVE_PATH_PHOTO_BACKGROUND, "");
            if(myFilePath.length()!=0)
            {
                mBackground.reloadBackground(mRectangleBg, myFilePath);
            }

        }

        // Attached after the background layer, so the effect sprites attached here draw on top of
        // it.
        mRectangleTop = new Rectangle(0,
                0,
                mRectangleBg.getWidth(),
                mRectangleBg.getHeight(),
                this.getVertexBufferObjectManager());
        mRectangleTop.setColor(Color.TRANSPARENT);
        mScene.attachChild(mRectangleTop);

        /** effects **/

        new SaoBang(this, mRectangleTop);
        // Kept in a field because onTouchEvent forwards touches to it.
        mStarEffects = new StarEffects(this, mRectangleTop);



    }

    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
        super.onCreateResources(pOnCreateResourcesCallback);
        mMainLiveWallpaperServiceStatic = this;

        mBackground = new Background(this);

        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
            float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
        super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset,
                pYPixelOffset);


        if(mBackground!=null)
        {
            // Only the horizontal offset is used; vertical offsets are ignored.
            mBackground.onOffsetsChanged(pXOffset);
        }
    }



    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Every scene touch is reported as handled with no action; touch effects come from
        // onTouchEvent instead.
        return true;
    }

    @Override
    protected void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        // Any exception from the effect is swallowed, so a failure there never propagates out of
        // the touch callback.
        try
        {
            if(mStarEffects!=null)
            {
                mStarEffects.addTouch(event.getX(), event.getY(), mRectangleTop);
            }
        }
        catch (Exception e)
        {
        }

    }

    @Override
    protected synchronized void onResume() {
        super.onResume();

        // Both fields are set only after resources and the scene exist, so an early resume does
        // nothing.
        if(mBackground!=null && mRectangleBg!=null)
        {
            String filePath = SharePrefUtils.getString(KEY_SAVE_PATH_PHOTO_BACKGROUND, "");
            // The background reloads only for a new, non-empty path; an empty stored path keeps
            // the current image, and myFilePath is left unchanged.
            if(!myFilePath.equals(filePath))
            {
                if(filePath.length()>0)
                {
                    mBackground.reloadBackground(mRectangleBg, filePath);
                    myFilePath = filePath;
                }
            }
        }
    }

}
