/*
 * Runs the photo editor's filter panel: a horizontal strip of filter thumbnails, the selected
 * item, and an opacity seek bar. A background task inflates one item per file in the filter asset
 * folder, Glide loads each item's asset image, and the finished column goes into the strip when
 * the task completes. Item clicks report a filter number, starting at 1, to the OnListFilter
 * listener, which the constructor sets to the activity. The original, cancel and apply buttons and
 * the seek bar act on the RectangleFilter passed to setRectangleFilter, so it must be set before
 * they are used. Apply saves the current selection so that a later cancel or back press can
 * restore it.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import base.libs.andengine.ConfigScreen;

import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.activity.PhotoEditorActivity;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnListFilter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

public class ListFilter implements SeekBar.OnSeekBarChangeListener, OnCustomClickListener {
	private PhotoEditorActivity photoEditorActivity;
	private SeekBar seekBarAlphaFilter;
	private RelativeLayout layoutListFilter;
	private LinearLayout listFilter;
	private RelativeLayout filterOriginal;
	/**
	 * Pixel sizes set in findID from the screen height; the item height equals the strip height.
	 */
	private int heightListFilter, heightLayoutItem, widthLayoutItem;
	private ProgressBar loadingListFilter;
	private OnListFilter onListFilter;
	private ImageView filterCancel, filterApply;
	/**
	 * The item whose check mark is showing; null means no filter item is picked.
	 */
	private RelativeLayout itemFilterSelected = null;
	/**
	 * The selection saved at the last apply; filterCancel restores it.
	 */
	private RelativeLayout itemFilterSelectedTmp = null;
	private RectangleFilter rectangleFilter;
	private LinearLayout layoutSeekBar;
	private TextView txtAlphaFilter, txtTitleAlphaFilter;
	private ImageView bgOriginFilter;
	/**
	 * Share of the screen height, in percent, given to the filter strip.
	 */
	private float PERCENT_HEIGHT_LIST_FILTER = 12.0f;
	/**
	 * Only showLayoutSeekBar changes this, setting it to true.
	 */
	boolean isShowLayoutSeekbar = false;

	/**
	 * The activity serves as both host and filter listener; findID then binds the views and starts
	 * loading, so mainView must already contain the filter layout.
	 */
	public ListFilter(PhotoEditorActivity photoEditorActivity, View mainView) {
		this.photoEditorActivity = photoEditorActivity;
		setOnListFilter(photoEditorActivity);
		findID(mainView);
	}

	public void findID(View mView) {
		layoutListFilter = (RelativeLayout) mView.findViewById(R.id.layoutListFilter);
		// Swallow clicks so they don't reach views behind the filter panel
		layoutListFilter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		layoutSeekBar = (LinearLayout) mView.findViewById(R.id.layoutSeekBar);
		txtAlphaFilter = (TextView) mView.findViewById(R.id.txtAlphaFilter);
		txtTitleAlphaFilter = (TextView) mView.findViewById(R.id.txtTitleAlphaFilter);
		listFilter = (LinearLayout) mView.findViewById(R.id.listFilter);
		loadingListFilter = (ProgressBar) mView.findViewById(R.id.loadingListFilter);
		filterCancel = (ImageView) mView.findViewById(R.id.filterCancel);
		filterApply = (ImageView) mView.findViewById(R.id.filterApply);
		// Touches on these views arrive in OnCustomClick.
		UtilLib.getInstance().setOnCustomTouchViewScale(filterCancel, this);
		UtilLib.getInstance().setOnCustomTouchViewScale(filterApply, this);

		filterOriginal = (RelativeLayout) mView.findViewById(R.id.filterOriginal);

		bgOriginFilter = (ImageView) filterOriginal.findViewById(R.id.bgOriginFilter);
		UtilLib.getInstance().setOnCustomTouchViewScale(filterOriginal, this);
		seekBarAlphaFilter = (SeekBar) mView.findViewById(R.id.seekBarAlphaFilter);
		seekBarAlphaFilter.setOnSeekBarChangeListener(this);
		// Example: on a screen 1000 px high the strip is 120 px, and each item is 120 high by 96
		// wide (eight tenths of the height).
		heightListFilter = (int) ((ConfigScreen.SCREENHEIGHT / 100f) * PERCENT_HEIGHT_LIST_FILTER);
		listFilter.getLayoutParams().height = heightListFilter;
		heightLayoutItem = heightListFilter;
		widthLayoutItem = (int) ((heightListFilter / 10f) * 8);

		filterOriginal.getLayoutParams().width = widthLayoutItem;
		filterOriginal.getLayoutParams().height = heightLayoutItem;
		// Loading starts only after the item sizes are known, because displayFilter reads them.
		loadFilter();
	}

	/**
	 * Builds every item into a detached LinearLayout in the doBackGround task, then on completion
	 * hides the spinner and adds that column to the strip with a fade-in.
	 */
	private void loadFilter() {

		UtilLib.getInstance().doBackGround(new IDoBackGround() {
			LinearLayout mLinearLayout;

			@Override
			public void onDoBackGround(boolean isCancelled) {
				// Equals the number of entries in the filter asset folder, or 0 if listing fails.
				int totalFilters = getTotalFilter();
				mLinearLayout = (LinearLayout) View.inflate(photoEditorActivity, R.layout.layout_linearlayout, null);

				for (int i = 0; i < totalFilters; i++) {

					final RelativeLayout mRelativeLayout = (RelativeLayout) View.inflate(photoEditorActivity, R.layout.item_filter_mainactivity, null);
					// Items are numbered from 1 to match the filter<N>.jpg asset names that
					// displayFilter loads.
					setOnClickFilter(mRelativeLayout, i + 1);
					mLinearLayout.addView(mRelativeLayout);
					displayFilter(mRelativeLayout, i + 1);
					
				}
			}

			@Override
			public void onCompleted() {
				loadingListFilter.setVisibility(View.GONE);

		                Animation mAnimation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_out);
		                loadingListFilter.startAnimation(mAnimation);

		                // The whole prepared column is added in one addView call.
		                listFilter.addView(mLinearLayout);

		                mAnimation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
		                listFilter.startAnimation(mAnimation);
				
			}
		});

	}

	/**
	 * Loads the asset filter<index>.jpg at full size, scales it to a square with the item height
	 * as its side, and sizes the frame, the selection overlay and the item to the item width and
	 * height.
	 */
	private void displayFilter(final RelativeLayout mRelativeLayout, final int index) {
		UtilLib.getInstance().handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
		                final ImageView image_frame = (ImageView) mRelativeLayout.findViewById(R.id.image_frame);
		                final ImageView image_selected = (ImageView) mRelativeLayout.findViewById(R.id.image_selected);
		                final ImageView image_icon_check = (ImageView) mRelativeLayout.findViewById(R.id.image_icon_check);
		                Glide.with(photoEditorActivity).load(Uri.parse("file:///android_asset/filter/filter" + index + ".jpg")).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
		                    @Override
		                    public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
		                        Bitmap resizedBitmap = UtilLib.getInstance().getResizedBitmap(bitmap, heightLayoutItem, heightLayoutItem);

		                        image_frame.getLayoutParams().width = widthLayoutItem;
		                        image_frame.getLayoutParams().height = heightLayoutItem;
		                        image_frame.setImageBitmap(resizedBitmap);

		                        image_selected.getLayoutParams().width = widthLayoutItem;
		                        image_selected.getLayoutParams().height = heightLayoutItem;

		                        mRelativeLayout.getLayoutParams().width = widthLayoutItem;
		                        mRelativeLayout.getLayoutParams().height = heightLayoutItem;

		                        // The check icon is a square a quarter of the item width; with a
		                        // width of 96 it is 24.
		                        int pWHIconCheck = (int) ((widthLayoutItem / 100f) * 25);

		                        image_icon_check.getLayoutParams().width = pWHIconCheck;
		                        image_icon_check.getLayoutParams().height = pWHIconCheck;

		                        // The check mark starts hidden until the item is clicked.
		                        image_icon_check.setVisibility(View.GONE);
		                    }

		                    @Override
		                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
		                        super.onLoadFailed(e, errorDrawable);
		                    }
		                });
			}
		});
	}

	/**
	 * Clicking an item other than the selected one moves the check mark to it and reports its
	 * number; clicking the item that is already selected does nothing.
	 */
	private void setOnClickFilter(final RelativeLayout mRelativeLayout, final int index) {
		mRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UtilLib.getInstance().handlerDoWork(new IHandler() {

					@Override
					public void doWork() {
						if (itemFilterSelected == null) {
							itemFilterSelected = mRelativeLayout;
							ImageView image_icon_check = (ImageView) itemFilterSelected.findViewById(R.id.image_icon_check);
							image_icon_check.setVisibility(View.VISIBLE);
							if (onListFilter != null) {
								onListFilter.OnItemFilterClick(index);
							}
						} else if (itemFilterSelected != mRelativeLayout) {
							ImageView image_icon_check = (ImageView) itemFilterSelected.findViewById(R.id.image_icon_check);
							image_icon_check.setVisibility(View.GONE);
							itemFilterSelected = mRelativeLayout;
							image_icon_check = (ImageView) itemFilterSelected.findViewById(R.id.image_icon_check);
							image_icon_check.setVisibility(View.VISIBLE);
							if (onListFilter != null) {
								onListFilter.OnItemFilterClick(index);
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Shows the seek bar and its title only while the bar is hidden and the flag is still false,
	 * so after the first call this does nothing even if the bar has been hidden again.
	 */
	public void showLayoutSeekBar() {
		if (seekBarAlphaFilter.getVisibility() == View.GONE && !isShowLayoutSeekbar) {
			seekBarAlphaFilter.setVisibility(View.VISIBLE);
			txtTitleAlphaFilter.setVisibility(View.VISIBLE);
			isShowLayoutSeekbar = true;
		}
	}

	/**
	 * Returns 0 when the asset listing throws, which leaves the strip empty.
	 */
	private int getTotalFilter() {
		int total = 0;
		try {
			total = photoEditorActivity.getAssets().list(AppConst.ASSET_FOLDER_FILTER_NAME).length;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return total;
	}

	/**
	 * Does nothing when the panel already has the requested visibility. On show, it fades in and
	 * syncs the seek bar to the filter's current opacity, showing the bar only when the filter
	 * holds a photo.
	 */
	public void setVisibleLayout(final int visible) {
		if (layoutListFilter != null && layoutListFilter.getVisibility() != visible) {
			UtilLib.getInstance().handlerDoWork(new IHandler() {

				@Override
				public void doWork() {
					layoutListFilter.setVisibility(visible);
					if (visible == View.VISIBLE) {
						Animation mAnimation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
						layoutListFilter.startAnimation(mAnimation);
						if (rectangleFilter != null) {
							rectangleFilter.setAlphaCurrent(rectangleFilter.getAlphaCurrent());
							// If the value changes, setProgress fires onProgressChanged, which
							// passes the value back to the filter and updates the percent label.
							seekBarAlphaFilter.setProgress(rectangleFilter.getAlphaCurrent());

							if (rectangleFilter.getPhotoCurrent() != null) {
								seekBarAlphaFilter.setVisibility(View.VISIBLE);
								txtTitleAlphaFilter.setVisibility(View.VISIBLE);

							} else {
								seekBarAlphaFilter.setVisibility(View.GONE);
								txtTitleAlphaFilter.setVisibility(View.GONE);

							}

						}
					}
				}
			});
		}
	}

	public void setOnListFilter(OnListFilter onListFilter) {
		this.onListFilter = onListFilter;
	}

	public void setRectangleFilter(RectangleFilter rectangleFilter) {
		this.rectangleFilter = rectangleFilter;
	}

	/**
	 * Needs rectangleFilter to be set; shows the current opacity on the bar and as text such as
	 * "40 %", and reveals the bar if it is hidden.
	 */
	public void updateProgress() {
		if (seekBarAlphaFilter != null) {
			seekBarAlphaFilter.setProgress(rectangleFilter.getAlphaCurrent());
			txtAlphaFilter.setText(rectangleFilter.getAlphaCurrent() + " %");
			if (seekBarAlphaFilter.getVisibility() == View.GONE) {
				seekBarAlphaFilter.setVisibility(View.VISIBLE);
				txtTitleAlphaFilter.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
		if (rectangleFilter != null) {
			rectangleFilter.updateAlpha(progress);
			txtAlphaFilter.setText(progress + " %");
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void OnCustomClick(View v, MotionEvent event) {
		switch (v.getId()) {
		// Original clears the selection and hides the seek bar before calling filterOriginal on
		// the filter.
		case R.id.filterOriginal:
			if (itemFilterSelected != null) {
				ImageView image_icon_check = (ImageView) itemFilterSelected.findViewById(R.id.image_icon_check);
				image_icon_check.setVisibility(View.GONE);
			}
			itemFilterSelected = null;
			seekBarAlphaFilter.setVisibility(View.GONE);
			txtTitleAlphaFilter.setVisibility(View.GONE);
			rectangleFilter.filterOriginal();
			break;
		case R.id.filterCancel:
			filterCancel();
			break;
		case R.id.filterApply:
			// Saving the selection here is what a later cancel restores.
			itemFilterSelectedTmp = itemFilterSelected;
			setVisibleLayout(View.GONE);
			rectangleFilter.filterApply();
			photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Moves the selection and its check mark back to the last applied item, if any, then reverts
	 * the filter and returns to the top toolbar.
	 */
	private void filterCancel() {
		if (itemFilterSelected != null) {
			ImageView image_icon_check = (ImageView) itemFilterSelected.findViewById(R.id.image_icon_check);
			image_icon_check.setVisibility(View.GONE);
		}
		// Go back to the selection that was last applied, none when none was
		itemFilterSelected = itemFilterSelectedTmp;
		if (itemFilterSelected != null) {
			ImageView image_icon_check = (ImageView) itemFilterSelected.findViewById(R.id.image_icon_check);
			image_icon_check.setVisibility(View.VISIBLE);
		}
		rectangleFilter.filterCancel();
		setVisibleLayout(View.GONE);
		photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
	}

	/**
	 * A bitmap wider than the item gets a height that keeps its aspect ratio at the item width;
	 * for example, 400×300 with an item width of 96 gives a height of 96*300/400 = 72. A null or
	 * narrower bitmap is set as it is.
	 */
	public void setBackgroundForBgItemOrigin(final Bitmap bitmap) {

		UtilLib.getInstance().handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
		                if (bitmap != null && bitmap.getWidth() > widthLayoutItem) {
		                    int heightTmp = (widthLayoutItem * bitmap.getHeight()) / bitmap.getWidth();
		                    Bitmap newBitmap = UtilLib.getInstance().getResizedBitmap(bitmap, heightTmp, widthLayoutItem);
		                    bgOriginFilter.setImageBitmap(newBitmap);
		                } else {
		                    bgOriginFilter.setImageBitmap(bitmap);
		                }
			}
		});
	}

	/**
	 * When the panel is showing, cancels and returns true to consume the back press; otherwise
	 * returns false so the caller handles it.
	 */
	public boolean onBackPressed() {
		if (layoutListFilter.getVisibility() == View.VISIBLE) {
			filterCancel();
			return true;
		}
		return false;
	}
}
