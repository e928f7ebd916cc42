/*
 * Shows a horizontally scrolling strip of photo-frame thumbnails in the editor and sends the
 * chosen frame's full-image URL to an OnListFrame listener. The constructor makes the activity the
 * listener, binds the views and sizes the strip through findID, then attaches a horizontal
 * LinearLayoutManager and an adapter built from a PhotoFrames folder and image count. Each row
 * formats a thumbnail URL from the folder and a 1-based index and resizes the image to the strip
 * height once it loads. A touch on a row formats the matching full-frame URL for the listener.
 * Cancel, apply and the back key call frameCancel, which hides the panel and shows the editor's
 * top toolbar again.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import base.libs.andengine.ConfigScreen;

import com.bazooka.networklibs.core.model.PhotoFrames;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.activity.PhotoEditorActivity;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnListFrame;

import java.util.Locale;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

/**
 * list for frame
 */
public class ListFrame implements OnCustomClickListener {

    private PhotoEditorActivity photoEditorActivity;

    private RelativeLayout layoutListFrame;

    private ProgressBar loadingListFrame;

    private RecyclerView recyclerViewListFrame;

    private OnListFrame onListFrame;

    private ImageView frameCancel;
    private ImageView frameApply;

    /**
     * Strip height as a percentage of the screen height; findID applies it.
     */
    private float PERCENT_HEIGHT_LIST_FRAME = 12f;


    /**
     * Set in findID and read again by the adapter when it scales each loaded thumbnail, so findID
     * must run before any row binds.
     */
    private int heightListFrame;
    private int widthFrameItem;


    /**
     * construction list Frame
     */
    public ListFrame(PhotoEditorActivity photoEditorActivity, View mainView, PhotoFrames photoFrames) {
        this.photoEditorActivity = photoEditorActivity;
        setOnListFrame(photoEditorActivity);
        findID(mainView);

        //load data for frame
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false);
        // The adapter is attached only after findID has sized the RecyclerView, so the rows
        // measure against the final strip height.
        recyclerViewListFrame.setLayoutManager(horizontalLayoutManager);
        ListFrameAdapter listFrameAdapter = new ListFrameAdapter(photoEditorActivity, photoFrames);
        recyclerViewListFrame.setAdapter(listFrameAdapter);

    }

    /**
     * find id for view
     */
    public void findID(View mView) {
        layoutListFrame = (RelativeLayout) mView.findViewById(R.id.layoutListFrame);
        // Registering a listener, even an empty one, makes the panel clickable, so taps on its
        // background are consumed instead of reaching views behind it.
        layoutListFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        recyclerViewListFrame = (RecyclerView) mView.findViewById(R.id.horizontal_recycler_view);
        loadingListFrame = (ProgressBar) mView.findViewById(R.id.loadingListFrame);

        frameCancel = (ImageView) mView.findViewById(R.id.frameCancel);
        frameApply = (ImageView) mView.findViewById(R.id.frameApply);

        //cancel / apply
        UtilLib.getInstance().setOnCustomTouchViewScale(frameCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(frameApply, this);

        // For example, with ConfigScreen.SCREENHEIGHT of 1920, the height is 1920 / 100 * 12 =
        // 230.4, which the cast truncates to 230 pixels.
        heightListFrame = (int) ((ConfigScreen.SCREENHEIGHT / 100f) * PERCENT_HEIGHT_LIST_FRAME);
        recyclerViewListFrame.getLayoutParams().height = heightListFrame;


    }

    /**
     * set visible  layoutList
     */
    public void setVisibleLayout(final int visible) {
        // Skips the posted work when the panel already has the requested visibility, so the
        // fade-in does not restart on repeated calls.
        if (layoutListFrame.getVisibility() != visible) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    layoutListFrame.setVisibility(visible);
                    if (visible == View.VISIBLE) {
                        Animation mAnimation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                        layoutListFrame.startAnimation(mAnimation);
                    }
                }
            });
        }
    }


    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Both buttons call frameCancel.
        switch (v.getId()) {
            case R.id.frameCancel:
                frameCancel();
                break;
            case R.id.frameApply:
                frameCancel();
                break;

        }
    }

    /**
     * click cancel Editor
     */
    private void frameCancel() {
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * method onBackPressed
     */
    public boolean onBackPressed() {
        // Returns true only when the visible panel was hidden, so the caller can skip its own back
        // handling; when the panel is already hidden, nothing changes.
        boolean handled = false;
        if (layoutListFrame.getVisibility() == View.VISIBLE) {
            frameCancel();
            handled = true;
        }
        return handled;
    }

    /**
     * Item  List Frame adapter
     */
    public class ListFrameAdapter extends RecyclerView.Adapter<ListFrameAdapter.MyViewHolder> {

        private PhotoEditorActivity photoEditorActivity;
        private PhotoFrames photoFrames;

        /**
         * Folder name taken from PhotoFrames, used as the first format argument of both the
         * thumbnail and full-image URLs.
         */
        private String mCategory;

        public ListFrameAdapter(PhotoEditorActivity photoEditorActivity, PhotoFrames photoFrames) {
            this.photoEditorActivity = photoEditorActivity;
            this.photoFrames = photoFrames;
            mCategory = photoFrames.getFolder();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_frame, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Adapter positions are 0-based but the URL index is 1-based: position 0 becomes image
            // 1.
            String url = String.format(Locale.getDefault(), AppConst.ULR_PHOTO_FRAME_THUMB, mCategory, (position + 1));

            ExtraUtils.displayImage(photoEditorActivity, holder.imageThumbFrame, url, new IOnResourceReady() {
                @Override
                public void OnResourceReady(Bitmap drawable) {
                    //set Width & Height for item frame
                    int newHeight = heightListFrame;
                    // Keeps the thumbnail's aspect ratio at the strip height: a 300x200 bitmap
                    // with a height of 230 gets width 300 * 230 / 200 = 345. Integer arithmetic
                    // truncates the result.
                    int newWidth = (drawable.getWidth() * newHeight) / drawable.getHeight();

                    holder.imageThumbFrame.getLayoutParams().width = newWidth;
                    holder.imageThumbFrame.getLayoutParams().height = newHeight;

                    Animation anim = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    holder.imageThumbFrame.startAnimation(anim);
                }

                @Override
                public void onLoadFailed() {

                }
            });
            UtilLib.getInstance().setOnCustomTouchViewScale(holder.imageThumbFrame, new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    // Built at touch time from the same folder and 1-based index as the thumbnail,
                    // but with the full-image URL pattern.
                    String urlFrame = String.format(Locale.getDefault(), AppConst.ULR_PHOTO_FRAME_IMAGE, mCategory, (position + 1));
                    // Without a listener, the touch does nothing.
                    if (onListFrame != null)
                        onListFrame.OnItemFrameClick(urlFrame);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes straight from PhotoFrames, so each index from 1 to that total
            // must exist on the server for its thumbnail to load.
            return photoFrames.getTotalImage();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageThumbFrame;

            public MyViewHolder(View view) {
                super(view);
                imageThumbFrame = (ImageView) view.findViewById(R.id.image_thumb_frame);
            }
        }
    }


    /**
     * get - set OnListFrame
     */
    public OnListFrame getOnListFrame() {
        return onListFrame;
    }

    public void setOnListFrame(OnListFrame onListFrame) {
        this.onListFrame = onListFrame;
    }

}
