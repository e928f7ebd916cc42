/*
 * Stand-in for the maker's mylibsutil library (not served): main-thread and background work,
 * pressable views, permission and network checks, a loading dialog, bitmaps, store pages.
 */
package mylibsutil.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;

public class UtilLib {
    private static final UtilLib INSTANCE = new UtilLib();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    private ProgressDialog mLoading;

    public static UtilLib getInstance() {
        return INSTANCE;
    }

    public void handlerDoWork(final IHandler iHandler) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                iHandler.doWork();
            }
        });
    }

    public void doBackGround(final IDoBackGround iDoBackGround) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                iDoBackGround.onDoBackGround(false);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        iDoBackGround.onCompleted();
                    }
                });
            }
        }).start();
    }

    /** True when the permission is held; else asks for it with requestCode and gives false. */
    public boolean isPermissionAllow(Activity activity, int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** The view shrinks while pressed; lifting the finger on it is a click. */
    public void setOnCustomTouchViewScale(View view, final OnCustomClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setScaleX(0.9f);
                        v.setScaleY(0.9f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        if (event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth()
                                && event.getY() <= v.getHeight()) {
                            listener.OnCustomClick(v, event);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        break;
                }
                return true;
            }
        });
    }

    public void setOnCustomTouchViewScaleNotOther(View view, OnCustomClickListener listener) {
        setOnCustomTouchViewScale(view, listener);
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showLoading(Activity activity) {
        showLoadingWithMessage(activity, null);
    }

    public void showLoadingWithMessage(Activity activity, String message) {
        hideLoading();
        mLoading = ProgressDialog.show(activity, null, message, true, false);
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        mLoading = null;
    }

    public Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /** A random whole number from min to max, both included. */
    public int getRandomIndex(int min, int max) {
        return min + mRandom.nextInt(max - min + 1);
    }

    public void nextMyListAppOnGooglePlay(Activity activity, String nameStore) {
        openStore(activity, "search?q=pub:" + nameStore);
    }

    public void showDetailApp(Activity activity, String packageName) {
        openStore(activity, "details?id=" + packageName);
    }

    /** The store app's page, or the store's web page where no store app is installed. */
    private void openStore(Activity activity, String page) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page)));
        }
    }
}
