package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

/**
 * Capture outcome: a saved file path on success, or failure.
 */
public interface OnCapture {
    void onSuccess(String filePath);
    void onFail();
}
