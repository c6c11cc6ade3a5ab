/*
 * Supplies one ViewModelProvider factory per process, created lazily from the Application with
 * double-checked locking on a volatile field. Its create method throws IllegalArgumentException
 * for every requested class, so no ViewModel is built through it. destroyInstance clears the
 * singleton so the next getInstance builds a new one.
 */
package com.zalratec.vmnovel.data.network;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The static field holds only this factory, and through it the Application, which lives as
     * long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;

    private AppViewModelFactory(Application application) {

        mApplication = application;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Once an instance exists, the Application passed on later calls is ignored.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application);
                }
            }
        }

        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Every class lands here, so any ViewModelProvider that uses this factory fails at its
        // first get call.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
