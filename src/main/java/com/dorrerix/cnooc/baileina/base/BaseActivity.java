/*
 * Lifecycle base whose onDestroy reverses what onCreate set up: the EventBus registration and the
 * App entry are both removed there, and each step is guarded so it does nothing when it was
 * skipped. hasSubscriber is static and package-private so BaseFragment can reuse it to decide
 * whether registering is allowed.
 */
package com.dorrerix.cnooc.baileina.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.dorrerix.cnooc.baileina.config.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置布局、绑定视图、按需注册 EventBus、登记到 App，然后调用 initView()。
 */
public abstract class BaseActivity extends FragmentActivity {

    protected EventBus eventBus = EventBus.getDefault();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
        // 在 onCreate 注册：发送事件的子页面 finish 时，接收者通常处于后台（已 onStop）
        if (hasSubscriber(getClass()) && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        if (App.getInstance() != null) {
            App.getInstance().addActivity(this);
        }
        // initView runs last, so subclasses already see bound views and an active EventBus
        // registration.
        initView();
    }

    @Override
    protected void onDestroy() {
        // The guard is needed because activities without subscriber methods were never registered.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        // 不解绑视图：页面销毁后才到达的网络回调仍可安全地写入（已脱离窗口的）视图
        if (App.getInstance() != null) {
            App.getInstance().removeActivity(this);
        }
        super.onDestroy();
    }

    public abstract int getLayoutRes();

    public abstract void initView();

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * EventBus 注册没有 @Subscribe 方法的类会抛异常，所以先沿父类查找。
     */
    static boolean hasSubscriber(Class<?> clazz) {
        // The walk starts at the runtime class and moves up. For InformActivity it checks
        // InformActivity and BaseActivity, then stops at FragmentActivity, whose support-library
        // name starts with "android.".
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            // getDeclaredMethods lists only this class's own methods, so inherited ones are
            // covered by the outer loop.
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
