/*
 * Robolectric tests of the notice screens and of the school entries on MainActivity's Application
 * tab. A principal login checks that each entry starts its screen. A student login checks the
 * notice list and its content screen. A teacher sends a notice with an album photo through
 * ReleaseInformActivity and then sees it after InformActivity reloads. The last test walks the
 * form's checks in order: receivers, then title, then content. Each check shows its own toast and
 * keeps the form open.
 */
package com.dorrerix.cnooc.baileina.school;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.ui.InformActivity;
import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.ui.ReleaseInformActivity;
import com.dorrerix.cnooc.baileina.ui.school.CommentActivity;
import com.dorrerix.cnooc.baileina.ui.school.CourseListActivity;
import com.dorrerix.cnooc.baileina.ui.school.HomeWorkActivity;
import com.dorrerix.cnooc.baileina.ui.school.HomeWorkContentActivity;
import com.dorrerix.cnooc.baileina.ui.school.ReportActivity;
import com.dorrerix.cnooc.baileina.ui.school.RollListActivity;
import com.dorrerix.cnooc.baileina.utils.CameraUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices; also the school entries of the Application tab. */
public class NoticeTest extends SchoolTest {

    @Test
    public void applicationTabOpensTheSchoolScreens() {
        // Identity "2" is the role that the report tests call principal, and it is the role that
        // sees the school entries checked here.
        logIn("2", "1", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_application);
        int[] entries = {R.id.tv_notice, R.id.tv_home_work, R.id.tv_course_list, R.id.tv_roll_name,
                R.id.tv_comment, R.id.tv_report_form};
        Class<?>[] screens = {InformActivity.class, HomeWorkActivity.class, CourseListActivity.class,
                RollListActivity.class, CommentActivity.class, ReportActivity.class};
        // Entries and screens pair by index. getNextStartedActivity consumes the intent it
        // returns, so each loop turn checks only the activity its own click started.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void noticesAreListedAndARowOpensItsContent() {
        logIn("0", "4", "101");
        InformActivity inform = open(InformActivity.class, R.id.rv_inform, R.id.cl_empty);
        assertEquals(View.GONE, inform.findViewById(R.id.tv_release_inform).getVisibility());
        List<String> titles = column(inform, R.id.rv_inform, R.id.tv_title);
        assertTrue(titles.contains("期中汇报演出通知"));
        // Homework (Type "2") shares the source with notices but must be filtered out of this
        // list.
        assertFalse(titles.contains("钢琴练习")); // homework, Type "2"
        // The row is found by its title rather than by position, so the test does not depend on
        // the order of the notices.
        click(row(inform, R.id.rv_inform, titles.indexOf("停课通知")));
        assertEquals("下周三舞蹈室维修，舞蹈课暂停一次。", text(next(inform, HomeWorkContentActivity.class), R.id.tv_content));
    }

    @Test
    public void teacherSendsANoticeWithAnAlbumPhotoAndItIsListed() throws Exception {
        logIn("1", "2", "2");
        // The controller is kept so that the screen can be paused and resumed after the form
        // closes.
        ActivityController<InformActivity> controller = Robolectric.buildActivity(InformActivity.class).setup();
        InformActivity inform = controller.get();
        click(inform, R.id.tv_release_inform);
        ReleaseInformActivity form = next(inform, ReleaseInformActivity.class);
        chooseReceivers(form);
        // Each chosen student's name is followed by a comma, including the last one.
        assertEquals("小明,小红,", text(form, R.id.tv_chose_reciver));

        // The album path needs only read permission, unlike the camera path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form, R.id.iv_camera);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 相册
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album answer carries a file Uri in the app's cache dir. answerPhoto then supplies
        // the cropped image itself.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        answerPhoto(form, album, new Intent().setData(Uri.fromFile(picture)));

        // The nanoTime suffix keeps this notice's title unique, so row 0 can be matched to this
        // send alone.
        String title = "通知" + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("明天带上画笔。");
        click(form, R.id.tv_inform);
        waitFor(form::isFinishing);
        // Pausing and resuming is what makes InformActivity reload its list.
        controller.pause().resume();
        // the reload answers with the new notice first
        waitFor(() -> title.equals(text(row(inform, R.id.rv_inform, 0), R.id.tv_title)));
    }

    @Test
    public void emptyReceiverTitleOrContentIsRefused() {
        logIn("1", "2", "2");
        // A crop file left by another screen must be cleared when this form is created.
        CameraUtil.getInstance().CropPhoto = new File("cropped-elsewhere.jpg");
        ReleaseInformActivity form = Robolectric.buildActivity(ReleaseInformActivity.class).setup().get();
        assertNull(CameraUtil.getInstance().CropPhoto); // no photo of another screen goes with the notice
        // The checks run in a fixed order, and each click reports only the first empty field:
        // receivers first, then the title, and once a title is set, the content.
        click(form, R.id.tv_inform);
        assertEquals("接收者不能空！", ShadowToast.getTextOfLatestToast());
        chooseReceivers(form);
        click(form, R.id.tv_inform);
        assertEquals("标题不能空！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("停电");
        click(form, R.id.tv_inform);
        assertEquals("内容不能空！", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the form open.
        assertFalse(form.isFinishing());
    }
}
