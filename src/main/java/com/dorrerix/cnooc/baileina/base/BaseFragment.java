/*
 * The EventBus registration lasts from onCreate to onDestroy, while the ButterKnife binding lasts
 * only from onCreateView to onDestroyView. A view rebuilt while the fragment stays alive therefore
 * gets a fresh binding without registering again.
 */
package com.dorrerix.cnooc.baileina.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载 getLayoutRes() 并绑定视图，有 @Subscribe 方法时注册 EventBus。
 */
public abstract class BaseFragment extends Fragment {

    protected EventBus eventBus = EventBus.getDefault();
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseActivity.hasSubscriber(getClass()) && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so that a later onDestroyView without a new binding does not unbind
            // twice.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    public abstract int getLayoutRes();

    protected void showToast(String msg) {
        // getContext() is null once the fragment is detached, and the toast is then skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
