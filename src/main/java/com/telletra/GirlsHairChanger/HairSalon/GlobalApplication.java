/*
 * Runs process-wide setup once, before any activity starts. attachBaseContext installs MultiDex
 * first, and then onCreate initializes helpers with the application context, points the network
 * layer at BuildConfig.SERVER_ENDPOINT, requests the default tracker, sets logging from DEV_MODE
 * and starts AdMob.
 */
package com.telletra.GirlsHairChanger.HairSalon;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bazooka.networklibs.NetworkConfig;

import dg.admob.AdmobAds;
import dg.admob.AdmobAdsConfig;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {
    public static final boolean DEV_MODE = BuildConfig.DEV_MODE;

    @Override
    public void onCreate() {
        super.onCreate();
        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());
        NetworkConfig.init(BuildConfig.SERVER_ENDPOINT, false);
        AppUtils.getDefaultTracker(this);
        // DEV_MODE mirrors BuildConfig.DEV_MODE, which is false in this build.
        L.setDEBUG(DEV_MODE);
        AdmobAdsConfig.initAdmob(this, AppConst.KEY_ADMOB_AD_ID);
        AdmobAds.getInstance().setIsShow(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // onCreate touches any library classes.
        MultiDex.install(this);
    }
}
