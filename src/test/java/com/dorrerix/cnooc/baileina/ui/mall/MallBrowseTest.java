/*
 * Covers the mall's browsing screens under Robolectric: the home list and its shortcuts,
 * categories, limited-time goods with paging, the product detail page and its spec dialog, adding
 * to the cart, and followed goods. opened turns the next started intent into a class name plus
 * #productId, so each navigation check compares one string. detail and spec are static and
 * package-visible. They open a loaded detail and pick a spec in its dialog. Paged lists are driven
 * with drag and refreshAndScroll, and server state is set or read through answer.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.SortProductAdapter;
import com.dorrerix.cnooc.baileina.base.SortResponse;
import com.dorrerix.cnooc.baileina.bean.CartBean;
import com.dorrerix.cnooc.baileina.bean.SortBean;
import com.dorrerix.cnooc.baileina.bean.SortDetailBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.BaseResponse;
import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.wigdet.ProductSpecificationDailog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, categories, limited-time goods, product detail and its spec dialog, add to cart, follow. */
public class MallBrowseTest extends MallTest {

    /**
     * Takes the next started intent and returns its class name, adding #id only when a productId
     * extra is present, for example ProductDetailActivity#3.
     */
    private static String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("productId") ? "#" + next.getStringExtra("productId") : "");
    }

    static ProductDetailActivity detail(String id) {
        Intent intent = new Intent().putExtra("productId", id);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Waits until productList holds the product, so callers receive a detail screen with its
        // data loaded.
        waitFor(() -> !detail.productList.isEmpty());
        return detail;
    }

    /** Opens the spec dialog through a button of the detail and taps the spec at that index. */
    static ProductSpecificationDailog spec(ProductDetailActivity detail, int button, int index) {
        click(detail.findViewById(button));
        ProductSpecificationDailog dialog = (ProductSpecificationDailog) ShadowDialog.getLatestDialog();
        // The spec buttons are the children of the first child of selectView's second child, and
        // index chooses one of them.
        click(((ViewGroup) ((ViewGroup) dialog.selectView.getChildAt(1)).getChildAt(0)).getChildAt(index));
        return dialog;
    }

    /**
     * Sums the counts of every row with that name, giving 0 if there is none.
     */
    private static int count(List<CartBean> rows, String name) {
        return rows.stream().filter(row -> row.getName().equals(name)).mapToInt(CartBean::getCount).sum();
    }

    @Test
    public void homeListsFeaturedGoodsAndOpensTheMall() {
        login(4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lv_home);
        // The home list is ready once it holds three featured goods.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("少儿拉丁舞", ((SortDetailBean.GoodsInfoBean) list.getAdapter().getItem(1)).getName());
        // Taps position 1 (the row's id is passed as 0), and the started intent carries productId
        // 3.
        list.performItemClick(null, 1, 0);
        assertEquals(ProductDetailActivity.class.getName() + "#3", opened(main));
        int[] shortcuts = {R.id.tv_cart, R.id.tv_collection, R.id.tv_sort, R.id.tv_supply};
        // shortcuts and screens pair by index: each tap must start the class at the same position.
        Class<?>[] screens = {CartActivity.class, AttentionActivity.class, SortActivity.class, DiscountActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(main.findViewById(shortcuts[i]));
            assertEquals(screens[i].getName(), opened(main));
        }
    }

    @Test
    public void categoriesLoadTheTappedOnesGoods() {
        SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
        ListView categories = sort.findViewById(R.id.listView);
        RecyclerView goods = sort.findViewById(R.id.rv_sort);
        waitFor(() -> categories.getAdapter().getCount() == 3);
        assertTrue(shown(categories, 0).findViewById(R.id.tv_supply_sort).isSelected());
        // With the first category selected on load, its two goods fill the grid.
        waitFor(() -> goods.getAdapter().getItemCount() == 2); // the selected first category's goods
        assertEquals("钢琴一对一", text(row(goods, 0).findViewById(R.id.tv_title)));
        categories.performItemClick(null, 1, 0);
        assertTrue(shown(categories, 1).findViewById(R.id.tv_supply_sort).isSelected());
        waitFor(() -> "中国舞".equals(text(row(goods, 1).findViewById(R.id.tv_title))));
        // Rebinds the holder at position 1 with a bean that carries only Id 15. Both text fields
        // then come out empty.
        SortProductAdapter.ViewHolder reused = (SortProductAdapter.ViewHolder) goods.findViewHolderForAdapterPosition(1);
        reused.bindView(new Gson().fromJson("{\"Id\":15}", SortDetailBean.GoodsInfoBean.class)); // no name, text or image
        assertEquals("", text(reused.itemView.findViewById(R.id.tv_title)) + text(reused.itemView.findViewById(R.id.tv_sort_content)));
        SortResponse<List<SortBean.CategoryInfoBean>> none = new SortResponse<>();
        none.CategoryInfo = new ArrayList<>();
        // Feeds an answer with an empty category list straight to the listener, which must answer
        // with the no-data toast.
        sort.categoryListListener.onNext(none);
        assertEquals("暂无数据", toast());
        click(row(goods, 0).findViewById(R.id.cl_item_sort_detail));
        // Tapping a goods card opens its detail, and row 0 of the current category carries
        // productId 3.
        assertEquals(ProductDetailActivity.class.getName() + "#3", opened(sort));
    }

    @Test
    public void limitedTimeGoodsLoadMoreAndRefresh() {
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        RecyclerView list = discount.findViewById(R.id.rv_discount);
        SmartRefreshLayout refresh = discount.findViewById(R.id.sr_discount);
        // The first page holds 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Lays the list out so that row 9 exists before the upward drag asks for more.
        row(list, 9);
        drag(refresh, 600, 100);
        // The drag from 600 up to 100 loads the next page, and 10 + 2 gives 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        refreshAndScroll(refresh, list);
        waitFor(() -> !refresh.isRefreshing());
        // The refresh returns to the first page of 10 after refreshAndScroll has checked that no
        // stale row stays bound.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, discount.findViewById(R.id.cl_empty).getVisibility());
        click(row(list, 0));
        assertEquals(ProductDetailActivity.class.getName() + "#2", opened(discount));
    }

    @Test
    public void productDetailShowsItsPageAndSpecs() {
        ProductDetailActivity detail = detail("1");
        // The detail's web view loads PAGE_URL followed by the page path with the product Id.
        assertEquals(ServiceInterface.PAGE_URL + "GoodsInfo/GoodsInfo?Id=1",
                shadowOf((WebView) detail.findViewById(R.id.wv_product)).getLastLoadedUrl());
        ProductSpecificationDailog dialog = spec(detail, R.id.tv_buy, 1);
        ViewGroup specs = (ViewGroup) ((ViewGroup) dialog.selectView.getChildAt(1)).getChildAt(0);
        // The first spec is 初级, and there are two specs in total.
        assertEquals("初级 2", text(specs.getChildAt(0)) + " " + specs.getChildCount());
        // The label, price and stock shown belong to spec index 1.
        assertEquals("已选择：“中级” ¥ 259.00 库存10件", dialog.tvSelectSpec.getText() + " " + dialog.tvPrice.getText() + " " + dialog.tvStock.getText());
        click(dialog.ivDelete);
        // Reducing at 1 keeps the count at 1.
        assertEquals("1", dialog.tvNumber.getText().toString());
        click(dialog.ivAdd);
        click(dialog.ivAdd);
        click(dialog.ivDelete);
        // 1 + 1 + 1 − 1 gives 2.
        assertEquals("2", dialog.tvNumber.getText().toString());
        dialog.dismiss();
        click(spec(detail, R.id.tv_buy, 0).ivAdd); // a new dialog counts from 1
        assertEquals("2", ((ProductSpecificationDailog) ShadowDialog.getLatestDialog()).tvNumber.getText().toString());

        Intent unknown = new Intent().putExtra("productId", "99"); // its request fails: no product comes
        ProductDetailActivity none = Robolectric.buildActivity(ProductDetailActivity.class, unknown).setup().get();
        // With no product loaded, confirming the dialog must start no activity.
        click(none.findViewById(R.id.tv_buy));
        click(((ProductSpecificationDailog) ShadowDialog.getLatestDialog()).tvConfirm);
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void addToCartPutsTheRowInTheCart() {
        login(1);
        // The baseline count is taken first, so rows that earlier runs left in account 1's cart do
        // not change the result.
        int before = count(cart(1), "素描本");
        ProductSpecificationDailog dialog = spec(detail("7"), R.id.tv_add_cart, 0);
        // Raises the quantity from 1 to 2, which is where before + 2 comes from.
        click(dialog.ivAdd);
        click(dialog.tvConfirm);
        waitFor(() -> "已加入购物车!".equals(toast()));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor(() -> !cart.cartList.isEmpty());
        assertEquals(before + 2, count(cart.cartList, "素描本"));
    }

    @Test
    public void followedGoodsLoadMoreAndRefresh() {
        login(1);
        // Follows product 2 through the detail screen's button before the rest are followed
        // through the server.
        click(detail("2").findViewById(R.id.tv_attention));
        waitFor(() -> "添加成功".equals(toast()));
        // Follows goods 1 through 14 through the server, enough for more than one page.
        for (int id = 1; id <= 14; id++) {
            Map<String, Object> m = map("GoodsId", id, "AccountId", 1);
            answer((ProgressSubscriber<BaseResponse> s) -> RetrofitUtil.getInstance().addAttention(m, s));
        }
        AttentionActivity attention = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        RecyclerView list = attention.findViewById(R.id.rv_attention);
        SmartRefreshLayout refresh = attention.findViewById(R.id.sr_attention);
        // The first page holds 10 rows, led by the name checked next.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("小提琴小班课", text(row(list, 0).findViewById(R.id.item_discount_title)));
        drag(refresh, 600, 100);
        // The upward drag loads the remaining rows, up to 14.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        refreshAndScroll(refresh, list);
        // Refreshing goes back to the first page of 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, attention.findViewById(R.id.cl_empty).getVisibility());
    }

    @Test
    public void nothingFollowedShowsTheEmptyViewAndAFailedRefreshStops() {
        login(3);
        AttentionActivity attention = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        waitFor(() -> attention.findViewById(R.id.cl_empty).getVisibility() == View.VISIBLE);
        login(99); // no such account: the server answers 400
        SmartRefreshLayout refresh = Robolectric.buildActivity(AttentionActivity.class).setup().get().findViewById(R.id.sr_attention);
        // A downward drag from 100 to 600 starts the refresh, and the failed request must still
        // end it.
        drag(refresh, 100, 600);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
    }
}
