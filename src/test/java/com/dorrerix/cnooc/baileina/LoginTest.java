/*
 * Robolectric tests of the login screen against the API server that AppTest points the app at.
 * Each test opens a fresh LoginActivity, types a phone and password and clicks login. A good
 * account must start MainActivity, finish the login screen, store the user in "baleina_sp" and
 * connect the chat client. Refusals must show a toast and change nothing. Answers arrive on other
 * threads, so the checks wait with waitFor.
 */
package com.dorrerix.cnooc.baileina;

import android.content.Intent;
import android.widget.EditText;

import com.dorrerix.cnooc.baileina.ui.LoginActivity;
import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in: a known account logs in and opens the main screen; refusals keep the user here. */
public class LoginTest extends AppTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        // setup() runs the activity through create, start and resume, so its views can take input.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // performClick goes through the real listener, so the activity's own checks and request
        // run.
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void knownAccountLogsInAndOpensMain() {
        submit("13800000003", "123456");
        // Peeks rather than takes, so the intent is still there to read on the next line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Opens the same preference file the app writes, through the application context.
        SPHelper sp = new SPHelper("baleina_sp", RuntimeEnvironment.getApplication());
        assertEquals("3", sp.getStringt("userId"));
        assertEquals("13800000003", sp.getStringt("phone"));
        assertFalse(sp.getStringt("nickName").isEmpty());
        assertFalse(sp.getStringt("portrait").isEmpty());
        assertEquals("1", sp.getStringt("identity"));
        assertEquals("3", sp.getStringt("studentId"));
        // getBoolean defaults to true, so reading false proves that login wrote the flag.
        assertFalse(sp.getBoolean("isFirstIn"));
        assertTrue(EMClient.getInstance().isConnected());
        assertEquals("13800000003", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void refusalsKeepTheUserHereWithAToast() {
        // An empty password is refused before any request, so the toast is already there without
        // waiting.
        submit("13800000003", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        submit("13899999999", "123456");
        // The toast count rises by one per refusal, so waiting for 2 and then 3 ties each text to
        // its own attempt.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // For an unknown phone, the message only has to contain the number.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("13899999999"));

        submit("13800000003", "654321");
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // None of the three attempts started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // isFirstIn still reads the default true, so no refused login stored anything.
        assertTrue(new SPHelper("baleina_sp", login).getBoolean("isFirstIn"));
    }
}
