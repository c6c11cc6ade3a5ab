/*
 * Opens three private SharedPreferences files and wraps each in a Store. Each Store offers typed
 * getters with defaults and writes through apply. init must run before any of the static fields is
 * used, since they stay null until then.
 */
package com.zalratec.vmnovel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The three preference stores of PrefsManager: settings (display and search), account, mainCache server responses. */
public class PrefsProvider {
    public static Store settings;
    public static Store account;
    public static Store mainCache;

    /**
     * Uses the application context where available. Calling init again replaces all three stores.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        settings = new Store(app.getSharedPreferences("prefs_p1", Context.MODE_PRIVATE));
        account = new Store(app.getSharedPreferences("prefs_p2", Context.MODE_PRIVATE));
        mainCache = new Store(app.getSharedPreferences("prefs_main_cache", Context.MODE_PRIVATE));
    }

    public static class Store {
        private final SharedPreferences sp;

        Store(SharedPreferences sp) {
            this.sp = sp;
        }

        public void putString(String key, String value) {
            // apply saves in the background. Reads through the same object see the value at once.
            sp.edit().putString(key, value).apply();
        }

        public String getString(String key) {
            // An absent key reads as "", so a stored "" cannot be told apart from no value.
            return sp.getString(key, "");
        }

        public String getString(String key, String def) {
            return sp.getString(key, def);
        }

        public void putBoolean(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public boolean getBoolean(String key, boolean def) {
            return sp.getBoolean(key, def);
        }

        public void putInt(String key, int value) {
            sp.edit().putInt(key, value).apply();
        }

        /**
         * An absent key reads as 0.
         */
        public int getInt(String key) {
            return sp.getInt(key, 0);
        }

        public int getInt(String key, int def) {
            return sp.getInt(key, def);
        }

        public void putFloat(String key, float value) {
            sp.edit().putFloat(key, value).apply();
        }

        public float getFloat(String key, float def) {
            return sp.getFloat(key, def);
        }

        public void putLong(String key, long value) {
            sp.edit().putLong(key, value).apply();
        }

        /** null when the key was never stored. */
        public Long getLong(String key) {
            // contains lets a stored 0 be told apart from a key that was never written.
            return sp.contains(key) ? sp.getLong(key, 0L) : null;
        }

        public void remove(String key) {
            sp.edit().remove(key).apply();
        }

        public void removeAll() {
            // Clears only this store's file; the other two stores keep their data.
            sp.edit().clear().apply();
        }
    }
}
