/*
 * Tests the contact list of account 2 and parts of its UI. The contacts are loaded after login,
 * sorted by pinyin letter under headers, and listed apart from the groups, and both are saved to
 * BaiLeiNaHelper's contact map. openContacts first renames account 3 on the server to "3号老师", so
 * that one name sorts under "#", and @After restores the seeded name. Other tests cover
 * SortAdapter clearing a reused row's portrait, the SideBar jumping to a letter, the chat intents
 * for a person and for a group, and the add icon of the EaseUI ContactListFragment.
 */
package com.dorrerix.cnooc.baileina.message;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.SortAdapter;
import com.dorrerix.cnooc.baileina.bean.EMUserBean;
import com.dorrerix.cnooc.baileina.fragments.ContactListFragment;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.ui.ease.ChatActivity;
import com.dorrerix.cnooc.baileina.ui.ease.ContactListActivity;
import com.dorrerix.cnooc.baileina.utils.SideBar;
import com.dorrerix.cnooc.baileina.wigdet.BaiLeiNaHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** ContactListActivity and the EaseUI contact-list fragment. */
public class ContactListTest extends MessageTest {

    /**
     * Both fields are set by openContacts. Every test that uses them calls it first.
     */
    private ContactListActivity activity;
    private ListView contacts;

    /** Renames an account on the server as PerfectInfoActivity's request does (multipart AccountId, Name). */
    private static void rename(String accountId, String name) throws IOException {
        // Sends the same multipart request as ProfileTest's restoreName. execute() blocks until
        // the server answers.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("AccountId", accountId).addFormDataPart("Name", name).build();
        new OkHttpClient().newCall(new Request.Builder().url(ServiceInterface.BASE_URL + "API/Account/EditAccount")
                .post(body).build()).execute().close();
    }

    @After
    public void restoreName() throws IOException {
        // Other tests in this JVM expect account 3 to carry its seeded name.
        rename("3", "张老师");
    }

    /** Opens the contacts of 李老师 (account 2: classes 1-3), whose colleague 张老师 is named "3号老师". */
    private void openContacts() throws IOException {
        // The rename comes before login, so the list fetched next already holds the new name,
        // which begins with a digit and files under "#".
        rename("3", "3号老师");
        logIn("2", "13800000002");
        activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        contacts = (ListView) activity.findViewById(R.id.lv_em);
        // The adapter is set only once the contacts arrive asynchronously.
        waitFor(() -> contacts.getAdapter() != null);
    }

    /**
     * A hidden text counts as "". This way a letter header shown only on the first row of its
     * group comes out blank on the other rows.
     */
    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            TextView text = (TextView) row(list, i).findViewById(id);
            texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
        }
        return texts;
    }

    @Test
    public void contactsSortedByPinyinWithGroupsApartAndSaved() throws IOException {
        openContacts();
        // 王 sorts under W, before the four 小 names under X, and the name starting with a digit
        // comes last.
        assertEquals(Arrays.asList("王校长", "小刚", "小红", "小丽", "小明", "3号老师"), texts(contacts, R.id.tv_name));
        // Only the first row of each letter shows the tag. 小刚 shows X, and the next three X rows
        // show "".
        assertEquals(Arrays.asList("W", "X", "", "", "", "#"), texts(contacts, R.id.tv_tag));
        ListView groups = (ListView) activity.findViewById(R.id.lv_group);
        assertEquals(Arrays.asList("钢琴初级班", "少儿舞蹈班", "水彩画班"), texts(groups, R.id.tv_name));
        // Persons are saved under their phone number, and groups under their class id.
        assertEquals("小明", BaiLeiNaHelper.getInstance().getContactList().get("13800000004").getNickname());
        assertEquals("水彩画班", BaiLeiNaHelper.getInstance().getContactList().get("class3").getNickname());
    }

    /**
     * Fills only the name, image and first-letter fields that SortAdapter reads.
     */
    private static EMUserBean person(String name, String image, String letter) {
        EMUserBean person = new EMUserBean();
        person.setName(name);
        person.setImage(image);
        person.setFirstPinYin(letter);
        return person;
    }

    @Test
    public void aReusedRowDropsTheFormerPortrait() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SortAdapter adapter = new SortAdapter(host, Arrays.asList(person("王校长", "img/account1.png", "W"),
                person("小刚", "", "X")));
        // A null convertView makes the adapter inflate a new row.
        View row = adapter.getView(0, null, null);
        ImageView portrait = (ImageView) row.findViewById(R.id.iv_potrait);
        // The portrait loads asynchronously, so the test waits until it is set.
        waitFor(() -> portrait.getDrawable() != null);
        adapter.getView(1, row, null); // 小刚 has no portrait
        // Null shows that the old portrait was cleared, not left on the reused row.
        assertNull(portrait.getDrawable());
    }

    @Test
    public void sideBarJumpsToLetter() throws IOException {
        openContacts();
        SideBar sideBar = (SideBar) activity.findViewById(R.id.sidebar);
        // With n letters, the last band covers the bar from (n-1)/n to the bottom, and (n-0.5)/n
        // is its middle. For example, a 270 px bar with 27 letters gives y = 265.
        float y = sideBar.getHeight() * (SideBar.LETTERS.length - 0.5f) / SideBar.LETTERS.length; // "#"
        long now = SystemClock.uptimeMillis();
        // x = 5 falls inside the bar. A single ACTION_DOWN is enough to pick a letter.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        waitFor(() -> true);
        // The overlay text view with the id dailog shows the touched letter.
        assertEquals("#", ((TextView) activity.findViewById(R.id.dailog)).getText().toString());
        // Position 5 is 3号老师, the first and only "#" row.
        assertEquals(5, contacts.getSelectedItemPosition());
    }

    @Test
    public void tappingContactOrGroupOpensChat() throws IOException {
        openContacts();
        tap(contacts, 0);
        Intent single = shadowOf(activity).getNextStartedActivity();
        // Row 0 is 王校长, whose chat id is his phone number.
        assertEquals("13800000001", single.getStringExtra("userId"));
        // a single chat: the call items are offered
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, single).setup().get();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ease_btn_more).getVisibility());

        tap((ListView) activity.findViewById(R.id.lv_group), 2);
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("class3", group.getStringExtra("userId"));
        // Groups carry chatType 2. The default of 0 applies when the extra is missing.
        assertEquals(2, group.getIntExtra("chatType", 0));
        // a group chat: no call items
        chat = Robolectric.buildActivity(ChatActivity.class, group).setup().get();
        // In a group chat the more button is hidden, so no call items are offered.
        assertEquals(View.GONE, chat.findViewById(R.id.ease_btn_more).getVisibility());
    }

    @Test
    public void easeContactListFragmentShowsAddIcon() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactListFragment fragment = new ContactListFragment();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ease_right_layout).getVisibility());
        ImageView add = (ImageView) fragment.getView().findViewById(R.id.ease_right_image);
        // getCreatedFromResId shows which resource the drawable was built from.
        assertEquals(R.mipmap.em_add, shadowOf(add.getDrawable()).getCreatedFromResId());
    }
}
