/* Plain stand-in for the maker's ads library (ads are not rebuilt): nothing to set up, nothing is loaded from anywhere. */
package dg.admob;

import android.content.Context;

public class AdmobAdsConfig {
    public static void initAdmob(Context context, String appId) {
    }
}
