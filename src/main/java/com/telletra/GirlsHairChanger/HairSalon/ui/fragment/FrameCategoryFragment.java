/*
 * Shows a grid of frame categories and reports a tap to the hosting activity. newInstance keeps
 * the category list and the activity callback in fields rather than in arguments, so both are set
 * through it before onCreateView builds the grid. The adapter binds each cell's name and loads its
 * icon with Glide from a URL built from the category folder. The click listener passes
 * Redirect.FRAME_CATEGORY_CLICK, the category and its position to onPassDataToActivity.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bazooka.networklibs.core.model.PhotoFrames;
import com.bumptech.glide.Glide;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.ICommunicateActivity;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.Redirect;

import java.util.List;

/**
 * Page 0 of the frames screen: the frame categories, each with its name and icon. A tap passes the
 * category to the activity.
 */
public class FrameCategoryFragment extends Fragment {
    private List<PhotoFrames> mCategories;
    private ICommunicateActivity mCommunicateActivity;

    public static FrameCategoryFragment newInstance(List<PhotoFrames> categories, ICommunicateActivity communicateActivity) {
        FrameCategoryFragment fragment = new FrameCategoryFragment();
        fragment.mCategories = categories;
        fragment.mCommunicateActivity = communicateActivity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        // Resource id 0 is passed because getView inflates its own cell layout; the adapter wraps
        // the same list object as mCategories, so a click position indexes the right category.
        grid.setAdapter(new ArrayAdapter<PhotoFrames>(getActivity(), 0, mCategories) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one, otherwise inflates
                // item_frame_category against the parent without attaching it.
                View view = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_frame_category, parent, false);
                PhotoFrames category = getItem(position);
                ((TextView) view.findViewById(R.id.text_category_name)).setText(category.getName());
                // The icon URL is URL_TO_CATEGORY_ICON, then the folder, then FORMAT_FRAME; for
                // folder Flowers it is that prefix, Flowers, then that suffix.
                Glide.with(getContext()).load(AppConst.URL_TO_CATEGORY_ICON + category.getFolder() + AppConst.FORMAT_FRAME)
                        .into((ImageView) view.findViewById(R.id.image_category_icon));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position travels as the third argument alongside the category object
                // itself.
                mCommunicateActivity.onPassDataToActivity(Redirect.FRAME_CATEGORY_CLICK, mCategories.get(position), position);
            }
        });
        return grid;
    }
}
