/*
 * Lets the user pick a photo frame and hands its saved image path back to the calling screen as
 * the activity result. The frame list comes either from a web service or from JSON cached in
 * shared preferences. It is shown in a two-page pager that cannot be swiped: page 0 shows
 * categories and page 1 shows the frames of the chosen category. The pages' fragments report
 * clicks back through onPassDataToActivity. A clicked frame needs write-storage permission first.
 * Then its image is downloaded with Glide, written out as a PNG, and its path, the selected
 * category and the frame type go into the result.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bazooka.networklibs.core.model.Data;
import com.bazooka.networklibs.core.model.PhotoFrames;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.AppUtils;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.custom.NonSwipeableViewPager;
import com.telletra.GirlsHairChanger.HairSalon.ui.fragment.FrameCategoryFragment;
import com.telletra.GirlsHairChanger.HairSalon.ui.fragment.ListFrameFragment;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.ICommunicateActivity;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.Redirect;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.CacheCounter;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class PhotoFrameActivity extends BaseActivity implements ICommunicateActivity {
    private static final String TAG = "PhotoFrameActivity";
    /**
     * This is the fixed page count the adapter reports: page 0 is the category list and page 1 is
     * the frame list.
     */
    private static final int MAX_PAGE = 2;
    /**
     * This request code ties the write-storage permission request to its branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 1212;
    @Bind(R.id.text_action_bar_title)
    TextView textTitle;
    @Bind(R.id.image_back)
    ImageView buttonBackHome;
    @Bind(R.id.view_shadow_top_common)
    View viewShadow;
    @Bind(R.id.pager_frames)
    NonSwipeableViewPager mViewPager;

    /**
     * Set either by a cache load or by a successful fetch. While it is null or empty,
     * setFramesAdapter leaves the pager without an adapter.
     */
    private List<PhotoFrames> arrData;
    private String mJsonCached;
    /**
     * This is the category clicked on page 0. It supplies the page 1 title, is returned by
     * getDataFromActivity, and is put into the result intent.
     */
    private PhotoFrames mPhotoCategorySelected;
    /**
     * The frame and position are kept in fields so that, once permission is granted,
     * onRequestPermissionsResult can retry the save with the same values.
     */
    private PhotoFrames mPhotoFrameSelected;
    private int mPhotoFramePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        ButterKnife.bind(this);
        setPageTitle(getString(R.string.text_title_photo_frames));
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(buttonBackHome, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                onBackPressed();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                    setPageTitle(getString(R.string.text_title_photo_frames));
                else if (mPhotoCategorySelected != null)
                    setPageTitle(mPhotoCategorySelected.getName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The open counter is updated before IsReload is asked. A reload with a network connection
        // fetches from the server. A reload without a network, or no reload at all, reads the
        // cache.
        CacheCounter.getInstance().countOpenApp(AppConst.SHARF_CACHE_FRAMES_COUNTER, AppConst.RELOAD_FRAMES_TIME_POINT);
        if (CacheCounter.getInstance().IsReload()) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                getListCategoryFrames();
            } else {
                loadDataFromCache();
            }
        } else {
            loadDataFromCache();
        }
    }

    /**
     * Reads the cached JSON. If the cache is empty it still tries the network, and with no
     * connection it shows a toast and closes the screen. Otherwise it parses the JSON back into
     * Data, the same shape getListCategoryFrames stores, and builds the pager.
     */
    private void loadDataFromCache() {
        mJsonCached = SharePrefUtils.getString(AppConst.SHARF_CACHE_FRAMES, "");
        if (TextUtils.isEmpty(mJsonCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                getListCategoryFrames();
            } else {
                T.show(R.string.message_not_connect_network);
                finish();
            }
        } else {
            L.d(TAG, "LOAD [PHOTO FRAMES] FROM CACHED");
            Data data = new Gson().fromJson(mJsonCached, Data.class);
            arrData = data.getListPhotoFrames();
            setFramesAdapter();
        }

    }

    private void setPageTitle(String title) {
        textTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        if (mViewPager.getCurrentItem() == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else
            mViewPager.setCurrentItem(0);
    }

    private void cacheFramesData(String json) {
        SharePrefUtils.putString(AppConst.SHARF_CACHE_FRAMES, json);
    }

    /**
     * A loading indicator is shown here and hidden in both callbacks. The request sends the
     * current locale in lower case. On success the whole Data object is cached as JSON before the
     * pager is built. On failure the stored cache is used instead, and only when that is empty
     * does the screen show a toast and finish.
     */
    private void getListCategoryFrames() {
        L.d(TAG, "getListCategoryFrames STARTING...");
        UtilLib.getInstance().showLoading(this);
        getWebService().getListPhotoFrames("App/PhotoEditor/PhotoFrames/GirlsHairChanger_BESTFREE_Frames.php", AppUtils.getCurrentLocale().toLowerCase()).
                enqueue(new NetworkCallback<NetResponse<Data>>() {
                    @Override
                    public void onSuccess(NetResponse<Data> response) {
                        UtilLib.getInstance().hideLoading();
                        Data data = response.getData();
                        arrData = data.getListPhotoFrames();
                        cacheFramesData(new Gson().toJson(data));
                        setFramesAdapter();
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        L.d(TAG, "getListCategoryFrames failed > " + error.getMessage());
                        UtilLib.getInstance().hideLoading();
                        mJsonCached = SharePrefUtils.getString(AppConst.SHARF_CACHE_FRAMES, "");
                        if (!TextUtils.isEmpty(mJsonCached)) {
                            L.d(TAG, "LOAD PHOTO FRAMES FROM CACHED");
                            Data data = new Gson().fromJson(mJsonCached, Data.class);
                            arrData = data.getListPhotoFrames();
                            setFramesAdapter();
                        } else {
                            T.show(R.string.message_not_connect_network);
                            finish();
                        }
                    }
                });
    }

    /**
     * An empty or missing list leaves the pager blank without an error. Every call installs a
     * fresh adapter built from the current arrData.
     */
    private void setFramesAdapter() {
        if (arrData == null || arrData.isEmpty())
            return;
        FragmentPagerAdapter adapter = new ListCategoryFrameAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
    }

    private void nextToListFrame() {
        mViewPager.setCurrentItem(1);
    }

    private class ListCategoryFrameAdapter extends FragmentPagerAdapter {

        public ListCategoryFrameAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only page 0 receives arrData. Both pages receive this activity, which they use for
            // onPassDataToActivity and getDataFromActivity.
            return (position == 0) ? FrameCategoryFragment.newInstance(arrData, PhotoFrameActivity.this)
                    : ListFrameFragment.newInstance(PhotoFrameActivity.this);
        }

        @Override
        public int getCount() {
            return MAX_PAGE;
        }
    }

    /**
     * The result carries the category (mPhotoCategorySelected), not the clicked frame object,
     * along with the saved path and the frame type.
     */
    private void finishActivityAndReturn(String path, int typeFrame) {
        Intent intent = new Intent();
        intent.putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH, path);
        intent.putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED, mPhotoCategorySelected);
        intent.putExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_TYPE, typeFrame);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The download URL and the save path are both built from the item's folder and the clicked
     * position. For position 3, both format strings get that folder and 3. A PNG that saves
     * finishes the screen with the result. A save or download failure shows an error and keeps the
     * screen open. Every callback hides the loading indicator.
     */
    private void savePhotoFrameToTemp(final PhotoFrames itemToSave, final int position) {
        String rootPath = AppConst.ROOT_SAVE_FRAMES;
        ExtraUtils.createFolder(rootPath);

        UtilLib.getInstance().showLoadingWithMessage(this, getString(R.string.message_download));
        String urlImage = String.format(Locale.getDefault(), AppConst.ULR_PHOTO_FRAME_IMAGE, itemToSave.getFolder(), position);
        Glide.with(this)
                .load(urlImage)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        UtilLib.getInstance().hideLoading();
                        String targetPath = String.format(Locale.getDefault(), AppConst.SAVE_PHOTO_FRAMES_PATH, itemToSave.getFolder(), position);
                        if (ExtraUtils.saveBitmapToPNG(resource, targetPath))
                            finishActivityAndReturn(targetPath, itemToSave.getTypeFrame());
                        else
                            T.show(R.string.error_save_image);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        UtilLib.getInstance().hideLoading();
                        T.show(R.string.error_save_image);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        UtilLib.getInstance().hideLoading();
                    }
                });
    }

    @Override
    public void onPassDataToActivity(Redirect redirect, Object data, int position) {
        if (data instanceof PhotoFrames) {
            switch (redirect) {
                case FRAME_CATEGORY_CLICK:
                    mPhotoCategorySelected = (PhotoFrames) data;
                    nextToListFrame();
                    break;
                case PHOTO_FRAME_ITEM_CLICK:
                    mPhotoFrameSelected = (PhotoFrames) data;
                    mPhotoFramePosition = position;
                    if (isPermissionAllow(REQUEST_WRITE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        savePhotoFrameToTemp(mPhotoFrameSelected, mPhotoFramePosition);
                    break;
            }
        }
    }

    @Override
    public Object getDataFromActivity() {
        return mPhotoCategorySelected;
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts a request with
     * the given code and returns false, so the caller must continue in onRequestPermissionsResult.
     */
    boolean isPermissionAllow(int requestCode, String permission) {
        if (AppUtils.isPermissionAllow(this, permission)) {
            return true;
        } else {
            AppUtils.requestPermission(this, permission, requestCode);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case REQUEST_WRITE_STORAGE:{
                if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    savePhotoFrameToTemp(mPhotoFrameSelected, mPhotoFramePosition);
                else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    openAppSettings();
                else
                    showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE);
                break;
            }
        }
    }

    /**
     * The dialog's button re-requests the same permission with the same code, which leads back
     * into onRequestPermissionsResult.
     */
    private void showDenyDialog(final String permission, final int requestCode) {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(PhotoFrameActivity.this, permission, requestCode);
            }
        }, null);
    }

    /**
     * Shows a dialog first. The app settings page opens only if the user presses its button.
     */
    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(PhotoFrameActivity.this, getPackageName());
            }
        }, null);
    }
}
