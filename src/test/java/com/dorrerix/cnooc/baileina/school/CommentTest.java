/*
 * Robolectric tests of the course comment screens, run against the server's seeded data through
 * the SchoolTest helpers. Each test stores a login, opens a screen, and runs the main looper until
 * the answer's rows have come before it asserts on row texts. lastWeek shows last week's courses
 * to the teacher with account 2, and two tests start from it. Tapping a row starts the next
 * screen, which next() builds from the started intent, so CommentActivity leads to
 * CommentTwoActivity and that leads to CommentThreeActivity. One test binds CommetAdapter
 * directly, with no server, to check how a reused row is rebound.
 */
package com.dorrerix.cnooc.baileina.school;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.adapter.CommetAdapter;
import com.dorrerix.cnooc.baileina.bean.CommentBean;
import com.dorrerix.cnooc.baileina.ui.school.CommentActivity;
import com.dorrerix.cnooc.baileina.ui.school.CommentThreeActivity;
import com.dorrerix.cnooc.baileina.ui.school.CommentTwoActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Comments. */
public class CommentTest extends SchoolTest {

    /** The comment list of last week (the seed's courses 1 to 3), as a teacher sees it. */
    private static CommentActivity lastWeek() {
        // Identity "1" is the teacher login here, and user id and student id are both 2 because a
        // teacher's SId is its account id.
        logIn("1", "2", "2");
        CommentActivity comments = open(CommentActivity.class, R.id.rv_comment, R.id.cl_empty);
        // The range runs from last week's Monday to the day before this week's MONDAY, which is
        // last Sunday, and the wait ends only when exactly three rows are shown.
        pickRange(comments, MONDAY.minusWeeks(1), MONDAY.minusDays(1), () -> rows(comments, R.id.rv_comment) == 3);
        return comments;
    }

    @Test
    public void coursesOfADateRangeWithLoadMoreAndRefresh() {
        CommentActivity comments = lastWeek();
        assertEquals(Arrays.asList("钢琴初级班", "少儿舞蹈班", "水彩画班"), column(comments, R.id.rv_comment, R.id.tv_title));
        // This column pairs with the titles by row order, so row 0 here belongs to the piano
        // course above.
        assertEquals(Arrays.asList("2/3", "1/2", "0/3"), column(comments, R.id.rv_comment, R.id.tv_rest));
        SmartRefreshLayout refresh = (SmartRefreshLayout) comments.findViewById(R.id.sr_comment);
        // A negative dy is an upward drag, which loads more. settle() gives the empty answer time
        // to arrive, so the assertion below checks that an empty page 2 keeps the page-1 rows.
        drag(refresh, -300); // page 2 is empty: the rows stay
        settle();
        assertEquals(3, rows(comments, R.id.rv_comment));
        drag(refresh, 300);
        // This check runs before the refresh answer arrives, so the list must already have dropped
        // its laid-out rows. Otherwise a tap during the refresh could land on a row of the old
        // list.
        assertEquals(0, laidOut((ViewGroup) comments.findViewById(R.id.rv_comment)).getChildCount()); // no stale rows to tap
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(3, rows(comments, R.id.rv_comment));
        // Loading page 2 before choosing a new range shows that the page counter resets. Last
        // Monday to last Thursday (MONDAY minus 4 days) must give two rows from page 1, not an
        // empty page 2.
        drag(refresh, -300); // page 2 again, then a new range starts at its page 1
        settle();
        pickRange(comments, MONDAY.minusWeeks(1), MONDAY.minusDays(4), () -> rows(comments, R.id.rv_comment) == 2);
    }

    @Test
    public void aReusedRowShowsNothingOfAnEarlierRow() {
        Gson gson = new Gson();
        // Gson accepts the unquoted names and single quotes. The second bean sets only Number 0
        // and Total 2, so its title, room and date fields stay unset.
        CommetAdapter adapter = new CommetAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(gson.fromJson(
                "{ClassName:'钢琴初级班',CRName:'A101 琴房',ClassDate:'2024-03-04',SDate:'09:00',EDate:'10:30'}",
                CommentBean.class), gson.fromJson("{Number:0,Total:2}", CommentBean.class)));
        CommetAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The same holder is bound to position 0 and then to position 1, as a RecyclerView does
        // when it reuses a row.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // The three empty parts show that binding position 1 cleared the texts left by position 0.
        // "0/2" is built from the second bean's Number and Total.
        assertEquals("|||0/2", text(holder.itemView, R.id.tv_title) + "|" + text(holder.itemView, R.id.tv_class_room)
                + "|" + text(holder.itemView, R.id.tv_date) + "|" + text(holder.itemView, R.id.tv_rest));
    }

    @Test
    public void teacherOpensACourseItsStudentsAndTheirComments() {
        CommentActivity comments = lastWeek();
        // Row 0 of lastWeek is the first title asserted in the first test.
        click(row(comments, R.id.rv_comment, 0));
        CommentTwoActivity students = next(comments, CommentTwoActivity.class);
        waitFor(() -> rows(students, R.id.rv_comment_two) == 3);
        assertEquals(Arrays.asList("小明", "小红", "小刚"), column(students, R.id.rv_comment_two, R.id.tv_name));
        assertEquals("进步明显。", text(row(students, R.id.rv_comment_two, 1), R.id.tv_comment_status));
        // the teacher's comment wins over the student's reply
        assertEquals("节奏感很好，左手还要多练。", text(row(students, R.id.rv_comment_two, 0), R.id.tv_comment_status));

        // The tap goes to cl_comment_two inside the row, not to the row itself, because that inner
        // view opens the comment. Row 1 already has a comment, so it must be shown read-only: the
        // text field is disabled and commit is hidden.
        click(row(students, R.id.rv_comment_two, 1).findViewById(R.id.cl_comment_two));
        CommentThreeActivity given = next(students, CommentThreeActivity.class);
        assertEquals("进步明显。", text(given, R.id.et_content));
        assertFalse(given.findViewById(R.id.et_content).isEnabled());
        assertEquals(View.GONE, given.findViewById(R.id.tv_commit).getVisibility());

        // Row 2 has no comment yet, so its screen is editable. Committing with an empty field is
        // refused with a toast.
        click(row(students, R.id.rv_comment_two, 2).findViewById(R.id.cl_comment_two));
        CommentThreeActivity open = next(students, CommentThreeActivity.class);
        assertTrue(open.findViewById(R.id.et_content).isEnabled());
        click(open, R.id.tv_commit);
        assertEquals("评论内容不能空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentSeesOnlyItselfInACourse() {
        // Identity "0" is a student login, with account 4 and student id 101.
        logIn("0", "4", "101");
        // The screen is built directly with the course id extra "1". No course list is needed to
        // start it.
        CommentTwoActivity students = Robolectric.buildActivity(CommentTwoActivity.class,
                new Intent().putExtra("clId", "1")).setup().get(); // as a tapped course row opens it
        waitFor(() -> rows(students, R.id.rv_comment_two) > 0);
        assertEquals(Collections.singletonList("小明"), column(students, R.id.rv_comment_two, R.id.tv_name));
        click(row(students, R.id.rv_comment_two, 0).findViewById(R.id.cl_comment_two));
        assertEquals("节奏感很好，左手还要多练。", text(next(students, CommentThreeActivity.class), R.id.et_content));
    }
}
