/* Plain stand-in for the maker's native ad view (ads are not rebuilt): puts a plain grey box of the ad's size in the layout, loading nothing. */
package dg.admob;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

public class CustomNativeExpressAdView {
    private final Activity mActivity;
    private final AdSize mAdSize;
    private final ViewGroup mLayoutAds;

    public CustomNativeExpressAdView(Activity activity, String adUnitId, AdSize adSize, ViewGroup layoutAds) {
        mActivity = activity;
        mAdSize = adSize;
        mLayoutAds = layoutAds;
    }

    public static void addNativeExpressAdViewForLayoutAds(Activity activity, String adUnitId, AdSize adSize,
                                                          ViewGroup layoutAds) {
        new CustomNativeExpressAdView(activity, adUnitId, adSize, layoutAds).loadAds();
    }

    public void loadAds() {
        mLayoutAds.removeAllViews();
        if (!AdmobAds.getInstance().isShow()) {
            return;
        }
        View box = new View(mActivity);
        box.setBackgroundColor(Color.LTGRAY);
        mLayoutAds.addView(box, new ViewGroup.LayoutParams(dp(mAdSize.getWidth()), dp(mAdSize.getHeight())));
    }

    private int dp(int size) {
        return size == AdSize.FULL_WIDTH ? ViewGroup.LayoutParams.MATCH_PARENT : (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, size, mActivity.getResources().getDisplayMetrics());
    }
}
