package com.telletra.GirlsHairChanger.HairSalon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

/**
 * App-wide helpers: the analytics tracker, the storage permission checks and their dialogs, the
 * locale sent to the server.
 */
public class AppUtils {
    private static Tracker sTracker;

    /**
     * The app's one tracker, made on the first call.
     */
    public static synchronized Tracker getDefaultTracker(Application application) {
        if (sTracker == null) {
            sTracker = GoogleAnalytics.getInstance(application).newTracker(BuildConfig.APPLICATION_ID);
        }
        return sTracker;
    }

    public static boolean isPermissionAllow(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Explains why the permission is needed; Retry runs onRetry.
     */
    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener onRetry) {
        showDenyDialog(activity, onRetry, null);
    }

    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener onRetry,
                                      DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.message_permission_deny)
                .setPositiveButton(R.string.text_retry, onRetry)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }

    /**
     * Tells the user to allow the permission in the app's settings; OK runs onOk where one is given.
     */
    public static void showRememberDialog(Activity activity) {
        showRememberDialog(activity, null, null);
    }

    public static void showRememberDialog(Activity activity, DialogInterface.OnClickListener onOk,
                                          DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.message_permission_remember)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }

    public static String getCurrentLocale() {
        return Locale.getDefault().toString();
    }
}
