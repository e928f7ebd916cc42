/*
 * Loads an image file as a wallpaper background sprite sized to cover the camera height, and
 * widens it when it is narrower than the screen. Each reload unloads the previous texture atlases
 * and removes the old sprite before loading the new one. The spare width beyond the camera is kept
 * so that home-screen scroll offsets can slide the sprite horizontally.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.livewallpaper;

import base.libs.andengine.ConfigScreen;

import dg.baselivewallpaperandengine.BaseObjectLibsWallpaper;
import dg.baselivewallpaperandengine.ConfigLibsWallpaper;
import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Background extends BaseObjectLibsWallpaper {
    /**
     * Width of the sprite beyond the camera width, the full distance the background can slide; it
     * stays 0 until an image loads.
     */
    float w_scroll = 0;
    Sprite mSpriteBG = null;
    float scaleX = 0;
    float scaleY = 0;
    ITextureRegion bgTTR;
    public Background(MainBaseLiveWallpaperService mMainBaseLiveWallpaperService)
    {
        super(mMainBaseLiveWallpaperService);
    }

    public void reloadBackground(Rectangle mRectangleBg,String pathFile){


        if(mListBitmapTextureAtlas!=null){
            for (BitmapTextureAtlas mBitmapTextureAtlas : mListBitmapTextureAtlas) {
                mBitmapTextureAtlas.unload();
            }
            mListBitmapTextureAtlas.clear();
        }

        if(mSpriteBG!=null)
        {
            mMainBaseLiveWallpaperService.removeEntity(mSpriteBG);
        }


        // The image is loaded at screen size into mListBitmapTextureAtlas, which is the list the
        // next reload unloads.
        bgTTR = mMainBaseLiveWallpaperService.loadTextureRegion(pathFile, ConfigScreen.SCREENWIDTH,ConfigScreen.SCREENHEIGHT,mListBitmapTextureAtlas);

        if(bgTTR!=null)
        {

            // The image is first fitted to the camera height while keeping its aspect ratio. For
            // example, with a 720x1280 camera, a 1080x1920 image gives newW = 1280*1080/1920 =
            // 720, so no widening is needed and w_scroll is 0.
            float newH = ConfigLibsWallpaper.CAMERA_HEIGHT_REAL;
            float newW = newH * bgTTR.getWidth() / bgTTR.getHeight();

            // When the image is too narrow, it is rescaled to the camera width plus 100 at the
            // same aspect ratio. For example, a 500x1000 image first gives newW = 640; this
            // becomes 820 with newH = 1640, so w_scroll = 100.
            if(newW < ConfigLibsWallpaper.CAMERA_WIDTH_REAL)
            {
                newW = ConfigLibsWallpaper.CAMERA_WIDTH_REAL + 100;
                newH = newW * bgTTR.getHeight() / bgTTR.getWidth();
            }

            scaleX = newW/  bgTTR.getWidth();
            scaleY = newH/  bgTTR.getHeight();

            w_scroll = newW - ConfigLibsWallpaper.CAMERA_WIDTH_REAL;

            mSpriteBG = new Sprite(0, 0,newW ,newH ,  bgTTR,  mVertexBufferObjectManager);
            mRectangleBg.attachChild(mSpriteBG);


        }
    }


    /**
     * The wallpaper offset runs from 0 to 1 across home pages, so the sprite moves from x = 0 to x
     * = -w_scroll. For example, with w_scroll = 100 and an offset of 0.5, the sprite sits at x =
     * -50.
     */
    public void onOffsetsChanged(float pXOffset)
    {
        float x = w_scroll *  pXOffset;

        if(mSpriteBG!=null){
            mSpriteBG.setPosition(-x, mSpriteBG.getY());

        }
    }
}
