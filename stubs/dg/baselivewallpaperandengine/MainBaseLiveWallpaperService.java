/*
 * Stand-in for the maker's live-wallpaper library (not served), on the AndEngine stand-in: on create
 * the service runs the game's start (onCreateEngineOptions, onCreateResources with its callback,
 * onCreateScene), then its engine ticks the scene on the main looper while the wallpaper is visible.
 * The wallpaper engine takes touch events and hands on offset changes, touches and becoming visible
 * (onResume). Nothing is drawn with OpenGL.
 */
package dg.baselivewallpaperandengine;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

import java.util.ArrayList;

public abstract class MainBaseLiveWallpaperService extends WallpaperService {
    protected Camera mCamera;
    protected EngineOptions mEngineOptions;
    protected Scene mScene;
    private org.andengine.engine.Engine mGameEngine;

    public abstract EngineOptions onCreateEngineOptions();

    @Override
    public void onCreate() {
        super.onCreate();
        mGameEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
        try {
            onCreateResources(new IGameInterface.OnCreateResourcesCallback() {
                @Override
                public void onCreateResourcesFinished() {
                    try {
                        onCreateScene(new IGameInterface.OnCreateSceneCallback() {
                            @Override
                            public void onCreateSceneFinished(Scene pScene) {
                                mGameEngine.setScene(pScene);
                            }
                        });
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDestroy() {
        mGameEngine.stop();
        super.onDestroy();
    }

    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
    }

    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        mScene = new Scene();
        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
    }

    public Scene getmScene() {
        return mScene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mGameEngine.getVertexBufferObjectManager();
    }

    /** Detaches the entity at the next tick, outside the scene's update. */
    public void removeEntity(final IEntity pEntity) {
        mGameEngine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                pEntity.detachSelf();
            }
        });
    }

    /** The picture file at path as a region; its atlas goes into atlases. Null when it can't be read. */
    public ITextureRegion loadTextureRegion(String path, int width, int height, ArrayList<BitmapTextureAtlas> atlases) {
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height);
        ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromFile(atlas, path, 0, 0);
        if (region != null) {
            atlases.add(atlas);
        }
        return region;
    }

    protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
                                    int pXPixelOffset, int pYPixelOffset) {
    }

    protected void onTouchEvent(MotionEvent event) {
    }

    protected void onResume() {
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onCreate(SurfaceHolder surfaceHolder) {
                super.onCreate(surfaceHolder);
                setTouchEventsEnabled(true);
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    onResume();
                    mGameEngine.start();
                } else {
                    mGameEngine.stop();
                }
            }

            @Override
            public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                                         int xPixelOffset, int yPixelOffset) {
                MainBaseLiveWallpaperService.this.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
                        xPixelOffset, yPixelOffset);
            }

            @Override
            public void onTouchEvent(MotionEvent event) {
                MainBaseLiveWallpaperService.this.onTouchEvent(event);
            }
        };
    }
}
