/*
 * Shows the frame thumbnails of whichever category the activity currently holds and reports a tap.
 * showFrames reads the category through getDataFromActivity, once when the grid is built and again
 * each time the page becomes visible, and rebuilds mFrameNumbers only when the category object
 * differs from the one shown. The adapter wraps that same list, so clearing and refilling it and
 * then calling notifyDataSetChanged redraws the grid. Each cell loads a thumbnail URL made from
 * the category folder and the frame number.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bazooka.networklibs.core.model.PhotoFrames;
import com.bumptech.glide.Glide;
import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.ICommunicateActivity;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.Redirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Page 1 of the frames screen: the thumbnails of the category the activity holds, frames 1 to
 * getTotalImage(). It shows them afresh when it comes up for another category; a tap passes the
 * category and the frame number to the activity.
 */
public class ListFrameFragment extends Fragment {
    private ICommunicateActivity mCommunicateActivity;
    private PhotoFrames mCategoryShown;
    /**
     * The adapter holds this instance, so it is refilled in place and never replaced.
     */
    private final List<Integer> mFrameNumbers = new ArrayList<Integer>();
    /**
     * Null until onCreateView; setUserVisibleHint checks it because the hint can arrive before the
     * view exists.
     */
    private ArrayAdapter<Integer> mAdapter;

    public static ListFrameFragment newInstance(ICommunicateActivity communicateActivity) {
        ListFrameFragment fragment = new ListFrameFragment();
        fragment.mCommunicateActivity = communicateActivity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        grid.setNumColumns(AppConst.COLUMNS_GRID_FRAME);
        mAdapter = new ArrayAdapter<Integer>(getActivity(), 0, mFrameNumbers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_list_frame, parent, false));
                // A cell one column wide in the proportions of the editor's frame area; the thumbnail fits inside.
                int width = ((GridView) parent).getColumnWidth();
                // Height scales the column width by HEIGHT_FRAME/WIDTH_FRAME in integer
                // arithmetic, multiplying first: if they were 4 and 3, a 100 px column gives 400/3
                // = 133 px rather than 100*1 = 100.
                view.setLayoutParams(new AbsListView.LayoutParams(width, width * AppConst.HEIGHT_FRAME / AppConst.WIDTH_FRAME));
                // The format string takes the folder and then the frame number, e.g. folder
                // Flowers and frame 3.
                String url = String.format(Locale.getDefault(), AppConst.ULR_PHOTO_FRAME_THUMB,
                        mCategoryShown.getFolder(), getItem(position));
                Glide.with(getContext()).load(url).into(view);
                return view;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the 1-based frame number, not the grid position: position 0 sends 1.
                mCommunicateActivity.onPassDataToActivity(Redirect.PHOTO_FRAME_ITEM_CLICK, mCategoryShown,
                        mFrameNumbers.get(position));
            }
        });
        // Fills the grid for the category already held when the view is first built.
        showFrames();
        return grid;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A category change made while the page is hidden shows on the next visible hint; a hint
        // that arrives before onCreateView is skipped, because onCreateView calls showFrames
        // itself.
        if (isVisibleToUser && mAdapter != null) {
            showFrames();
        }
    }

    private void showFrames() {
        PhotoFrames category = (PhotoFrames) mCommunicateActivity.getDataFromActivity();
        // Identity comparison: the same object is not reloaded, but an equal category in a new
        // object is. A null category leaves the grid as it was.
        if (category == null || category == mCategoryShown) {
            return;
        }
        mCategoryShown = category;
        mFrameNumbers.clear();
        // Numbers run from 1 to getTotalImage(): a total of 4 gives 1, 2, 3, 4, and zero or less
        // gives an empty grid.
        for (int number = 1; number <= category.getTotalImage(); number++) {
            mFrameNumbers.add(number);
        }
        mAdapter.notifyDataSetChanged();
    }
}
