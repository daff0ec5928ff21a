/*
 * Robolectric tests of the homework list and of releasing homework, run against the server's
 * seeded data. The list test moves HomeWorkActivity through a date range, load more, refresh, a
 * tapped row and an empty range. The release test opens ReleaseHoneWorkActivity from the list,
 * checks the missing-receiver toast, chooses receivers, and answers the camera and crop requests
 * through answerPhoto. It then submits a uniquely titled homework and reopens the list to count
 * it.
 */
package com.dorrerix.cnooc.baileina.school;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.ui.school.HomeWorkActivity;
import com.dorrerix.cnooc.baileina.ui.school.HomeWorkContentActivity;
import com.dorrerix.cnooc.baileina.ui.school.ReleaseHoneWorkActivity;
import com.dorrerix.cnooc.baileina.utils.CameraUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Homework. */
public class HomeWorkTest extends SchoolTest {

    /**
     * The list is ready once it has rows or shows cl_no_home_work, whichever the first answer
     * brings.
     */
    private static HomeWorkActivity open() {
        return open(HomeWorkActivity.class, R.id.rv_home_work, R.id.cl_no_home_work);
    }

    @Test
    public void homeworkOfADateRangeWithLoadMoreRefreshAndEmptyView() {
        logIn("0", "4", "101");
        HomeWorkActivity a = open();
        // A student login gets no release button.
        assertEquals(View.GONE, a.findViewById(R.id.tv_release_home_work).getVisibility());
        // The start date field opens on today, in LocalDate's ISO text form.
        assertEquals(TODAY.toString(), text(a, R.id.tv_start_date));
        // The range runs from six to three days ago, and two rows are expected.
        pickRange(a, TODAY.minusDays(6), TODAY.minusDays(3), () -> rows(a, R.id.rv_home_work) == 2);
        assertEquals(Arrays.asList("写生作业", "钢琴练习"), column(a, R.id.rv_home_work, R.id.tv_title));

        SmartRefreshLayout refresh = (SmartRefreshLayout) a.findViewById(R.id.sr_home_work);
        drag(refresh, -300); // load more: nothing beyond the first page
        // Load more past the only page shows the no-more-data toast, and the rows stay.
        waitFor(() -> "无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        // Picking the same range again reloads from page 1, so the next refresh starts from a
        // known page.
        pickRange(a, TODAY.minusDays(6), TODAY.minusDays(3), () -> rows(a, R.id.rv_home_work) == 2); // page 1 again
        drag(refresh, 300);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(2, rows(a, R.id.rv_home_work));
        click(row(a, R.id.rv_home_work, 1));
        assertEquals("每天练习《小星星》20分钟。", text(next(a, HomeWorkContentActivity.class), R.id.tv_content));

        // Yesterday has no homework. The empty view must become visible, and the following check
        // shows that no old rows are left behind it.
        pickRange(a, TODAY.minusDays(1), TODAY.minusDays(1),
                () -> a.findViewById(R.id.cl_no_home_work).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(a, R.id.rv_home_work));
    }

    @Test
    public void teacherReleasesHomeworkWithACameraPhotoAndTodayListsIt() throws Exception {
        logIn("1", "3", "3");
        HomeWorkActivity a = open();
        // The CameraUtil singleton is shared between screens. A crop file is left on it here so
        // that the assertion below can show that opening the form clears it.
        CameraUtil.getInstance().CropPhoto = new File("cropped-elsewhere.jpg");
        click(a, R.id.tv_release_home_work);
        ReleaseHoneWorkActivity form = next(a, ReleaseHoneWorkActivity.class);
        assertNull(CameraUtil.getInstance().CropPhoto); // no photo of another screen goes with the homework
        click(form, R.id.tv_inform);
        assertEquals("接收者不能空！", ShadowToast.getTextOfLatestToast());
        chooseReceivers(form);

        // Granting both permissions first lets the camera choice start the capture intent
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.iv_camera);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 拍照
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answers with no data. answerPhoto then answers the crop request with a
        // written JPEG.
        answerPhoto(form, camera, null);

        // The nanoTime suffix makes the title unique across runs, so the count at the end finds
        // only this release.
        String title = "作业" + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("画一只猫。");
        click(form, R.id.tv_inform);
        // The form finishes only after the submit has gone through.
        waitFor(form::isFinishing);

        HomeWorkActivity again = open();
        settle(); // every request of the opening has answered
        // Exactly one match means the release is listed once, with no duplicate from repeated
        // loads.
        assertEquals(1, Collections.frequency(column(again, R.id.rv_home_work, R.id.tv_title), title));
    }
}
