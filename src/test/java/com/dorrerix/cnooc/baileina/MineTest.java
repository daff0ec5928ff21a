/*
 * Robolectric tests of the Mine tab: calling customer service with and without the CALL_PHONE
 * permission, and logging out. openMine builds MainActivity and switches to the Mine tab,
 * pressCall clicks the contact item in the fragment tagged "main_tab_3" and confirms the dialog,
 * and assertCalled checks the intent that was started. These helpers share the main field, so each
 * test calls openMine before the other two. The logout test logs in through LoginActivity first,
 * so that logging out has a session to end.
 */
package com.dorrerix.cnooc.baileina;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.dorrerix.cnooc.baileina.ui.LoginActivity;
import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.ui.SplashActivity;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: calling customer service, and logging out. */
public class MineTest extends AppTest {

    /**
     * Set by openMine and read by pressCall, assertCalled and the logout steps.
     */
    private MainActivity main;

    /**
     * The permission tests pass a null intent. The logout test passes the intent that
     * LoginActivity started.
     */
    private void openMine(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Switching to the Mine tab gives the "main_tab_3" fragment a view, which the lookups
        // below need.
        main.findViewById(R.id.tv_tab_mine).performClick();
    }

    /** Contact us, then the dialog's call button. */
    private void pressCall() {
        // If the tab tag changes, findFragmentByTag returns null and this line throws.
        main.getSupportFragmentManager().findFragmentByTag("main_tab_3").getView()
                .findViewById(R.id.tv_contact_us).performClick();
        // The latest AlertDialog is the contact-us confirmation, and its positive button goes on
        // to the call.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted to the main looper, so that the call or the permission request is
        // recorded before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertCalled() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be read only once.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-00000000", call.getDataString());
    }

    @Test
    public void callsCustomerServiceWhenGranted() {
        // With the permission granted before the click, the code starts the call directly instead
        // of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        openMine(null);
        pressCall();
        assertCalled();
    }

    @Test
    public void requestedPermissionResultReachesMine() {
        openMine(null);
        pressCall();
        // The request code and permissions are kept so the test can hand the result back to
        // MainActivity, as the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        // no call yet: the system's permission screen opens instead
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        // A denial must show the toast and start nothing.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        // The permission-screen intent was already taken off the queue above, so null here means
        // the denial started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The grant is made at application level as well, in case the code checks the permission
        // again before it dials.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertCalled();
    }

    @Test
    public void logOutEndsTheSessionAndTheNextStartShowsLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login finishes asynchronously. peek waits for the next activity without removing it,
        // so the next line can still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        openMine(shadowOf(login).getNextStartedActivity());

        main.getSupportFragmentManager().findFragmentByTag("main_tab_3").getView()
                .findViewById(R.id.tv_logo_out).performClick();
        // After logout the chat client is disconnected and isFirstIn is true again, which sends
        // the splash back to login.
        assertFalse(EMClient.getInstance().isConnected());
        assertTrue(new SPHelper("baleina_sp", main).getBoolean("isFirstIn"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time covers the splash delay, which StartTest puts between 1.9 and
        // 2.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
