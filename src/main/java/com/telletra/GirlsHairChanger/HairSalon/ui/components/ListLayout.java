/*
 * Builds a horizontal row of grid-layout thumbnails from the app's assets for one grid style and
 * tracks which thumbnail is selected. The constructor makes the activity the OnListLayout listener
 * and calls findID, which binds the views, sizes the strip and its items, and starts loadLayout.
 * loadLayout counts the asset files for the style and inflates one item per file in a background
 * step. Each item gets a click handler and a deferred image load. On completion the spinner is
 * hidden and the row is attached. Clicking an item tints the previous selection white and the new
 * one red, then reports the 1-based index to the listener. Cancel, apply and back hide the panel
 * and restore the top toolbar.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import base.libs.andengine.ConfigScreen;

import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.activity.PhotoEditorActivity;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnListLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

/**
 * edit list layout
 */
public class ListLayout implements OnCustomClickListener {

    private PhotoEditorActivity photoEditorActivity;

    private RelativeLayout layoutListLayout;

    private ProgressBar loadingListLayout;

    private OnListLayout onListLayout;

    private LinearLayout listLayout;

    /**
     * The selected item, shared by the build loop, the click handlers and setVisibleLayout. The
     * build loop sets it to the first item, so item 1 starts out selected.
     */
    private RelativeLayout itemLayoutSelected = null;

    private ImageView layoutCancel;
    private ImageView layoutApply;

    /**
     * Strip height as a percentage of the screen height; items are then sized to 70 percent of
     * that strip.
     */
    private float PERCENT_HEIGHT_LIST_LAYOUT = 12f;


    private int heightListLayout;
    /**
     * Items are square: the width is copied from this height in findID.
     */
    private int heightLayoutItem;
    private int widthLayoutItem;

    /**
     * Chooses the asset subfolder both for counting items and for building each image path, so it
     * has to be set before findID runs.
     */
    private int indexGridStyle = -1;

    /**
     * construction list layout
     */
    public ListLayout(PhotoEditorActivity photoEditorActivity, View mainView, int indexGridStyle) {
        this.photoEditorActivity = photoEditorActivity;
        this.indexGridStyle = indexGridStyle;
        // The listener must be set before findID starts loading, because click handlers read
        // onListLayout when they fire.
        setOnListLayout(photoEditorActivity);
        findID(mainView);

    }

