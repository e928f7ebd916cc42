/* Stand-in for the maker's live-wallpaper library (not served): a part of the wallpaper's scene with its own textures. */
package dg.baselivewallpaperandengine;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class BaseObjectLibsWallpaper {
    protected MainBaseLiveWallpaperService mMainBaseLiveWallpaperService;
    protected ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
    protected VertexBufferObjectManager mVertexBufferObjectManager;

    public BaseObjectLibsWallpaper(MainBaseLiveWallpaperService mainBaseLiveWallpaperService) {
        mMainBaseLiveWallpaperService = mainBaseLiveWallpaperService;
        mVertexBufferObjectManager = mainBaseLiveWallpaperService.getVertexBufferObjectManager();
    }

    /** The asset folder + file as a region; its atlas goes into atlases. Null when it can't be read. */
    public ITextureRegion loadTextureRegion(String folder, String file, int width, int height,
                                            ArrayList<BitmapTextureAtlas> atlases) {
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height);
        ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas,
                mMainBaseLiveWallpaperService, folder + file, 0, 0);
        if (region != null) {
            atlases.add(atlas);
        }
        return region;
    }
}
