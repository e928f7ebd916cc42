/*
 * Supplies the gallery grid with one centre-cropped thumbnail per file in the given list, and uses
 * the list position as the item id.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;

import java.io.File;
import java.util.List;

/**
 * One square thumbnail per photo file for the gallery grid.
 */
public class GalleryAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<File> mFiles;

    public GalleryAdapter(Context context, List<File> files) {
        mContext = context;
        mFiles = files;
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    @Override
    public File getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already has its size and scale type, so only a new ImageView is given
        // them.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The height is the screen width divided by the column count, so a cell in a
            // full-width grid is close to square: 1080 px over 3 columns gives 360.
            int size = mContext.getResources().getDisplayMetrics().widthPixels / AppConst.COLUMNS_GRID_GALLERY;
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        }
        // Glide loads each file in the background into the view, which may be a recycled one.
        Glide.with(mContext).load(getItem(position)).centerCrop().into(imageView);
        return imageView;
    }
}
