package com.dorrerix.cnooc.baileina.message;

import android.view.View;
import android.widget.ListView;

import com.dorrerix.cnooc.baileina.AppTest;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Base of the message tests: a logged-in user as LoginActivity leaves it, and list-row helpers. */
abstract class MessageTest extends AppTest {

    /** Stores the account like LoginActivity does and logs the chat client in with the phone. */
    static void logIn(String userId, String phone) {
        new SPHelper("baleina_sp", RuntimeEnvironment.getApplication()).putValue(
                new SPHelper.Key_Value("userId", userId), new SPHelper.Key_Value("phone", phone),
                new SPHelper.Key_Value("identity", "1"), new SPHelper.Key_Value("isFirstIn", false));
        final boolean[] done = {false};
        EMClient.getInstance().login(phone, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        assertTrue(done[0]);
    }

    /** The row the list's adapter shows at this position. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Clicks a list row as the user's tap does. */
    static void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }
}