    /**
     * find id for view
     */
    public void findID(View mView) {
        layoutListLayout = (RelativeLayout) mView.findViewById(R.id.layoutListLayout);
        // An empty listener still makes the panel clickable, so taps on its background do not pass
        // through to the views underneath.
        layoutListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        listLayout = (LinearLayout) mView.findViewById(R.id.listLayout);
        loadingListLayout = (ProgressBar) mView.findViewById(R.id.loadingListLayout);

        layoutCancel = (ImageView) mView.findViewById(R.id.layoutCancel);
        layoutApply = (ImageView) mView.findViewById(R.id.layoutApply);

        UtilLib.getInstance().setOnCustomTouchViewScale(layoutCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(layoutApply, this);

        heightListLayout = (int) ((ConfigScreen.SCREENHEIGHT / 100f) * PERCENT_HEIGHT_LIST_LAYOUT);
        listLayout.getLayoutParams().height = heightListLayout;

        //get layout height & width
        heightLayoutItem = (int) ((heightListLayout / 100f) * (70f));
        // With a strip height of 230, each item is 230 / 100 * 70 = 161 pixels on each side.
        widthLayoutItem = heightLayoutItem;

        //load layouts from the asset folder
        loadLayout();
    }

    /**
     * load layout
     */
    private void loadLayout() {

        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            // Built in the background step and kept in this field so onCompleted can attach the
            // finished row.
            LinearLayout mLinearLayout;


            @Override
            public void onDoBackGround(boolean isCancelled) {
                // Zero when the asset folder cannot be listed, which leaves the row empty.
                int totalLayouts = getTotalLayouts();

                mLinearLayout = (LinearLayout) View.inflate(photoEditorActivity, R.layout.layout_linearlayout, null);

                for (int i = 0; i < totalLayouts; i++) {
                    final RelativeLayout mRelativeLayout = (RelativeLayout) View.inflate(photoEditorActivity, R.layout.item_list_layout, null);

                    //set color for  item select
                    if (itemLayoutSelected == null)
                        itemLayoutSelected = mRelativeLayout;

                    //set click for item layout
                    setOnClickLayout(mRelativeLayout, i + 1);
                    // Each item is given its click handler and added to the row before its image
                    // load is queued. The image index matches the click index, both 1-based.
                    mLinearLayout.addView(mRelativeLayout);

                    //display layout
                    displayLayouts(mRelativeLayout, i + 1);
                }
            }

            @Override
            public void onCompleted() {


                // The spinner is hidden before the fade-out starts; the animation plays on the
                // view as it disappears.
                loadingListLayout.setVisibility(View.GONE);
                Animation mAnimation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_out);
                loadingListLayout.startAnimation(mAnimation);

                // The whole row is attached in one step, only after every item has been inflated.
                listLayout.addView(mLinearLayout);

                mAnimation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                listLayout.startAnimation(mAnimation);

            }
        });


    }

    /**
     * display layouts for layout
     */
    private void displayLayouts(final RelativeLayout mRelativeLayout, final int index) {
        //display image for item in main

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {

                final ImageView imageLayout = (ImageView) mRelativeLayout.findViewById(R.id.imageLayout);

                String path = "file:///android_asset/layout/" + indexGridStyle + "/" + index + ".png";
                Log.e("TAG", "displayLayouts path = " + path);

                // The image loads at full size and is then scaled to the square item size before
                // display. The ImageView's layout size is set to match.
                Glide.with(photoEditorActivity).load(Uri.parse(path)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, GlideAnimation anim) {
                        //set Height & width for  bitmap
                        Bitmap resizedBitmap = UtilLib.getInstance().getResizedBitmap(bitmap, heightLayoutItem, heightLayoutItem);


                        //set Width & Height for item Layout
                        imageLayout.getLayoutParams().width = widthLayoutItem;
                        imageLayout.getLayoutParams().height = heightLayoutItem;
                        imageLayout.setImageBitmap(resizedBitmap);

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure the item keeps whatever image its layout provides.
                        super.onLoadFailed(e, errorDrawable);
                    }
                });


            }
        });


    }

    /**
     * set onclick for item layout
     */
    private void setOnClickLayout(final RelativeLayout mRelativeLayout, final int index) {

        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        // Clicking the item that is already selected does nothing, and the
                        // listener is not called.
                        if (itemLayoutSelected == mRelativeLayout) {
                            return;
                        }

                        // With no selection yet, this click only tints its own item red before
                        // notifying the listener.
                        if (itemLayoutSelected == null) {
                            itemLayoutSelected = mRelativeLayout;
                            ImageView imageLayout = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);

                            setColorForItemSelect(imageLayout, Color.RED);

                            if (onListLayout != null)
                                onListLayout.OnItemLayoutClick(index);
                        } else {
                            // The old selection is tinted white before the field moves, so exactly
                            // one item shows red afterwards.
                            ImageView imageLayout = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageLayout, Color.WHITE);


                            itemLayoutSelected = mRelativeLayout;
                            ImageView newImageLayout = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(newImageLayout, Color.RED);


                            // Both branches report the 1-based index used for this item's asset
                            // path.
                            if (onListLayout != null)
                                onListLayout.OnItemLayoutClick(index);
                        }
                    }
                });


            }
        });

    }

    /**
     * set color for item layout selected
     */
    private void setColorForItemSelect(ImageView imageLayout, int color) {
        if (imageLayout != null) {
            Drawable myIcon = imageLayout.getDrawable();
            if (myIcon != null) {
                // SRC_ATOP paints the color only over the drawable's non-transparent pixels,
                // tinting the thumbnail without filling its transparent areas.
                myIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                imageLayout.setImageDrawable(myIcon);
            }
        }
    }

    /**
     * get total  item layout
     */
    private int getTotalLayouts() {
        int length = 0;

        try {
            // Counts the entries in the style's asset folder; the loop treats this count as the
            // number of images named 1.png to N.png.
            length = photoEditorActivity.getAssets().list(AppConst.ASSET_FOLDER_LAYOUT_NAME + indexGridStyle).length;
        } catch (IOException e) {
            e.printStackTrace();
        }


        return length;
    }


    /**
     * set visible  layoutList
     */
    public void setVisibleLayout(final int visible) {
        if (layoutListLayout.getVisibility() != visible) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    //click selected
                    if (itemLayoutSelected != null) {
                        // Tints the current selection red each time the visibility changes, which
                        // also marks the preselected first item, whose build never tinted it.
                        ImageView imageLayout = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                        setColorForItemSelect(imageLayout, Color.RED);
                    }


                    layoutListLayout.setVisibility(visible);
                    if (visible == View.VISIBLE) {
                        Animation mAnimation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                        layoutListLayout.startAnimation(mAnimation);
                    }
                }
            });
        }
    }


    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Both buttons call layoutCancel.
        switch (v.getId()) {
            case R.id.layoutCancel:
                layoutCancel();
                break;
            case R.id.layoutApply:
                layoutCancel();
                break;

        }
    }

    /**
     * click cancel Editor
     */
    private void layoutCancel() {
        // Hides this panel and shows the top toolbar again; the selection and its tint stay in
        // place for the next time the panel opens.
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * method onBackPressed
     */
    public boolean onBackPressed() {
        // Returns true only when the panel was visible and has now been hidden; otherwise nothing
        // happens and the caller handles back.
        boolean handled = false;
        if (layoutListLayout.getVisibility() == View.VISIBLE) {
            layoutCancel();
            handled = true;
        }
        return handled;
    }


    /**
     * get - set OnListLayout
     */
    public OnListLayout getOnListLayout() {
        return onListLayout;
    }

    public void setOnListLayout(OnListLayout onListLayout) {
        this.onListLayout = onListLayout;
    }

}
