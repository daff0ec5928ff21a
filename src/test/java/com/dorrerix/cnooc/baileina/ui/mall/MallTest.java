package com.dorrerix.cnooc.baileina.ui.mall;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.AppTest;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.CartBean;
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.cart.AddCartResponse;
import com.dorrerix.cnooc.baileina.model.cart.CartListResponse;
import com.dorrerix.cnooc.baileina.model.order.OrderResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mall tests: a logged-in seed account, taps, list rows, drags, and state read through RetrofitUtil. */
public abstract class MallTest extends AppTest {

    /** Stores seed account id (1-4) as LoginActivity does. */
    protected static void login(int id) {
        prefs().putValue(new SPHelper.Key_Value("userId", String.valueOf(id)),
                new SPHelper.Key_Value("phone", "1380000000" + id), new SPHelper.Key_Value("identity", "0"));
    }

    /** Stores the default address for orders as AddressAdapter does. */
    protected static void storeSeedAddress() {
        prefs().putValue(new SPHelper.Key_Value("addrId", "1"), new SPHelper.Key_Value("receiver", "小明妈妈"),
                new SPHelper.Key_Value("addrphone", "13800000004"), new SPHelper.Key_Value("address", "北京市东城区和平里街道1号"));
    }

    protected static SPHelper prefs() {
        return new SPHelper("baleina_sp", RuntimeEnvironment.getApplication());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a view and runs what the tap posted (ButterKnife re-enables clicks that way). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out at full size and returns row i. */
    protected static View row(RecyclerView list, int i) {
        return laidOut(list).findViewHolderForAdapterPosition(i).itemView;
    }

    /** A finger drag from one height to another: downwards refreshes, upwards loads more. */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Pulls to refresh a list that a short screen shows a few rows of, then scrolls it before the reply comes:
     * the list must hold no row of the data the refresh let go.
     */
    protected static void refreshAndScroll(View refresh, RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        drag(refresh, 100, 600);
        list.scrollBy(0, 3000);
        assertNull(list.findViewHolderForAdapterPosition(0));
    }

    protected interface Call<T> {
        void send(ProgressSubscriber<T> subscriber);
    }

    /** Sends one request through RetrofitUtil and waits for its answer. */
    protected static <T> T answer(Call<T> call) {
        AtomicReference<T> got = new AtomicReference<>();
        call.send(new ProgressSubscriber<>(new SubscriberOnNextListener<T>() {
            @Override
            public void onNext(T t) {
                got.set(t);
            }
        }, RuntimeEnvironment.getApplication()));
        waitFor(() -> got.get() != null);
        return got.get();
    }

    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    protected static List<CartBean> cart(int account) {
        Map<String, Object> m = map("AccountId", account, "CartIds", "", "Page", "", "Limit", "");
        return answer((ProgressSubscriber<CartListResponse<List<CartBean>>> s) -> RetrofitUtil.getInstance().getCartList(m, s)).ShoppingCart;
    }

    protected static void addCart(int account, int goodsId, String attr, int count) {
        Map<String, Object> m = map("AccountId", account, "GoodsId", goodsId, "Count", count, "AttributesName", attr);
        answer((ProgressSubscriber<AddCartResponse> s) -> RetrofitUtil.getInstance().addCart(m, s));
    }

    /** The account's orders in a state ("0" unpaid, "1" paid), newest first. */
    protected static List<ProductOrderBean> orders(int account, String state) {
        Map<String, Object> m = map("AccountId", account, "State", state, "page", "", "limit", "");
        return answer((ProgressSubscriber<OrderResponse<List<ProductOrderBean>>> s) -> RetrofitUtil.getInstance().getOrderList(m, s)).OrderInfo;
    }
}
