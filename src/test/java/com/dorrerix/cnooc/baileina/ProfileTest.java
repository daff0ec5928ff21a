/*
 * An end-to-end test of editing the profile. It seeds the preferences for account 3, opens
 * PerfectInfoActivity from the home portrait, drives the album pick and the crop through
 * Robolectric's result shadows, saves a new nickname, then checks the preferences, the home tab
 * and the Mine tab. MainActivity is paused and stopped while the editor runs, so the update has to
 * reach it in the background. The rename is stored on the server, so the @After step posts the
 * seeded name back.
 */
package com.dorrerix.cnooc.baileina;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.ui.PerfectInfoActivity;
import com.dorrerix.cnooc.baileina.utils.CameraUtil;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile: from a portrait, a new nickname and an album photo are saved and shown by the tabs. */
public class ProfileTest extends AppTest {

    /** Gives account 3 its seeded name back on the server, which other tests in this JVM expect. */
    @After
    public void restoreName() throws IOException {
        // A multipart form with the fields AccountId and Name is sent to BASE_URL. execute() is
        // synchronous, and close() releases the response.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("AccountId", "3").addFormDataPart("Name", "张老师").build();
        new OkHttpClient().newCall(new Request.Builder().url(ServiceInterface.BASE_URL + "API/Account/EditAccount")
                .post(body).build()).execute().close();
    }

    @Test
    public void newNicknameAndPhotoAreSavedAndShown() throws Exception {
        SPHelper sp = new SPHelper("baleina_sp", RuntimeEnvironment.getApplication());
        // Seeds a logged-in state (isFirstIn false) with the nickname and portrait that the
        // screens display.
        sp.putValue(new SPHelper.Key_Value("userId", "3"), new SPHelper.Key_Value("phone", "13800000003"),
                new SPHelper.Key_Value("nickName", "张老师"), new SPHelper.Key_Value("portrait", "img/account3.png"),
                new SPHelper.Key_Value("identity", "1"), new SPHelper.Key_Value("isFirstIn", false));
        // With read access granted, picking from the album goes ahead without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The controller is kept so the test can move MainActivity through pause, stop, restart
        // and resume later.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // The home view is kept from here, because later the same view is checked after
        // MainActivity returns to the foreground.
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_0").getView();

        home.findViewById(R.id.iv_portrait).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), edit.getComponent().getClassName());
        // Pausing and stopping MainActivity matches it being covered by the editor.
        mainController.pause().stop();
        // Building with the same intent carries its extras into the editor.
        PerfectInfoActivity info = Robolectric.buildActivity(PerfectInfoActivity.class, edit).setup().get();
        assertEquals("张老师", ((EditText) info.findViewById(R.id.et_nick)).getText().toString());

        // album -> crop -> the cropped file becomes the upload
        info.findViewById(R.id.iv_portrait).performClick();
        // Item 0 of the chooser is the album, as the ACTION_GET_CONTENT check below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The picked content Uri is fed back as the album result, and the activity answers it by
        // starting a crop.
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // No crop app runs here, so a 40x40 PNG is written to CropPhoto for the upload to send.
        try (FileOutputStream out = new FileOutputStream(CameraUtil.getInstance().CropPhoto)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A null data intent: only the RESULT_OK code signals that the crop is done, and the image
        // is read from the file.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);

        ((EditText) info.findViewById(R.id.et_nick)).setText("张老师新");
        info.findViewById(R.id.tv_save).performClick();
        // Saving uploads and renames asynchronously. The editor finishes only after that work
        // completes.
        waitFor(info::isFinishing);

        assertEquals("张老师新", sp.getStringt("nickName"));
        // After the upload, the portrait preference holds a path under "upload/" in place of
        // "img/account3.png".
        assertTrue(sp.getStringt("portrait").startsWith("upload/"));
        // HomeFragment took the new picture from the UserEvent while in the background
        ImageView homePortrait = (ImageView) home.findViewById(R.id.iv_portrait);
        // A non-null bitmap shows that the new picture was loaded into the home portrait.
        assertNotNull(((BitmapDrawable) homePortrait.getDrawable()).getBitmap());

        // The nickname text is refreshed only once MainActivity restarts and resumes.
        mainController.restart().resume();
        assertEquals("张老师新", ((TextView) home.findViewById(R.id.tv_nick)).getText().toString());
        main.findViewById(R.id.tv_tab_mine).performClick();
        View mine = main.getSupportFragmentManager().findFragmentByTag("main_tab_3").getView();
        assertEquals("张老师新", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
    }
}
