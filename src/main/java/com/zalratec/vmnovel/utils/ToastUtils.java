/*
 * Builds and shows Android toasts using a context fetched once from XsApp when the class loads.
 * The plain variants create a fresh Toast on each call, so rapid calls queue up. The "single"
 * variants reuse one shared Toast and only change its text. The custom variants reuse another
 * shared Toast and swap in a newly inflated layout each time, and the resource-id overloads
 * resolve the string and then call the String versions.
 */
package com.zalratec.vmnovel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：显示Toast
 */
public class ToastUtils {
    private static Context context = XsApp.getContext();
    private static ToastUtils sInstance;

    /**
     * Records the most recently constructed instance for getInstance, which returns null until one
     * has been built.
     */
    ToastUtils() {
        sInstance = this;
    }

    private static Toast toastCustom;

    public static Toast getCustomToast(Activity activity, String msg) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View mView = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView mTextTitle = mView.findViewById(R.id.custom_toast_title);
        mTextTitle.setText(msg);

        // Duration and centred gravity are set only when the shared toast is first created; later
        // calls keep them and just replace the view with a fresh inflation made through the given
        // activity.
        if (toastCustom == null) {
            toastCustom = new Toast(context);
            toastCustom.setDuration(Toast.LENGTH_LONG);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.setView(mView);
        } else {
            toastCustom.setView(mView);
        }
        return toastCustom;
    }

    public static ToastUtils getInstance() {
        return sInstance;
    }

    public static Toast getSingleToast(String text,
                                       int length) {
        //创建一个Toast
        if (mToast == null) {
            mToast = Toast.makeText(context,
                    text, length);
        } else {
            // Reusing the toast keeps the length chosen at its first creation: after
            // showSingleToast, a later showSingleLongToast still shows for the short duration.
            mToast.setText(text);
        }

        return mToast;
    }

    public static Toast getSingleToast(int stringId,
                                       int length) {
        String string = context.getResources().getText(stringId).toString();
        return getSingleToast(string, length);
    }

    public static Toast getToast(String text,
                                 int length) {
        return Toast.makeText(context, text, length);
    }

    public static Toast getToast(int stringId, int length) {
        String string = context.getResources().getText(stringId).toString();
        return getToast(string, length);
    }

    public static void showCustomToast(Activity activity, String msg) {
        getCustomToast(activity, msg).show();
    }

    private static Toast mToast;

    public static void showDiyToast(String text) {
        showMyToast(getToast(text, Toast.LENGTH_SHORT), 100);
    }

    public static void showShort(String text) {
        showToast(text);
    }

    public static void showLongToast(String text) {
        getToast(text, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(int stringId) {
        getToast(stringId, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the toast, then a background Timer cancels it after s milliseconds (100 in
     * showDiyToast, so the toast is cut short); cancelling the timer inside its own task ends its
     * thread after the one run.
     */
    public static void showMyToast(final Toast toast, int s) {
        toast.show();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, s);
    }

    public static void showSingleLongToast(String text) {
        getSingleToast(text, Toast.LENGTH_LONG).show();
    }

    public static void showSingleLongToast(int stringId) {
        getSingleToast(stringId, Toast.LENGTH_LONG).show();
    }

    public static void showSingleToast(String text) {
        getSingleToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showSingleToast(int stringId) {
        getSingleToast(stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        getToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int stringId) {
        getToast(stringId, Toast.LENGTH_SHORT).show();
    }

    public void test() {}
}
