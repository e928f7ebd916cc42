/*
 * Builds the Android-view version of the main menu on top of the activity's already-inflated
 * layout. Each tappable image shares one listener that dispatches on view id. It opens editors,
 * the photo-frame screen, the store or the slide menu. The constructor then resizes views in
 * proportion to the screen width against AppConst.SCREEN_ORIGIN_WIDTH, so the layout scales from
 * one design width. The ad strip's height is derived from those sizes, so the ad load runs only
 * after every view has been sized.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletra.GirlsHairChanger.HairSalon.AppConst;
import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.RequestCode;
import com.google.android.gms.ads.AdSize;

import dg.admob.CustomNativeExpressAdView;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class MenuNative {
	private MenuActivity menuActivity;

	private ImageView btnMenu, btnRate, btnMore;
	private ImageView imageTop;

	/**
	 * Every call builds a new instance that looks the views up again and re-attaches the
	 * listeners, so it must run after the activity's content view is set, or findViewById returns
	 * null.
	 */
	public static MenuNative handlerMenuNative(MenuActivity menuActivity) {
		return new MenuNative(menuActivity);
	}

	private LinearLayout layoutAds;
	private FrameLayout layoutPhoto;
	private LinearLayout rootButton;
	private ImageView btnPhotoMakeup;
	private ImageView btnPhotoCollage;
	private ImageView btnGallery;
	private ImageView btnPhotoFrames;

	private LinearLayout rootTop;

	private MenuNative(final MenuActivity menuActivity) {
		this.menuActivity = menuActivity;

		OnCustomClickListener onClick = new OnCustomClickListener() {

			@Override
			public void OnCustomClick(View v, MotionEvent event) {
				// Ids not listed fall through to default and do nothing, so a view gets an action
				// only when it is both registered below and matched here.
				switch (v.getId()) {
				case R.id.image_button_menu:
					menuActivity.toggleSlideMenu();
					break;
				case R.id.image_button_rate:
					rateUs();
					break;
				case R.id.image_button_more:
					getMore();
					break;

				case R.id.btn_photo_makeup:
					menuActivity.nextPicImageForPhotoEditor(false);
					break;
				case R.id.btn_photo_frames:
					Intent intent = new Intent(menuActivity,
							PhotoFrameActivity.class);
					// The photo-frame button in MenuScene uses the same request code, so both
					// menus share one result path.
					menuActivity.startActivityForResult(intent, RequestCode.PHOTO_FRAMES_SCREEN);
					break;

				case R.id.btn_photo_collage:
					menuActivity.nextPicListImageForPhotoCollage();
					break;
				case R.id.btn_gallery:
					UtilLib.getInstance().handlerDoWork(new IHandler() {

						@Override
						public void doWork() {
							// This request code goes with the storage permission; the gallery opens
							// only if the check passes at the moment of the tap.
							if (UtilLib.getInstance().isPermissionAllow(menuActivity, RequestCode.CODE_NEXT_MY_PHOTO,
									Manifest.permission.READ_EXTERNAL_STORAGE))
								menuActivity.openMyPhoto();
						}
					});
					break;
				default:
					break;
				}
			}
		};

		layoutAds = (LinearLayout) menuActivity
				.findViewById(R.id.layout_menu_ads);
		imageTop = (ImageView) this.menuActivity.findViewById(R.id.image_top);

		layoutPhoto = (FrameLayout) this.menuActivity
				.findViewById(R.id.layoutPhoto);
		rootButton = (LinearLayout) menuActivity.findViewById(R.id.root_button);
		btnPhotoMakeup = (ImageView) this.menuActivity
				.findViewById(R.id.btn_photo_makeup);

		btnPhotoCollage = (ImageView) this.menuActivity
				.findViewById(R.id.btn_photo_collage);

		btnGallery = (ImageView) this.menuActivity
				.findViewById(R.id.btn_gallery);

		btnPhotoFrames = (ImageView) this.menuActivity
				.findViewById(R.id.btn_photo_frames);

		rootTop = (LinearLayout) this.menuActivity
				.findViewById(R.id.linear_root_top);

		btnMenu = (ImageView) this.menuActivity
				.findViewById(R.id.image_button_menu);
		btnRate = (ImageView) this.menuActivity
				.findViewById(R.id.image_button_rate);
		btnMore = (ImageView) this.menuActivity
				.findViewById(R.id.image_button_more);

		UtilLib.getInstance().setOnCustomTouchViewScale(btnPhotoMakeup,
				onClick);
		UtilLib.getInstance().setOnCustomTouchViewScale(btnPhotoCollage,
				onClick);
		UtilLib.getInstance().setOnCustomTouchViewScale(btnPhotoFrames,
				onClick);
		UtilLib.getInstance().setOnCustomTouchViewScale(btnGallery, onClick);

		UtilLib.getInstance().setOnCustomTouchViewScale(btnMenu, onClick);
		UtilLib.getInstance().setOnCustomTouchViewScale(btnRate, onClick);
		UtilLib.getInstance().setOnCustomTouchViewScale(btnMore, onClick);

		DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(this.menuActivity);

		int pW = displayMetrics.widthPixels;
		// The top image keeps an 832-per-design-width ratio; for example, a 1080 px screen with an
		// origin width of 720 gives 1080*832/720 = 1248 px of height. Multiplying before dividing
		// keeps integer precision.
		int pH = pW * 832 / AppConst.SCREEN_ORIGIN_WIDTH;
		imageTop.getLayoutParams().width = pW;
		imageTop.getLayoutParams().height = pH;

		// The four main buttons share one size: width is 313 design units scaled to the screen,
		// and height keeps 183:313. For example, pW = 360 gives 360*183/313 = 210 after
		// truncation.
		pW = displayMetrics.widthPixels * 313 / AppConst.SCREEN_ORIGIN_WIDTH;
		pH = pW * 183 / 313;

		setSize(btnPhotoMakeup, pW, pH);
		setSize(btnPhotoCollage, pW, pH);
		setSize(btnPhotoFrames, pW, pH);
		setSize(btnGallery, pW, pH);

		pW = displayMetrics.widthPixels;
		pH = pW * 75 / AppConst.SCREEN_ORIGIN_WIDTH;
		setSize(rootTop, pW, pH);

		// The three header icons are squares of 45 design units, so they shrink and grow with
		// screen width like everything else.
		pW = displayMetrics.widthPixels * 45 / AppConst.SCREEN_ORIGIN_WIDTH;

		setSquare(btnMenu, pW);
		setSquare(btnRate, pW);
		setSquare(btnMore, pW);

		// The photo container is sized by reading back the top image's params, so it always
		// matches the image set just above.
		int topW = imageTop.getLayoutParams().width;
		int topH = imageTop.getLayoutParams().height;

		layoutPhoto.getLayoutParams().width = topW;
		layoutPhoto.getLayoutParams().height = topH;

		// The ad strip fills the part of the top image below the top bar. For example, 1248 minus
		// 1080*75/720 = 112 leaves 1136 px.
		layoutAds.getLayoutParams().height = topH
				- rootTop.getLayoutParams().height;

		UtilLib.getInstance().handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				// AdSize takes dp, so the pixel height is converted first, while FULL_WIDTH lets
				// the ad stretch to the container's width.
				int heightAds = (int) ExtraUtils.convertPixelsToDp(
						layoutAds.getLayoutParams().height, menuActivity);
				
				L.e("heightLayoutAdsDP = "+heightAds);

				CustomNativeExpressAdView customNativeExpressAdView = new CustomNativeExpressAdView(
						menuActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
						new AdSize(AdSize.FULL_WIDTH, heightAds), layoutAds);
				customNativeExpressAdView.loadAds();
				
				showMenuNativeAds(true);
			}
		});

	}

	public void showMenuNativeAds(boolean isShow) {
		// INVISIBLE rather than GONE keeps the strip's space in the layout, so the views around it
		// do not shift when ads are hidden.
		layoutAds.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);

	}

	private void setSquare(View v, int size) {
		setSize(v, size, size);
	}

	/**
	 * Writes into the view's existing LayoutParams, so the view must already have been given
	 * params by its parent layout.
	 */
	private void setSize(View v, int w, int h) {
		v.getLayoutParams().width = w;
		v.getLayoutParams().height = h;
	}

	private void setMargin(ImageView img, int paddingBottom) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
				img.getLayoutParams();

		params.setMargins(params.leftMargin, params.topMargin,
				params.rightMargin, paddingBottom);
	}

	private void rateUs() {
		// Opens the store entry for this app's own package.
		ExtraUtils.openMarket(menuActivity, menuActivity.getPackageName());
	}

	private void getMore() {
		UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity,
				AppConst.NAME_STORE);
	}
}
