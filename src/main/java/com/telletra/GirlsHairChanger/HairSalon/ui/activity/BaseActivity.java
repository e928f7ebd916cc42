package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.support.v4.app.FragmentActivity;

import com.bazooka.networklibs.NetworkConfig;
import com.bazooka.networklibs.core.network.WebService;

/**
 * Base of the app's list screens: a FragmentActivity with the server's web service.
 */
public class BaseActivity extends FragmentActivity {

    protected WebService getWebService() {
        return NetworkConfig.getWebService();
    }
}
