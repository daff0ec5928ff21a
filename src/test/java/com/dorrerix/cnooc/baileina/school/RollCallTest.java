/*
 * Robolectric tests of roll call and course arranging, run against the server's seeded data.
 * rollList opens RollListActivity and waits for its first answer. rollCall builds RollCallActivity
 * from a started intent and waits for the course's three students. checked reads one checkbox of
 * one student row. A teacher toggles attendance and fee and commits, the fee report changes, and a
 * fresh screen shows the toggles. Another teacher flow goes from CourseActivity to
 * ArrangeCourseActivity, picks campus, tutor, times and room, saves, and sees the new course in
 * the roll list. A student opens CourseInfoActivity instead.
 */
package com.dorrerix.cnooc.baileina.school;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.ui.school.ArrangeCourseActivity;
import com.dorrerix.cnooc.baileina.ui.school.CourseActivity;
import com.dorrerix.cnooc.baileina.ui.school.CourseInfoActivity;
import com.dorrerix.cnooc.baileina.ui.school.RollCallActivity;
import com.dorrerix.cnooc.baileina.ui.school.RollListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Roll call and arranging a course. */
public class RollCallTest extends SchoolTest {

    private static RollListActivity rollList() {
        return open(RollListActivity.class, R.id.rv_roll_call, R.id.cl_empty);
    }

    /**
     * The screen counts as ready only once all three students of the seeded course are listed.
     */
    private static RollCallActivity rollCall(Intent intent) {
        RollCallActivity call = Robolectric.buildActivity(RollCallActivity.class, intent).setup().get();
        waitFor(() -> rows(call, R.id.rv_roll_call) == 3);
        return call;
    }

    private static boolean checked(RollCallActivity call, int row, int box) {
        return ((CheckBox) row(call, R.id.rv_roll_call, row).findViewById(box)).isChecked();
    }

    @Test
    public void teacherTogglesAttendanceAndFeeOfACourseAndCommits() throws Exception {
        // The fee report page is fetched before any change, so a change can be detected after the
        // commit.
        String fees = ServiceInterface.BASE_URL + "/Reports/APISumCourseFee?TId=18";
        String before = fetch(fees);
        logIn("1", "3", "3");
        RollListActivity roll = rollList();
        // This week's range from Monday to Sunday must list at least four courses.
        pickRange(roll, MONDAY, MONDAY.plusDays(6), () -> rows(roll, R.id.rv_roll_call) >= 4); // this week's
        // Date cells read as the ISO date, two spaces, then the time, so this finds Friday's 10:00
        // course.
        int friday = column(roll, R.id.rv_roll_call, R.id.tv_date).indexOf(MONDAY.plusDays(4) + "  10:00");
        assertEquals("水彩画班", text(row(roll, R.id.rv_roll_call, friday), R.id.tv_title));
        click(row(roll, R.id.rv_roll_call, friday));
        Intent intent = shadowOf(roll).getNextStartedActivity();
        // The extra carries the course id, not the class id.
        assertEquals("6", intent.getStringExtra("classId")); // this week's course 6, not class 3

        RollCallActivity call = rollCall(intent);
        assertEquals("小红", text(row(call, R.id.rv_roll_call, 0), R.id.tv_name));
        // The starting states are recorded because earlier runs may have left either state. The
        // test then expects each box to be flipped, whatever it started as.
        boolean attended = checked(call, 0, R.id.cb_attendance);
        boolean paid = checked(call, 1, R.id.cb_fee);
        click(row(call, R.id.rv_roll_call, 0).findViewById(R.id.cb_attendance));
        click(row(call, R.id.rv_roll_call, 1).findViewById(R.id.cb_fee));
        click(call, R.id.tv_commit);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Any difference in the fee page shows that the fee mark reached the server.
        assertNotEquals(before, fetch(fees)); // the fee mark changed the campus's course fees

        // A fresh screen built from the same intent reloads from the server, so matching boxes
        // prove that the commit was stored.
        RollCallActivity again = rollCall(intent);
        assertEquals(!attended, checked(again, 0, R.id.cb_attendance));
        assertEquals(!paid, checked(again, 1, R.id.cb_fee));
    }

