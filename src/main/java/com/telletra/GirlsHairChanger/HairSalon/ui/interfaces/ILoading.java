/*
 * Callbacks signalling that showing or closing a loading display completed.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface ILoading {
    void showLoadingCompleted();
    void closeLoadingCompleted();
}
