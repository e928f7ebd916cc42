/*
 * Two-way link with an activity: push data tagged by Redirect and type, or pull data.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface ICommunicateActivity {
    void onPassDataToActivity(Redirect pRedirect, Object pData, int pTypeData);

    Object getDataFromActivity();
}
