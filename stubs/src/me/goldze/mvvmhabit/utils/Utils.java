// Stand-in for mvvmhabit (not served): holds the application context that SPUtils needs; init it in Application.onCreate.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) throw new NullPointerException("should be initialized in application");
        return context;
    }
}
