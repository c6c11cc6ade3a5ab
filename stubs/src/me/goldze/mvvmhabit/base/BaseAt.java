// Stand-in for the mvvmhabit fork's activity base (not served): binds the layout, creates the view model and runs the init hooks.
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseAt<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V binding;
    public VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = (VM) new ViewModelProvider(this).get(viewModelClass(getClass()));
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        // No view-model UI events are registered here, while the mvvmhabit base activity also
        // observes the view model's dialog, navigation and finish events.
        getLifecycle().addObserver(viewModel);
        initData();
        initViewObservable();
    }

    static Class<? extends BaseViewModel> viewModelClass(Class<?> page) {
        Type type = page.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return (Class<? extends BaseViewModel>) ((ParameterizedType) type).getActualTypeArguments()[1];
        }
        return BaseViewModel.class;
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }
}
