/*
 * Robolectric tests of the mall's order flow for account 4: each test drives real activities by
 * clicking their views, then checks the outcome against the server's order lists read back with
 * orders(account, state). The tests treat state "0" as unpaid and "1" as paid. commitAndPay waits
 * for the 支付失败 toast, so every order committed here stays in the unpaid list. The last test calls
 * RetrofitUtil directly, with no activity.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.SortResponse;
import com.dorrerix.cnooc.baileina.bean.OrderDtailBean;
import com.dorrerix.cnooc.baileina.bean.ProductOrderBean;
import com.dorrerix.cnooc.baileina.bean.SortListBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.order.OrderResponse;
import com.dorrerix.cnooc.baileina.model.order.SignResponse;
import com.dorrerix.cnooc.baileina.wigdet.ProductSpecificationDailog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account 4 (seed address 1, one paid order): buy now, confirm and pay, unpaid and paid orders. */
public class OrderTest extends MallTest {

    private static ConfirmOrderActivity confirm(Intent intent) {
        // Fails early if the click started some other screen; setup() then takes the activity
        // through create, start and resume so its views and first request exist.
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    /** Commits the order and waits for the Alipay stand-in's answer. */
    private static void commitAndPay(ConfirmOrderActivity confirm) {
        click(confirm.findViewById(R.id.tv_commit_order));
        // Commit and payment answer asynchronously, so this returns only once the payment-failure
        // toast is showing; order lists read after it already include the committed order.
        waitFor(() -> "支付失败".equals(toast()));
    }

    @Test
    public void buyNowCommitsAnUnpaidOrderOfThatGood() {
        login(4);
        storeSeedAddress();
        ProductDetailActivity detail = MallBrowseTest.detail("3");
        ProductSpecificationDailog dialog = MallBrowseTest.spec(detail, R.id.tv_buy, 1);
        // spec opened the dialog with count 1, and one add click makes it 2, so the total is 2 ×
        // 109.00 = "¥ 218.00", matching the line checked below.
        click(dialog.ivAdd);
        click(dialog.tvConfirm);
        ConfirmOrderActivity confirm = confirm(shadowOf(detail).getNextStartedActivity());
        assertEquals("¥ 218.00", text(confirm.findViewById(R.id.tv_total_money)));
        // Counted before committing so the check below proves exactly one new unpaid order was
        // created.
        int unpaid = orders(4, "0").size();
        commitAndPay(confirm);
        List<ProductOrderBean> after = orders(4, "0");
        assertEquals(unpaid + 1, after.size());
        // get(0) being the new order relies on the unpaid list coming back newest first.
        ProductOrderBean.APIGoodsInfoModelBean line = after.get(0).getAPIGoodsInfoModel().get(0);
        assertEquals("少儿拉丁舞 2 109.00", line.getName() + " " + line.getCount() + " " + line.getPrice());
    }

    @Test
    public void cartOrderNeedsAnAddressPickedFromTheList() {
        login(4);
        addCart(4, 8, "六支", 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.rv_discount);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        int i = 0;
        // Searches the cart by name because the row order is not fixed; if 水粉笔 is absent, get(i)
        // eventually throws and the test fails.
        while (!cart.cartList.get(i).getName().equals("水粉笔")) {
            i++;
        }
        click(row(rows, i).findViewById(R.id.iv_select));
        click(cart.findViewById(R.id.tv_settlement));
        ConfirmOrderActivity confirm = confirm(shadowOf(cart).getNextStartedActivity());
        click(confirm.findViewById(R.id.tv_commit_order));
        // Without a chosen address, committing only shows this toast, and the flow continues by
        // picking one.
        assertEquals("请选择收货地址！", toast());

        click(confirm.findViewById(R.id.iv_choose_addr));
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        RecyclerView addresses = address.findViewById(R.id.rv_addr);
        waitFor(() -> addresses.getAdapter().getItemCount() > 0);
        click(row(addresses, 0));
        // Tapping a row both finishes the address list and fills the receiver on the still-open
        // confirmation screen.
        assertTrue(address.isFinishing());
        assertEquals("小明妈妈", text(confirm.findViewById(R.id.tv_receiver_name)));
        int unpaid = orders(4, "0").size();
        commitAndPay(confirm);
        assertEquals(unpaid + 1, orders(4, "0").size());
        // A settled cart line must leave the cart once its order is committed.
        assertTrue(cart(4).stream().noneMatch(left -> left.getName().equals("水粉笔")));
    }

    /** UnfilledOrderActivity for account 4 after a new unpaid order of 橡皮擦, listed first with its product line. */
    private UnfilledOrderActivity unpaidList() {
        login(4);
        storeSeedAddress();
        Map<String, Object> m = map("GoodsId", 13, "Remark", "", "AccountId", 4, "UserAddressId", 1, "AttributesName", "单块", "count", 1);
        answer((ProgressSubscriber<SignResponse> s) -> RetrofitUtil.getInstance().getSign(m, s));
        // Read after the order is placed, so the list below must show exactly this many rows,
        // including the new one.
        int count = orders(4, "0").size();
        UnfilledOrderActivity unfilled = Robolectric.buildActivity(UnfilledOrderActivity.class).setup().get();
        RecyclerView list = unfilled.findViewById(R.id.rv_unfilled_order);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        ListView lines = row(list, 0).findViewById(R.id.lv_unfill_order);
        assertEquals("橡皮擦", ((ProductOrderBean.APIGoodsInfoModelBean) lines.getAdapter().getItem(0)).getName());
        return unfilled;
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsRowAndStaysUnpaid() {
        UnfilledOrderActivity unfilled = unpaidList();
        int count = orders(4, "0").size();
        click(row((RecyclerView) unfilled.findViewById(R.id.rv_unfilled_order), 0).findViewById(R.id.iv_pay));
        Intent intent = shadowOf(unfilled).getNextStartedActivity();
        ConfirmOrderActivity confirm = confirm(intent);
        // The unpaid 橡皮擦 order holds one item, giving a total of "¥ 2.00".
        assertEquals("¥ 2.00", text(confirm.findViewById(R.id.tv_total_money)));
        commitAndPay(confirm);
        List<ProductOrderBean> after = orders(4, "0");
        // Paying an existing order from its row creates no new order, and the failed payment
        // leaves it unpaid, so the count is unchanged.
        assertEquals(count, after.size());
        // The row passed its order id in the "orderId" extra, and that order is still first in the
        // unpaid list.
        assertEquals(intent.getStringExtra("orderId"), String.valueOf(after.get(0).getId()));
    }

    @Test
    public void cancelRemovesAnUnpaidOrder() {
        RecyclerView list = unpaidList().findViewById(R.id.rv_unfilled_order);
        int count = list.getAdapter().getItemCount();
        click(row(list, 0).findViewById(R.id.iv_cancel));
        // Cancelling answers asynchronously, so the test waits for the adapter to shrink by one
        // before checking the server.
        waitFor(() -> list.getAdapter().getItemCount() == count - 1);
        assertEquals(count - 1, orders(4, "0").size());
    }

    @Test
    public void paidOrdersRefreshAndLoadMoreUntilNoMore() {
        login(4);
        FilledOrderActivity filled = Robolectric.buildActivity(FilledOrderActivity.class).setup().get();
        RecyclerView list = filled.findViewById(R.id.rv_filled_order);
        SmartRefreshLayout refresh = filled.findViewById(R.id.sr_filled_order);
        // Account 4 has exactly one paid order, so refreshing keeps one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        refreshAndScroll(refresh, list);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(1, list.getAdapter().getItemCount());
        // Dragging from 600 to 100 pulls up to load more; with no further page the "无更多数据" toast
        // shows and the count stays at 1.
        drag(refresh, 600, 100);
        waitFor(() -> "无更多数据".equals(toast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void retrofitUtilAnswersCategoriesWithGoodsAndOneOrder() {
        SortResponse<List<SortListBean>> sorts = answer((ProgressSubscriber<SortResponse<List<SortListBean>>> s)
                -> RetrofitUtil.getInstance().getAllCategoryGoods("", s));
        assertEquals(3, sorts.CategoryInfo.size());
        assertEquals("美术用品 10", sorts.CategoryInfo.get(2).getName() + " " + sorts.CategoryInfo.get(2).getGoodsInfo().size());
        // Takes the id of the paid order, whose detail must then report state 1, price 199.00 and
        // its single good.
        int paid = orders(4, "1").get(0).getId();
        OrderDtailBean.OrderInfoBean order = answer((ProgressSubscriber<OrderResponse<OrderDtailBean.OrderInfoBean>> s)
                -> RetrofitUtil.getInstance().getOrderDtial(paid, s)).OrderInfo;
        assertEquals(paid + " 1 199.00 钢琴一对一", order.getId() + " " + order.getState() + " " + order.getPrice()
                + " " + order.getAPIGoodsInfoModel().get(0).getName());
    }
}