    @Test
    public void teacherArrangesACourseAndTheRollListReloads() {
        logIn("1", "3", "3");
        RollListActivity roll = rollList();
        click(roll, R.id.tv_arrange_course);
        CourseActivity courses = next(roll, CourseActivity.class);
        waitFor(() -> rows(courses, R.id.rv_course) == 1); // 张老师 teaches one class
        click(row(courses, R.id.rv_course, 0));
        ArrangeCourseActivity arrange = next(courses, ArrangeCourseActivity.class);
        assertEquals("水彩画班", text(arrange, R.id.tv_class));
        // The screen loads campuses, tutors and rooms after it opens, and the pickers need those
        // lists.
        settle(); // campuses, tutors and rooms
        click(arrange, R.id.tv_save); // nothing picked yet: nothing is sent
        settle();
        // Saving with nothing picked must send nothing. No RetrofitLog line names the add-course
        // call.
        assertTrue(ShadowLog.getLogsForTag("RetrofitLog").stream().noneMatch(l -> l.msg.contains("AddCoureseInfo")));
        click(arrange, R.id.tv_area);
        // pick(0) sets the first column of the open picker dialog and confirms it.
        pick(0); // the first campus: its own rooms
        settle();
        click(arrange, R.id.tv_class_room);
        pick(0);
        assertEquals("A101 琴房", text(arrange, R.id.tv_class_room));
        // Switching to campus 1 reloads that campus's tutors and rooms, so the room picked later
        // is B201 rather than A101.
        click(arrange, R.id.tv_area);
        pick(1);
        assertEquals("西城校区", text(arrange, R.id.tv_area));
        settle(); // that campus's tutors and rooms
        click(arrange, R.id.tv_tutor);
        pick(0);
        click(arrange, R.id.tv_start_time);
        // The two values fill the hour and minute columns.
        pick(20, 0);
        click(arrange, R.id.tv_class_time);
        pick(21, 30);
        click(arrange, R.id.tv_class_room);
        pick(0);
        assertEquals("张老师 20:00 21:30 B201 画室", text(arrange, R.id.tv_tutor) + " " + text(arrange, R.id.tv_start_time)
                + " " + text(arrange, R.id.tv_class_time) + " " + text(arrange, R.id.tv_class_room));
        click(arrange, R.id.tv_save);
        waitFor(arrange::isFinishing);

        // The new course is dated today at the picked start time, in the same format as the date
        // cells.
        String start = TODAY + "  20:00";
        // The roll list reloads on its own after the arrange screen finishes, so the test waits
        // for the row instead of reopening the list.
        waitFor(() -> column(roll, R.id.rv_roll_call, R.id.tv_date).contains(start));
        int i = column(roll, R.id.rv_roll_call, R.id.tv_date).indexOf(start);
        assertEquals("水彩画班", text(row(roll, R.id.rv_roll_call, i), R.id.tv_title));
    }

    @Test
    public void studentOpensTheCourseInfo() {
        logIn("0", "4", "101");
        RollListActivity roll = rollList();
        assertEquals(View.GONE, roll.findViewById(R.id.tv_arrange_course).getVisibility());
        // A student login hides the arrange button, and last week's range lists three courses.
        pickRange(roll, MONDAY.minusWeeks(1), MONDAY.minusDays(1), () -> rows(roll, R.id.rv_roll_call) == 3);
        click(row(roll, R.id.rv_roll_call, 0));
        CourseInfoActivity info = next(roll, CourseInfoActivity.class);
        // The info screen's fields are joined into one string, ending with last week's Monday in
        // ISO form.
        assertEquals("钢琴初级班 李老师 A101 琴房 " + MONDAY.minusWeeks(1), text(info, R.id.tv_class) + " "
                + text(info, R.id.tv_tutor) + " " + text(info, R.id.tv_class_room) + " " + text(info, R.id.tv_date));
    }
}
