/*
 * Robolectric tests of MainActivity. Each scenario first writes a logged-in user into "baleina_sp"
 * and only then builds the activity, so the tabs read that user. Tab fragments are found by the
 * tags "main_tab_0" to "main_tab_3", and switching must hide and show them rather than replace
 * them. The identity test picks a role in Mine's dialog, checks the stored identity, and follows
 * the Application tab's report entry through a recreate of the activity.
 */
package com.dorrerix.cnooc.baileina;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen (four tabs by show/hide, the stored user on each), and switching identity in
 * Mine, which the Application tab's report entry follows.
 */
public class MainScreenTest extends AppTest {

    /**
     * Same file and context as the app, so values put here are the ones the screens read.
     */
    private final SPHelper sp = new SPHelper("baleina_sp", RuntimeEnvironment.getApplication());
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    private void start(String userId, String phone, String nickName, String identity) {
        // All keys go in one putValue; isFirstIn is passed as a Boolean so getBoolean reads false,
        // and the others are stored as strings.
        sp.putValue(new SPHelper.Key_Value("userId", userId), new SPHelper.Key_Value("phone", phone),
                new SPHelper.Key_Value("nickName", nickName), new SPHelper.Key_Value("portrait", "img/account" + userId + ".png"),
                new SPHelper.Key_Value("identity", identity), new SPHelper.Key_Value("studentId", userId),
                new SPHelper.Key_Value("isFirstIn", false));
        // Built only after the preferences are written, because the tabs read them during set-up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Clicks the tab button, then returns the view of the fragment tagged for that index; the
     * fragment is expected to exist as soon as the click returns.
     */
    private View tab(int index, int tabId) {
        main.findViewById(tabId).performClick();
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + index).getView();
    }

    @Test
    public void tabsSwitchByShowHideAndShowTheStoredUser() {
        start("2", "13800000002", "李老师", "1");
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_0").getView();
        assertEquals("李老师", ((TextView) home.findViewById(R.id.tv_nick)).getText().toString());
        View application = tab(1, R.id.tv_tab_application);
        assertEquals("李老师", ((TextView) application.findViewById(R.id.tv_name)).getText().toString());
        tab(2, R.id.tv_tab_letter);
        View mine = tab(3, R.id.tv_tab_mine);
        assertEquals("李老师", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());

        for (int i = 0; i < 4; i++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            // Only Mine (index 3) is showing; the other three are hidden but still present.
            assertEquals(i != 3, fragment.isHidden());
        }
        assertTrue(main.findViewById(R.id.tv_tab_mine).isSelected());
        assertFalse(main.findViewById(R.id.tv_tab_home).isSelected());
        tab(0, R.id.tv_tab_home);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("main_tab_0").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_3").isHidden());

        // Portraits load asynchronously, so the test waits until both image views have a drawable.
        waitFor(() -> ((ImageView) home.findViewById(R.id.iv_portrait)).getDrawable() != null
                && ((ImageView) mine.findViewById(R.id.iv_portrait)).getDrawable() != null);
    }

    @Test
    public void switchedIdentityMovesTheReportEntry() {
        start("1", "13800000001", "王校长", "0");
        View report = tab(1, R.id.tv_tab_application).findViewById(R.id.tv_report_form);
        // Identity "0", as passed to start, hides the report entry.
        assertEquals(View.GONE, report.getVisibility());

        tab(3, R.id.tv_tab_mine).findViewById(R.id.tv_switch_identity).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog roles = shadowOf(first);
        // This account is offered three roles, and picking the third stores identity "2".
        assertEquals(3, roles.getItems().length);
        roles.clickOnItem(2);
        assertEquals("2", sp.getStringt("identity"));

        tab(1, R.id.tv_tab_application);
        // The very view object captured earlier turns visible, so the tab updates its existing
        // view instead of building a new one.
        assertEquals(View.VISIBLE, report.getVisibility());
        // the screen turned on this tab: rebuilt, the main screen opens on Home and hides this tab
        main = controller.recreate().get();
        // After the recreate, Home is the selected tab.
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        // The rebuilt Application tab reads identity "2" from the preferences and shows the entry
        // from the start.
        assertEquals(View.VISIBLE, tab(1, R.id.tv_tab_application).findViewById(R.id.tv_report_form).getVisibility());

        // a teacher-only account is offered its one identity, and keeps it
        start("2", "13800000002", "李老师", "1");
        tab(3, R.id.tv_tab_mine).findViewById(R.id.tv_switch_identity).performClick();
        // Compares against the earlier dialog, so the wait ends only when a new dialog appears.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        ShadowAlertDialog teacher = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The joined labels must be exactly the single teacher label.
        assertEquals("老师", String.join(",", teacher.getItems()));
        teacher.clickOnItem(0);
        // Choosing the only item leaves identity at "1".
        assertEquals("1", sp.getStringt("identity"));
    }
}
