/*
 * Pages through a list of photo files in full view, starting at the file named by the
 * selected-path extra, with the shown file's name as the title. The pager's current item is the
 * one piece of state that the title listener, getShownPhoto and the wallpaper action all read.
 * Setting the wallpaper stores the shown file's path in shared preferences under the wallpaper
 * service's key, then opens the system chooser for that service.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.livewallpaper.MainLiveWallpaperService;

import java.io.File;
import java.util.List;

import mylibsutil.util.SharePrefUtils;

/**
 * Shows the photo at IMAGE_SELECTED in a pager over LIST_PHOTO. Its action makes the shown photo the
 * live wallpaper's background and opens the system's live-wallpaper chooser.
 */
public class PhotoDetailActivity extends BaseActivity {
    private List<File> mPhotoFiles;
    private ViewPager mViewPager;
    private TextView mTextTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        // The list comes in as a serialized extra, and its order is the page order.
        mPhotoFiles = (List<File>) getIntent().getSerializableExtra(AppConst.BUNDLE_KEY_LIST_PHOTO);
        String selected = new File(getIntent().getStringExtra(AppConst.BUNDLE_KEY_IMAGE_SELECTED)).getAbsolutePath();
        mTextTitle = (TextView) findViewById(R.id.text_action_bar_title);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.button_set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAsWallpaperBackground();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.pager_photo_detail);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotoFiles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, so a view matches only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoDetailActivity.this);
                container.addView(imageView);
                // Glide loads the file in the background and scales it to fit inside the view
                // without cropping.
                Glide.with(PhotoDetailActivity.this).load(mPhotoFiles.get(position)).fitCenter().into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, once the pager drops that page.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTextTitle.setText(getShownPhoto().getName());
            }
        });
        // The two extras may give a photo's path in different forms: the files are matched by their absolute paths.
        for (int i = 0; i < mPhotoFiles.size(); i++) {
            if (mPhotoFiles.get(i).getAbsolutePath().equals(selected)) {
                // When the same path occurs more than once, the last match wins; with no match the
                // pager stays on page 0.
                mViewPager.setCurrentItem(i);
            }
        }
        // Set here too because onPageSelected does not fire when the pager stays on page 0, as
        // when the selected photo is first or not found.
        mTextTitle.setText(getShownPhoto().getName());
    }

    public File getShownPhoto() {
        // Indexes the list by the pager's current item, so it follows both swipes and the start
        // position.
        return mPhotoFiles.get(mViewPager.getCurrentItem());
    }

    private void setAsWallpaperBackground() {
        // The path is saved under the key that the service class defines before the chooser is
        // started.
        SharePrefUtils.putString(MainLiveWallpaperService.KEY_SAVE_PATH_PHOTO_BACKGROUND, getShownPhoto().getAbsolutePath());
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Names this app's service as the live wallpaper for the chooser to preview.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, MainLiveWallpaperService.class));
        startActivity(intent);
    }
}
