/*
 * Shows the images saved in the app's photo folder as a grid and opens the detail screen for the
 * one tapped. Listing needs read-storage permission; without it, a request is made and the result
 * callback either loads the photos or shows a denial dialog. The folder is listed on a background
 * thread and the adapter is set on the UI thread. With no photos the screen closes. A public
 * static flag lets any code ask for a reload the next time this screen resumes.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.AppUtils;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.adapter.GalleryAdapter;
import com.google.android.gms.ads.AdSize;

import dg.admob.CustomNativeExpressAdView;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mylibsutil.util.L;
import mylibsutil.util.T;

public class PhotoGalleryActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String TAG = "PhotoGalleryActivity";
    /**
     * This request code links the read-storage request to its branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_SHOW_PHOTO = 1111;

    @Bind(R.id.layoutAdmob)
    LinearLayout mLayoutAds;
    @Bind(R.id.text_action_bar_title)
    TextView textTitle;
    @Bind(R.id.image_back)
    ImageView buttonBackHome;
    @Bind(R.id.view_shadow_top_common)
    View viewShadow;
    @Bind(R.id.grid_gallery_photo)
    GridView gridPhoto;

    /**
     * The adapter shows this list, and gotoPhotoDetail passes the same list to the detail screen.
     */
    private List<File> mPhotoFiles;

    /**
     * When true at onResume, the photos are listed again and the flag is reset to false.
     */
    public static boolean FILE_CHANGED = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);
        textTitle.setText(R.string.text_title_gallery);
        gridPhoto.setOnItemClickListener(this);
        gridPhoto.setNumColumns(AppConst.COLUMNS_GRID_GALLERY);

        // The photos are listed only once read permission is granted. Otherwise the request runs
        // first and loading continues in onRequestPermissionsResult.
        if (AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE))
            reloadPhoto();
        else
            requestPermission();
        CustomNativeExpressAdView.addNativeExpressAdViewForLayoutAds(this, "YOUR_AD_UNIT_ID",
                new AdSize(AdSize.FULL_WIDTH, 100), mLayoutAds);
    }

    private void requestPermission() {
        AppUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_SHOW_PHOTO);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case REQUEST_CODE_SHOW_PHOTO:{
                // Checks the permission directly instead of grantResults. When it is denied with
                // no rationale, as after "don't ask again", a reminder dialog is shown. Otherwise
                // a deny dialog offers to ask again.
                if (AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    reloadPhoto();
                else {  //not allow
                    //show dialog
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        L.e(TAG, "Click button REMEMBER DENIED");
                        AppUtils.showRememberDialog(this);
                    } else {
                        showDenyDialog();
                        L.e(TAG, "DENIED");
                    }
                }
            }
            break;
        }

    }

    private void showDenyDialog() {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission();
            }
        });
    }

    /**
     * This catches only errors raised while starting the listing. Failures inside the background
     * thread are not caught here.
     */
    private void reloadPhoto() {
        try {
            showListPhoto();
        } catch (Exception e) {
            e.printStackTrace();
            T.show("" + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.d(TAG, "FILE CHANGED: " + FILE_CHANGED);
        // The flag is reset only after reloadPhoto has started the new listing.
        if (FILE_CHANGED) {
            reloadPhoto();
            FILE_CHANGED = false;
        }
    }

    @OnClick(R.id.image_back)
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Reads the folder off the UI thread, because getListImageFromSDCard touches storage. A null
     * or empty result shows a message and closes the screen; this also happens on a reload from
     * onResume.
     */
    private void showListPhoto() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File[] files = getListImageFromSDCard();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (files != null && files.length > 0) {
                            // Copies the array into an ArrayList, which is Serializable, so the
                            // cast in gotoPhotoDetail holds.
                            mPhotoFiles = new ArrayList<File>(Arrays.asList(files));
                            GalleryAdapter adapter = new GalleryAdapter(PhotoGalleryActivity.this, mPhotoFiles);
                            gridPhoto.setAdapter(adapter);
                            L.d(TAG, "showListPhoto: DONE " + mPhotoFiles.size());
                        } else {
                            T.show(R.string.message_no_photo);
                            finish();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Returns null when the folder does not exist or cannot be listed. Extension matching uses
     * endsWith, so it is case-sensitive.
     */
    private File[] getListImageFromSDCard() {
        File folder = new File(AppConst.PATH_FILE_SAVE_PHOTO);
        File[] resultFiles = null;
        if (folder.exists()) {
            resultFiles = folder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    // A name is accepted as soon as it ends with any of the allowed extensions.
                    boolean result = false;
                    for (String extension :
                            AppConst.IMAGE_ACCEPT_EXTENSIONS) {
                        if (filename.endsWith(extension)) {
                            result = true;
                            break;
                        }
                    }
                    return result;
                }
            });

            // Arrays.asList is backed by the array, so this reverses resultFiles in place. For
            // example, [a, b, c] becomes [c, b, a]. A listing that fails stays null.
            if (resultFiles != null) {
                Collections.reverse(Arrays.asList(resultFiles));
            }
        }
        return resultFiles;
    }

    private void gotoPhotoDetail(String imagePathSelected) {
        Bundle bundle = new Bundle();
        bundle.putString(AppConst.BUNDLE_KEY_IMAGE_SELECTED, imagePathSelected);
        // The whole list goes along with the chosen path, so the detail screen gets every file and
        // not only the tapped one.
        bundle.putSerializable(AppConst.BUNDLE_KEY_LIST_PHOTO, (Serializable) mPhotoFiles);
        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's item is the File itself, so its absolute path becomes the selected image.
        File file = (File) adapterView.getAdapter().getItem(position);
        gotoPhotoDetail(file.getAbsolutePath());
    }
}
