/*
 * Exercises the address list and the add/edit screen for account 1 against the server, reading
 * results back with a blocking getAddress call. One test adds an address with a region chosen in
 * the picker and the default flag set. It then checks that the list grows by one and that the
 * default fields are stored in preferences. The other test seeds two addresses and makes the last
 * one default. It then edits the one before it and deletes that one after confirming the dialog.
 * Counts are taken before acting, so rows already on the account do not matter.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.AddressBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.address.AddressResponse;
import com.dorrerix.cnooc.baileina.model.address.CreateAddrResponse;
import com.dorrerix.cnooc.baileina.wigdet.DelateAddrDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account 1's addresses (picking one for an order: OrderTest). */
public class AddressTest extends MallTest {

    /**
     * Returns the UserAddress list of account 1 from a getAddress call that waits for its answer.
     * Tests compare its size before and after the UI acts.
     */
    private static List<AddressBean> addresses() {
        return answer((ProgressSubscriber<AddressResponse<List<AddressBean>>> s) -> RetrofitUtil.getInstance().getAddress("1", s)).UserAddress;
    }

    @Test
    public void addAddressWithRegionAndDefaultReloadsTheList() {
        login(1);
        int count = addresses().size();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_addr);
        click(list.findViewById(R.id.tv_add_addr));
        // The add button only records an intent, and building AddAddressActivity from that intent
        // is what opens the add screen.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        click(add.findViewById(R.id.tv_city));
        // The region picker appears asynchronously, so the test waits before reading the latest
        // alert dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(2)).setValue(2);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("浙江省杭州市西湖区", text(add.findViewById(R.id.tv_city)));
        ((TextView) add.findViewById(R.id.et_reciver)).setText("王校长");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) add.findViewById(R.id.et_addr_detail)).setText("文三路1号");
        click(add.findViewById(R.id.iv_set_defult));
        // The button's selected state is the default flag that is sent on save.
        assertTrue(add.findViewById(R.id.iv_set_defult).isSelected());
        click(add.findViewById(R.id.tv_save));
        // Saving finishes the add screen, and the list activity, still alive, reloads until it
        // holds count + 1 rows.
        waitFor(() -> add.isFinishing() && rows.getAdapter().getItemCount() == count + 1);
        // The new address sits at position count, after all the earlier ones.
        AddressBean added = addresses().get(count);
        assertTrue(added.isIsDefault());
        // A default address is also written to preferences under addrId, receiver and address. The
        // address value is the region followed by the detail line, with no space between them.
        assertEquals(added.getId() + " 王校长 浙江省杭州市西湖区文三路1号",
                prefs().getStringt("addrId") + " " + prefs().getStringt("receiver") + " " + prefs().getStringt("address"));
    }

    @Test
    public void addressesSetDefaultEditAndDeleteAfterConfirm() {
        login(1);
        for (String name : new String[]{"甲", "乙"}) {
            // An empty UserAddressId with IsDefault 0 creates a new, non-default address each
            // time.
            Map<String, Object> m = map("UserAddressId", "", "AccountId", 1, "Name", name, "Phone", "13900000000", "Address", name + "路", "IsDefault", 0);
            answer((ProgressSubscriber<CreateAddrResponse> s) -> RetrofitUtil.getInstance().createAddr(m, s));
        }
        int count = addresses().size();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_addr);
        // Waits until the list shows every address, including the two just created.
        waitFor(() -> rows.getAdapter().getItemCount() == count);

        // count - 1 is the second seeded row. Making it default stores its receiver in preferences
        // and then marks its own button, so each change is awaited separately.
        click(row(rows, count - 1).findViewById(R.id.tv_set_defult));
        waitFor(() -> "乙".equals(prefs().getStringt("receiver")));
        waitFor(() -> row(rows, count - 1).findViewById(R.id.tv_set_defult).isSelected());

        // count - 2 is the first seeded row. Its edit screen opens prefilled, with the address
        // line shown in tv_city.
        click(row(rows, count - 2).findViewById(R.id.tv_edit));
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("甲 甲路", text(edit.findViewById(R.id.et_reciver)) + " " + text(edit.findViewById(R.id.tv_city)));
        ((TextView) edit.findViewById(R.id.et_reciver)).setText("丙");
        ((TextView) edit.findViewById(R.id.et_phone)).setText("13900000001");
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals(count, addresses().size()); // updated, not added
        // Only the name and the phone were changed, so the address line keeps its old value.
        assertEquals("丙 13900000001 甲路", addresses().get(count - 2).getName() + " " + addresses().get(count - 2).getPhone()
                + " " + addresses().get(count - 2).getAddress());

        click(row(rows, count - 2).findViewById(R.id.tv_delete));
        // Delete only opens a confirmation dialog, and the count check after it shows that nothing
        // is removed before confirming.
        DelateAddrDialog dialog = (DelateAddrDialog) ShadowDialog.getLatestDialog();
        assertEquals(count, rows.getAdapter().getItemCount());
        click(dialog.tvConfirm);
        waitFor(() -> rows.getAdapter().getItemCount() == count - 1);
        // After the removal, the second seeded row moves up to position count - 2.
        assertEquals("乙", text(row(rows, count - 2).findViewById(R.id.tv_name)));
        assertEquals(count - 1, addresses().size());
    }
}
