/*
 * Drives CourseListActivity under Robolectric to check the weekly timetable: which weekday is
 * selected on opening, what a tap on each weekday shows, and how the last-week and next-week
 * buttons change the week caption and the day label. openWeek is the entry point. Its first call
 * in a test logs in and builds the activity, and later calls press a week button. Each call then
 * waits until the week caption matches. tapDay and label read back what the activity shows, and
 * expected dates are built from TODAY and MONDAY.
 */
package com.dorrerix.cnooc.baileina.school;

import android.view.View;
import android.widget.ListView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.ui.school.CourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The timetable. */
public class TimetableTest extends SchoolTest {

    /**
     * DayOfWeek.getValue runs from 1 for Monday to 7 for Sunday, so a Wednesday gives 2, the list
     * position of that day's row.
     */
    private final int todayIndex = TODAY.getDayOfWeek().getValue() - 1; // 0 = Monday
    private CourseListActivity timetable;

    /**
     * Builds the expected day caption: the activity's weekday name, a space, then a two-digit
     * month and a two-digit day, so 5 March ends in 03月05日.
     */
    private static String label(int weekday, LocalDate day) {
        return CourseListActivity.WEEK[weekday] + " " + day.format(DateTimeFormatter.ofPattern("MM月dd日"));
    }

    /** Taps a weekday and returns whether the empty view shows. */
    private boolean tapDay(int weekday) {
        ((ListView) timetable.findViewById(R.id.lv_week)).performItemClick(null, weekday, weekday);
        // Read at once after the click, with no wait: true means the tapped day shows no courses.
        return timetable.findViewById(R.id.cl_empty).getVisibility() == View.VISIBLE;
    }

    /** Opens the timetable (0) or taps the last / next week button, then waits for that week's index. */
    private void openWeek(int weekButtonId, String weekIndex) {
        // JUnit gives each test a new instance, so timetable is null only on the first call of a
        // test, and the 0 passed there is never clicked.
        if (timetable == null) {
            logIn("0", "4", "101");
            timetable = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        } else {
            click(timetable, weekButtonId);
        }
        // The caption is the signal that the week's answer has arrived, so the assertions that
        // follow only run on loaded data.
        waitFor(() -> text(timetable, R.id.tv_weeks).equals(weekIndex));
    }

    @Test
    public void todayIsSelectedAndEachWeekdayShowsItsCoursesOrTheEmptyView() {
        openWeek(0, "第 6 周"); // the term began five weeks ago
        assertEquals(label(todayIndex, TODAY), text(timetable, R.id.tv_day));
        ListView week = (ListView) timetable.findViewById(R.id.lv_week);
        // For every row i, its selection must equal i == todayIndex, so exactly one row, today's,
        // is selected.
        for (int i = 0; i < CourseListActivity.WEEKDAYS; i++) {
            assertEquals(i == todayIndex, shown(week, i).findViewById(R.id.tv_supply_sort).isSelected());
        }
        assertFalse(tapDay(0));
        assertEquals(label(0, MONDAY), text(timetable, R.id.tv_day));
        assertEquals("钢琴初级班", text(row(timetable, R.id.rv_course, 0), R.id.tv_title));
        assertEquals(MONDAY + "  09:00~10:30", text(row(timetable, R.id.rv_course, 0), R.id.tv_date));
        assertTrue(tapDay(todayIndex == 1 ? 3 : 1)); // Tuesday or Thursday: nothing, unless arranged today
        assertEquals(0, rows(timetable, R.id.rv_course));
    }

    @Test
    public void lastAndNextWeekLoadTheWeeksTheServerNames() {
        openWeek(0, "第 6 周");
        openWeek(R.id.tv_last_week, "第 5 周");
        assertEquals(label(todayIndex, TODAY.minusWeeks(1)), text(timetable, R.id.tv_day));
        assertFalse(tapDay(4));
        // MONDAY minus three days is the Friday before it, which is weekday index 4 of last week.
        assertEquals(label(4, MONDAY.minusDays(3)), text(timetable, R.id.tv_day));
        assertEquals("水彩画班", text(row(timetable, R.id.rv_course, 0), R.id.tv_title));
        openWeek(R.id.tv_next_week, "第 6 周");
        // Two presses are needed here: the first only returns to week 6, and the second reaches
        // week 7.
        openWeek(R.id.tv_next_week, "第 7 周");
        assertEquals(label(todayIndex, TODAY.plusWeeks(1)), text(timetable, R.id.tv_day));
        assertTrue(tapDay(4)); // nothing planned next week
    }

    @Test
    public void weekdayAndNextWeekTappedBeforeTheFirstAnswer() {
        logIn("0", "4", "101");
        // create() alone leaves the activity unstarted, so its timetable request stays unanswered
        // while the taps below run.
        ActivityController<CourseListActivity> controller = Robolectric.buildActivity(CourseListActivity.class).create();
        timetable = controller.get(); // its request is out, not yet answered
        tapDay(0);
        // With no week loaded yet, the Monday tap leaves today's label in place.
        assertEquals(label(todayIndex, TODAY), text(timetable, R.id.tv_day));
        click(timetable, R.id.tv_next_week); // the next week's date is not known yet
        controller.start().resume().visible();
        // The activity settles on week 6, not week 7, so the next-week press made before the
        // answer arrived moved nothing.
        waitFor(() -> text(timetable, R.id.tv_weeks).equals("第 6 周"));
        tapDay(4);
        // MONDAY plus four days is the Friday of the current week.
        assertEquals(label(4, MONDAY.plusDays(4)), text(timetable, R.id.tv_day));
    }
}
