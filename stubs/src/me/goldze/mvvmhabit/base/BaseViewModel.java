// Stand-in for mvvmhabit (not served): view model base that follows its owner's lifecycle and asks the page for a progress dialog.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {
    private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();

    public BaseViewModel(Application application) {
        super(application);
    }

    public SingleLiveEvent<String> getShowDialogEvent() {
        return showDialogEvent;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        showDialogEvent.postValue(title);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_CREATE gets its own hook here, while mvvmhabit's BaseViewModel also has onStart,
        // onResume, onPause, onStop and onDestroy.
        if (event == Lifecycle.Event.ON_CREATE) onCreate();
        onAny(source, event);
    }

    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    public void onCreate() {
    }
}
