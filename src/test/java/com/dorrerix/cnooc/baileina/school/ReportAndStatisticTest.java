/*
 * Robolectric tests of the report pages, the three statistics screens reached from the Mine tab,
 * and the teacher show page. page() reads the last address a WebView loaded. fromMine opens
 * MainActivity, switches to the Mine tab, taps an entry and builds the screen that entry started.
 * rate() waits for a statistics answer and joins its two counts and its percent into one string.
 * The expected rates are worked out from today's weekday, because this week's courses count only
 * once their day has come.
 */
package com.dorrerix.cnooc.baileina.school;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.ui.school.AttendanceStatisticActivity;
import com.dorrerix.cnooc.baileina.ui.school.ClassStatisticActivity;
import com.dorrerix.cnooc.baileina.ui.school.CommentStatisticActivity;
import com.dorrerix.cnooc.baileina.ui.school.ReportActivity;
import com.dorrerix.cnooc.baileina.ui.school.ReportDetailActivity;
import com.dorrerix.cnooc.baileina.ui.school.TeacherShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports, statistics and the teacher show. */
public class ReportAndStatisticTest extends SchoolTest {

    /**
     * The value stays null until the web view has loaded something, and the student test waits on
     * that.
     */
    private static String page(Activity a, int webViewId) {
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    private static <T extends Activity> T fromMine(int entry, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        click(main, entry);
        return next(main, type);
    }

    /**
     * Each report row is clicked by position, and each detail screen is built from the intent that
     * row started.
     */
    @Test
    public void principalOpensEachOfTheSevenReports() throws Exception {
        logIn("2", "1", "1");
        ReportActivity reports = Robolectric.buildActivity(ReportActivity.class).setup().get();
        ListView list = (ListView) reports.findViewById(R.id.rv_report);
        String[] names = {"APISumCourseFee", "APISumRefundFee", "APICourseFee", "APISumInComeFee",
                "APICourseReports", "APIPerformance", "APIPercent"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // A null view is enough here, because only the position and id reach the click
            // listener.
            list.performItemClick(null, i, i);
            ReportDetailActivity detail = next(reports, ReportDetailActivity.class);
            // Every report address is BASE_URL/Reports/<name> with TId=18 for this login, and the
            // names follow the list order.
            assertEquals(ServiceInterface.BASE_URL + "/Reports/" + names[i] + "?TId=18", page(detail, R.id.wv_report));
            // Each page is fetched as a plain GET, and a closing table tag shows that the server
            // returned a table.
            assertTrue(fetch(page(detail, R.id.wv_report)).contains("</table>"));
        }
    }

    /** "count/other percent%" and the bar of a statistics screen, once its answer has come. */
    private static String rate(Activity a, int countId, int otherId, int barId) {
        // "0%" is the text shown before the answer arrives, so the wait ends once a real rate is
        // shown.
        waitFor(() -> !text(a, R.id.tv_progress_rate).equals("0%"));
        // The bar's progress must equal the number in the percent text.
        assertEquals(text(a, R.id.tv_progress_rate), ((ProgressBar) a.findViewById(barId)).getProgress() + "%");
        return text(a, countId) + "/" + text(a, otherId) + " " + text(a, R.id.tv_progress_rate);
    }

    @Test
    public void mineShowsAttendanceClassFillingAndCommentRates() {
        logIn("0", "4", "101");
        // 小明's courses held so far: last week's two (marked, one commented) and this week's Monday,
        // Wednesday and Saturday ones as far as today has reached (not marked or commented).
        int weekday = TODAY.getDayOfWeek().getValue();
        // Monday counts always, Wednesday counts from weekday 3 and Saturday from weekday 6. On a
        // Thursday, for example, held = 1 + 1 + 0 = 2.
        int held = 1 + (weekday >= 3 ? 1 : 0) + (weekday >= 6 ? 1 : 0);
        // Two attended and none absent gives 100%, because this week's unmarked courses are left
        // out of attendance.
        assertEquals("2/0 100%", rate(fromMine(R.id.tv_attendance, AttendanceStatisticActivity.class),
                R.id.tv_attendance, R.id.tv_unAttendance, R.id.attendance_progress));
        // The percent is filled / (filled + unfilled). held 2 gives 2/4 = 50%, and held 3 gives
        // 2/5 = 40%.
        assertEquals("2/" + held + " " + new int[]{67, 50, 40}[held - 1] + "%", // 2/3 = 0.67 (two decimals) = 67%
                rate(fromMine(R.id.tv_statistic, ClassStatisticActivity.class),
                        R.id.tv_filled_class, R.id.tv_unfilled_class, R.id.class_progress));
        // One commented course against 1 + held without a comment. held 1 gives 1/3 = 33%, and
        // held 3 gives 1/5 = 20%.
        assertEquals("1/" + (1 + held) + " " + new int[]{33, 25, 20}[held - 1] + "%",
                rate(fromMine(R.id.tv_judgement, CommentStatisticActivity.class),
                        R.id.tv_comment, R.id.tv_unComment, R.id.comment_progress));
    }

    @Test
    public void ratesUnderACommaLocaleAndWithNothingCounted() {
        Locale locale = Locale.getDefault();
        // Germany writes decimals with a comma, so the rounding must not depend on how the locale
        // formats numbers. Examples: 0.8567 gives 86, and 5/6 gives 83.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(86, AttendanceStatisticActivity.doubleToInteger(0.8567));
            assertEquals(67, ClassStatisticActivity.doubleToInteger(2 / 3.0));
            assertEquals(83, CommentStatisticActivity.doubleToInteger(5 / 6.0));
        } finally {
            // The default locale is restored even if an assertion fails, so other tests run under
            // the original one.
            Locale.setDefault(locale);
        }
        logIn("1", "18", "18"); // 赵校长 has no courses: both counts are 0
        Robolectric.buildActivity(AttendanceStatisticActivity.class).setup();
        settle();
        // With both counts 0, computing the rate must write nothing under this error tag.
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("error>>>"));
    }

    @Test
    public void teacherShowLoadsOwnPageOrAsksTheServerForTheTeacher() {
        logIn("1", "2", "2");
        TeacherShowActivity own = fromMine(R.id.tv_show, TeacherShowActivity.class);
        // A teacher's own page is built from its own account id, 2, with no server call.
        assertEquals(ServiceInterface.BASE_URL + "/Account/TeacherShow?TId=2", page(own, R.id.wv_show));

        logIn("0", "4", "101"); // 小明's classes: 王校长 teaches the first
        TeacherShowActivity student = Robolectric.buildActivity(TeacherShowActivity.class).setup().get();
        // For a student, the screen first asks the server which teacher to show, so the address
        // arrives later.
        waitFor(() -> page(student, R.id.wv_show) != null);
        assertEquals(ServiceInterface.BASE_URL + "/Account/TeacherShow?TId=1", page(student, R.id.wv_show));
    }
}
