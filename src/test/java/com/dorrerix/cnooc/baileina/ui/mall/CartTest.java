/*
 * Checks cart selection, quantity changes, totals, deletion and settlement for account 2 in
 * CartActivity. openCart empties the account's cart through the server, adds two goods and waits
 * for both rows, so each test starts from the same two rows. The cart and list fields point at the
 * open screen and are reassigned when a test reopens it. Totals are read as the money label and
 * the settle button text, joined by a space. Selected rows travel to ConfirmOrderActivity as a
 * serialized cartList extra.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.ConfirmOrderAdapter;
import com.dorrerix.cnooc.baileina.bean.CartBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.cart.DelateCartResponse;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart of account 2, emptied and refilled by each test. */
public class CartTest extends MallTest {

    private CartActivity cart;
    private RecyclerView list;

    /** Account 2's cart holding 2 x 水彩颜料套装 (59.00) and 3 x 素描铅笔 (1.15), open in CartActivity. */
    private void openCart() {
        login(2);
        // Deletes each existing row with its own request: the id followed by a comma.
        for (CartBean row : cart(2)) {
            answer((ProgressSubscriber<DelateCartResponse> s) -> RetrofitUtil.getInstance().delateCart(row.getId() + ",", s));
        }
        // Goods 5 with quantity 2 and goods 6 with quantity 3, which the totals below price at
        // 59.00 and 1.15 each.
        addCart(2, 5, "12色", 2);
        addCart(2, 6, "单支", 3);
        cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        list = cart.findViewById(R.id.rv_discount);
        // Both rows must be listed before any tap, because row() looks them up by position.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    private void tap(int row, int id) {
        click(row(list, row).findViewById(id));
    }

    private String totals() {
        return ((TextView) cart.findViewById(R.id.tv_total_money)).getText() + " "
                + ((TextView) cart.findViewById(R.id.tv_settlement)).getText();
    }

    @Test
    public void selectionAndQuantitiesKeepTheTotalsAndSettleTheSelectedRows() {
        openCart();
        tap(0, R.id.iv_select);
        // Row 0 alone gives 2 × 59.00 = 118.0, with one row counted on the button.
        assertEquals("118.0元 结算(1)", totals());
        tap(1, R.id.iv_select);
        assertEquals("121.45元 结算(2)", totals()); // 3 x 1.15 is 3.45, not a cent less
        tap(0, R.id.iv_add);
        // Adding to row 0 makes 3 × 59.00 = 177.00, and adding 3.45 gives 180.45.
        assertEquals("180.45元 结算(2)", totals());
        tap(1, R.id.iv_reduce);
        // Row 1 drops to 2 × 1.15 = 2.30, so the total is 177 + 2.3 = 179.3.
        assertEquals("179.3元 结算(2)", totals());
        tap(0, R.id.iv_select);
        // Deselecting row 0 leaves only row 1's 2.3.
        assertEquals("2.3元 结算(1)", totals());
        // Row 1 goes back up to 3 before settling, so the confirm screen should show 3.45.
        tap(1, R.id.iv_add);
        click(cart.findViewById(R.id.tv_settlement));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        List<?> rows = (List<?>) next.getSerializableExtra("cartList");
        assertEquals("素描铅笔", ((CartBean) rows.get(0)).getName());
        // Only the single selected row is passed on.
        assertEquals(1, rows.size());
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        View line = shown(confirm.findViewById(R.id.lv_confirm_order), 0);
        // The order total and the line total both equal 3 × 1.15.
        assertEquals("¥ 3.45 ¥ 3.45", ((TextView) confirm.findViewById(R.id.tv_total_money)).getText() + " "
                + ((TextView) line.findViewById(R.id.tv_total_price)).getText());
        ((ConfirmOrderAdapter.ViewHolder) line.getTag()).bindView(new Gson().fromJson("{\"Count\":1}", CartBean.class));
        assertEquals("", ((TextView) line.findViewById(R.id.tv_title)).getText().toString()); // a good with no name
    }

    @Test
    public void deletingSelectedRowsAndSettlingNone() {
        openCart();
        tap(1, R.id.iv_select);
        click(cart.findViewById(R.id.iv_delate));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the selected row 1 leaves one unselected row, so the total resets to 0.0 with
        // nothing to settle.
        assertEquals("0.0元 结算(0)", totals());
        assertEquals(1, cart(2).size());
        click(cart.findViewById(R.id.tv_settlement));
        // Settling with no row selected only shows a toast and starts nothing.
        assertEquals("请选择结算商品！", toast());

        // Goods 6 now comes back as a second row beside the remaining goods 5 row.
        addCart(2, 6, "单支", 1); // listed with count 1: it can't be reduced
        cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        list = cart.findViewById(R.id.rv_discount);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Finds the row whose count is 1 by checking cartList, not by assuming its position.
        int rowAtOne = cart.cartList.get(0).getCount() == 1 ? 0 : 1;
        assertFalse(row(list, rowAtOne).findViewById(R.id.iv_reduce).isClickable());
        tap(rowAtOne, R.id.iv_add);
        tap(rowAtOne, R.id.iv_add); // raised to 3: - is tappable again and lowers it
        assertTrue(row(list, rowAtOne).findViewById(R.id.iv_reduce).isClickable());
        tap(rowAtOne, R.id.iv_reduce);
        // Three reduced once leaves 2.
        assertEquals("2", ((TextView) row(list, rowAtOne).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void anEmptyCartShowsTheEmptyView() {
        // Account 3 has no cart rows, so the empty view appears once the list answer arrives.
        login(3);
        CartActivity empty = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.cl_empty).getVisibility() == View.VISIBLE);
    }
}
