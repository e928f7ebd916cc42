/* Plain stand-in for the maker's ads library (ads are not rebuilt): whether ad boxes are shown. */
package dg.admob;

public class AdmobAds {
    private static final AdmobAds INSTANCE = new AdmobAds();
    private boolean mIsShow;

    public static AdmobAds getInstance() {
        return INSTANCE;
    }

    public boolean isShow() { return mIsShow; }

    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
    }
}
