/*
 * Checks that the splash routes by the isFirstIn preference, to login on a fresh install and to
 * main after a login, and that login refuses an empty phone number.
 */
package com.dorrerix.cnooc.baileina;

import android.os.Looper;

import com.dorrerix.cnooc.baileina.ui.LoginActivity;
import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.ui.SplashActivity;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash opens the login screen on a fresh install, the main screen after a login. */
public class StartTest extends AppTest {

    /**
     * Pins the splash delay between 1900 and 2100 ms. Nothing has started after 1900 ms, and the
     * next screen has started 200 ms later.
     */
    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensLogin() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void afterLoginOpensMain() {
        // Writing isFirstIn as false is the state that a login leaves behind.
        new SPHelper("baleina_sp", RuntimeEnvironment.getApplication())
                .putValue(new SPHelper.Key_Value("isFirstIn", false));
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void loginRefusesEmptyPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping login with every field empty must stop at the phone check.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}
