/*
 * Lets the user send a piece of work to chosen students: a recipient list, a title, a body and an
 * optional photo are collected and posted as one multipart form. Recipients arrive as a
 * StudentIdEvent through the EventBus subscriber after the user picks them on StudentListActivity;
 * that handler fills the students and studentIds lists and the recipient label together. The photo
 * flow is driven by the CameraUtil singleton: its dialog asks for permissions, and the permission
 * and activity callbacks here call back into it for the album, camera and crop steps. At submit
 * time, whatever file CameraUtil holds in CropPhoto is attached. The screen closes only when the
 * server answers with status "200".
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.StudentInfoBean;
import com.dorrerix.cnooc.baileina.events.StudentIdEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.BaseResponse;
import com.dorrerix.cnooc.baileina.utils.CameraUtil;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

//发布作业
public class ReleaseHoneWorkActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_chose_reciver)
    TextView tvChoseReciver;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    /**
     * Read from the "baleina_sp" preferences in initData and sent as the TId form field; it stays
     * "" if initData has not run.
     */
    private String userId = "";
    /**
     * Kept in the same order as students and rebuilt from scratch on every StudentIdEvent, so the
     * ids sent always match the names shown.
     */
    List<String> studentIds = new ArrayList<>();
    List<StudentInfoBean> students = new ArrayList<>();
    /**
     * Finishes the activity on a "200" status; any other status leaves the form open with its
     * input intact.
     */
    SubscriberOnNextListener<BaseResponse> submitListener;
    /**
     * These request codes only route results to the switch cases in onActivityResult and
     * onRequestPermissionsResult, so whatever starts those requests must use the same values.
     */
    private final static int RESULT_IMAGE = 100;
    private final static int RESULT_CAMERA = 200;
    private static final int CROP_PICTURE = 2;
    private static final int PERMISSION_IMAGE = 1;
    private static final int PERMISSION_CAMERA = 222;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_release_home_work;
    }

    @Override
    public void initView() {
        // A photo cropped on another screen must not be sent with this homework.
        CameraUtil.getInstance().CropPhoto = null;
        initData();
    }

    private void initData() {
        // The preference file name must match the one used where userId is stored, or userId comes
        // back without the logged-in id.
        SPHelper sp = new SPHelper("baleina_sp", this);
        userId = sp.getStringt("userId");
        submitListener = new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.Status.equals("200")) {
                    finish();
                }
            }
        };
    }

    @Subscribe
    public void onEventMainThread(StudentIdEvent event) {
        // Each event replaces the previous selection instead of adding to it.
        if (event != null) {
            students.clear();
            studentIds.clear();
            // The label is cleared before refilling, so an empty selection leaves it blank, and
            // confirmInfo then rejects the form.
            tvChoseReciver.setText("");
            students.addAll(event.getStudents());
            if (students.size() != 0) {
                // Example: students A (SId 3) and B (SId 7) give the label "A,B," with a trailing
                // comma and studentIds ["3","7"].
                StringBuffer sb = new StringBuffer();
                for (StudentInfoBean student : students) {
                    sb.append(student.getName());
                    sb.append(",");
                    studentIds.add(String.valueOf(student.getSId()));
                }
                tvChoseReciver.setText(sb.toString());
            }
        }
    }

    @OnClick({R.id.tv_chose_reciver, R.id.tv_inform, R.id.iv_camera, R.id.tv_recording})
    public void onViewClicked(View view) {
        // tv_recording is bound but does nothing when clicked.
        switch (view.getId()) {
            case R.id.tv_chose_reciver:
                startActivity(new Intent(this, StudentListActivity.class));
                break;
            case R.id.tv_inform:
                confirmInfo();
                break;
            case R.id.iv_camera:
                CameraUtil.getInstance().showDialogCustom(ReleaseHoneWorkActivity.this);
                break;
            case R.id.tv_recording:
                break;
        }
    }

    private void confirmInfo() {
        // Checks run in order and only the first failure is shown. The receiver check reads the
        // label text rather than studentIds, so the two must be kept in step.
        if (TextUtils.isEmpty(tvChoseReciver.getText().toString())) {
            showToast("接收者不能空！");
        } else if (TextUtils.isEmpty(etTitle.getText().toString())) {
            showToast("标题不能空！");
        } else if (TextUtils.isEmpty(etContent.getText().toString())) {
            showToast("内容不能空！");
        } else {
            reLeaseHomeWork();
        }
    }

    private void reLeaseHomeWork() {
        // Joins the ids with a trailing comma, e.g. ["3","7"] becomes "3,7,", which is what the
        // SIds field carries.
        StringBuffer sb = new StringBuffer();
        for (int k = 0; k < studentIds.size(); k++) {
            sb.append(studentIds.get(k));
            sb.append(",");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("TId", userId)
                .addFormDataPart("SIds", sb.toString())
                .addFormDataPart("Title", etTitle.getText().toString())
                .addFormDataPart("Content", etContent.getText().toString())
                .addFormDataPart("Type", "2");
        if (CameraUtil.getInstance().CropPhoto != null) {
            // The file part is named after the cropped file and sent with a generic
            // multipart/form-data media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), CameraUtil.getInstance().CropPhoto);
            builder.addFormDataPart("imgfile", CameraUtil.getInstance().CropPhoto.getName(), requestBody);
        }

        // commitInform takes the list of parts, so the form is built only to extract them.
        List<MultipartBody.Part> parts = builder.build().parts();

        RetrofitUtil.getInstance().commitInform(parts, new ProgressSubscriber(submitListener, this));
    }

    //权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_IMAGE: // 请求相册
                // grantResults数组与请求的数组对应，存储的是请求的结果，PERMISSION_GRANTED授权，那么对应的值为 0
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("requestPermissions>>>", "1通过");
                    CameraUtil.getInstance().openAlbum();
                } else {
                    Toast.makeText(this, "你没有开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_CAMERA: // 请求相机
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("requestPermissions>>>", "222通过");
                    CameraUtil.getInstance().takePhoto();
                } else {
                    Toast.makeText(this, "相机权限被禁用，请务必开启相机权限。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 如果是直接从相册获取
            case RESULT_IMAGE:
                // A cancelled pick or a null result is ignored, so the previous photo state is
                // kept.
                if (resultCode == RESULT_OK && data != null) {
                    // 判断手机系统版本号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 4.4及以上系统使用这个方法处理图片
                        Log.e("onActivityResult>>>", "4.4以上图片处理方法");
                        CameraUtil.getInstance().handlerImageOnKitKat(data);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        Log.e("onActivityResult>>>", "4.4以下图片处理方法");
                        CameraUtil.getInstance().handlerImageBeforeKitKat(data);
                    }
                }
                break;
            // 如果是调用相机拍照时
            case RESULT_CAMERA:
                if (resultCode == RESULT_OK) {
                    Log.e("RESULT_CAMERA>>>", "裁剪图片");
                    // The full camera image at imageUri goes to the crop step, whose result comes
                    // back as CROP_PICTURE.
                    CameraUtil.getInstance().startPhotoZoom(CameraUtil.getInstance().imageUri);
                }
                break;
            // 取得裁剪后的图片
            case CROP_PICTURE:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = null;
                    // Decodes the cropped image at cropImageUri for the preview only. The upload
                    // uses CropPhoto instead. try-with-resources closes the stream, and on
                    // IOException the preview stays unchanged.
                    try (InputStream in = getContentResolver().openInputStream(CameraUtil.getInstance().cropImageUri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                        ivCamera.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
