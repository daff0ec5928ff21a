package com.dorrerix.cnooc.baileina.school;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.AppTest;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.ui.school.StudentListActivity;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the school tests: a logged-in user, taps, list rows, drags and the pickers. */
public abstract class SchoolTest extends AppTest {

    static final LocalDate TODAY = LocalDate.now();
    static final LocalDate MONDAY = TODAY.minusDays(TODAY.getDayOfWeek().getValue() - 1);

    /** Stores a login as LoginActivity does (a teacher's SId is its account id). */
    static void logIn(String identity, String userId, String studentId) {
        new SPHelper("baleina_sp", RuntimeEnvironment.getApplication()).putValue(
                new SPHelper.Key_Value("userId", userId), new SPHelper.Key_Value("identity", identity),
                new SPHelper.Key_Value("studentId", studentId), new SPHelper.Key_Value("isFirstIn", false));
    }

    /** What the server answers to a GET of that address, as a web view loads it. */
    static String fetch(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** A tap, then the main looper runs (bound clicks and dialog buttons act through it). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Opens the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    static View row(Activity a, int listId, int i) {
        return ((RecyclerView) laidOut(a.findViewById(listId))).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The texts of one view id over all rows of a list. */
    static List<String> column(Activity a, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(a, listId); i++) {
            texts.add(text(row(a, listId, i), textId));
        }
        return texts;
    }

    /** A finger drag over a pull-to-refresh layout: down (dy > 0) refreshes, up loads more. */
    static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            laidOut(layout).dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 500, i == 0 ? 900 : 900 + dy, 0));
        }
    }

    /** Sets the columns of the open picker dialog to these values and confirms it. */
    static void pick(int... values) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup columns = (ViewGroup) shadowOf(dialog).getView();
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) columns.getChildAt(i)).setValue(values[i]);
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Picks a date range in the two date fields (the end date reloads) and waits for the rows. */
    static void pickRange(Activity a, LocalDate from, LocalDate to, BooleanSupplier rowsCame) {
        click(a, R.id.tv_start_date);
        pick(from.getYear(), from.getMonthValue(), from.getDayOfMonth());
        click(a, R.id.tv_end_date);
        pick(to.getYear(), to.getMonthValue(), to.getDayOfMonth());
        waitFor(rowsCame);
    }

    /** Opens a screen and waits until its first list has come (rows or the empty view). */
    static <T extends Activity> T open(Class<T> type, int listId, int emptyId) {
        T a = Robolectric.buildActivity(type).setup().get();
        waitFor(() -> rows(a, listId) > 0 || a.findViewById(emptyId).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Runs the main looper for half a second, so that requests in flight answer. */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Ticks the first two students in StudentListActivity and finishes it. */
    static void chooseReceivers(Activity form) {
        click(form, R.id.tv_chose_reciver);
        StudentListActivity students = next(form, StudentListActivity.class);
        waitFor(() -> rows(students, R.id.rv_student) > 1);
        click(row(students, R.id.rv_student, 0).findViewById(R.id.cb_student));
        click(row(students, R.id.rv_student, 1).findViewById(R.id.cb_student));
        click(students, R.id.tv_finish);
        assertTrue(students.isFinishing());
    }

    /** Answers the picture request (album or camera) and then the crop, as those apps would. */
    static void answerPhoto(Activity form, Intent pictureRequest, Intent picture) throws Exception {
        shadowOf(form).receiveResult(pictureRequest, Activity.RESULT_OK, picture);
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(((ImageView) form.findViewById(R.id.iv_camera)).getDrawable() instanceof BitmapDrawable);
    }
}
