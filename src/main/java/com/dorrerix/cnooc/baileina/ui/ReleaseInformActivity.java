/*
 * Composes and sends a notice to chosen students. The receiver picker replies through a
 * StudentIdEvent, which fills the student lists and the receiver label. The camera button hands
 * off to the CameraUtil singleton, and the permission and activity callbacks at the end of the
 * class continue that flow. The send button checks the three inputs and then posts a multipart
 * form. CameraUtil's CropPhoto field is state shared between the crop flow and the upload, and a
 * reply with status "200" closes the screen.
 */
package com.dorrerix.cnooc.baileina.ui;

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
import com.dorrerix.cnooc.baileina.ui.school.StudentListActivity;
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

public class ReleaseInformActivity extends BaseActivity {

    @BindView(R.id.tv_chose_reciver)
    TextView tvChoseReciver;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;


    /**
     * Read from shared preferences in initView and sent as the TId form field of every notice from
     * this screen.
     */
    private String userId = "";

    /**
     * Kept parallel to students, with one id string per selected student in the same order. It is
     * rebuilt on every StudentIdEvent and joined into the SIds field by upLoadInform.
     */
    List<String> studentIds = new ArrayList<>();
    List<StudentInfoBean> students = new ArrayList<>();

    /**
     * Created in initView and shared by every upload. It finishes the activity only when the reply
     * status is "200", so any other status leaves the form open for another try.
     */
    SubscriberOnNextListener<BaseResponse> responseListener;

    /*照相/相册*/
    private static final int PERMISSION_IMAGE = 1;
    /**
     * Request codes that the two result callbacks switch on. A result whose code matches none of
     * them falls through to the default branch.
     */
    private static final int PERMISSION_CAMERA = 222;
    private static final int RESULT_IMAGE = 100;
    private static final int RESULT_CAMERA = 200;
    private static final int CROP_PICTURE = 2;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_release_inform;
    }

    @Override
    public void initView() {
        userId = new SPHelper("baleina_sp",this).getStringt("userId");
        // A photo cropped on another screen must not be sent with this notice.
        CameraUtil.getInstance().CropPhoto = null;

        responseListener = new SubscriberOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.Status.equals("200")){
                    finish();
                }
            }
        };
    }


    @OnClick({R.id.tv_chose_reciver, R.id.tv_recording, R.id.iv_camera, R.id.tv_inform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chose_reciver: //选择接收者
                // Started without a request code, so nothing comes back through onActivityResult.
                // The receiver list is filled only by onEventMainThread.
                startActivity(new Intent(this, StudentListActivity.class));
                break;
            case R.id.tv_recording: //录音
                break;
            case R.id.iv_camera: //照相
                // CameraUtil receives this activity, and the two result callbacks below call back
                // into the same singleton to continue the flow.
                CameraUtil.getInstance().showDialogCustom(this);
                break;
            case R.id.tv_inform: //发送通知
                confirmInfo();
                break;
        }
    }

    /*数据检查*/
    private void confirmInfo() {
        // The checks run in order and stop at the first empty field, so one tap shows at most one
        // toast. The receiver check reads the label text, which onEventMainThread sets from the
        // chosen students' names.
        if (TextUtils.isEmpty(tvChoseReciver.getText().toString())){
            showToast("接收者不能空！");
        }else if (TextUtils.isEmpty(etTitle.getText().toString())){
            showToast("标题不能空！");
        }else if (TextUtils.isEmpty(etContent.getText().toString())){
            showToast("内容不能空！");
        }else {
            upLoadInform();
        }
    }

    private void upLoadInform() {
        // Each id is followed by a comma, so ids 3 and 7 give "3,7," with a trailing comma, and an
        // empty list gives an empty SIds field.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i=0;i<studentIds.size();i++){
            stringBuffer.append(studentIds.get(i));
            stringBuffer.append(",");
        }

        // The form always carries the same five text fields, and Type is fixed to "1".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("TId",userId)
                .addFormDataPart("SIds",stringBuffer.toString())
                .addFormDataPart("Title",etTitle.getText().toString())
                .addFormDataPart("Content",etContent.getText().toString())
                .addFormDataPart("Type","1");

        // The photo part is added only when CropPhoto was set after initView cleared it, and its
        // file name is sent as the part's filename.
        if (CameraUtil.getInstance().CropPhoto != null){
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), CameraUtil.getInstance().CropPhoto);
            builder.addFormDataPart("imgfile",CameraUtil.getInstance().CropPhoto.getName(),body);
        }

        // Only the parts of the built body are passed to commitInform; the FORM type set on the
        // builder is not carried with them.
        List<MultipartBody.Part> parts = builder.build().parts();

        // The ProgressSubscriber wraps responseListener, so that listener's onNext decides whether
        // the screen closes.
        RetrofitUtil.getInstance().commitInform(parts,new ProgressSubscriber<BaseResponse>(responseListener,this));
    }

    @Subscribe
    public void onEventMainThread(StudentIdEvent event){
        if (event != null){
            // Everything is cleared before refilling, so each event replaces the previous
            // selection rather than adding to it. An empty student list leaves the label empty.
            students.clear();
            studentIds.clear();
            tvChoseReciver.setText("");
            students.addAll(event.getStudents());
            if (students.size() != 0){
                StringBuffer stringBuffer = new StringBuffer();
                // Names and ids are appended in one pass, so studentIds stays in the same order as
                // the names shown. Names also get a trailing comma, e.g. "A,B,".
                for (StudentInfoBean studentInfoBean : students){
                    stringBuffer.append(studentInfoBean.getName());
                    stringBuffer.append(",");
                    studentIds.add(String.valueOf(studentInfoBean.getSId()));
                }
                tvChoseReciver.setText(stringBuffer.toString());
            }
        }
    }



    //动态权限申请回调结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant of the first entry counts. An empty grantResults, which Android delivers
        // for a cancelled request, is treated as a denial. On a grant the pending action resumes
        // at once: the album opens for PERMISSION_IMAGE and the camera for PERMISSION_CAMERA.
        switch (requestCode) {
            case PERMISSION_IMAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("requestPermissions>>>", "1通过");
                    CameraUtil.getInstance().openAlbum();
                } else {
                    Toast.makeText(this, "你没有开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("requestPermissions>>>", "222通过");
                    CameraUtil.getInstance().takePhoto();
                } else {
                    Toast.makeText(this, "相机权限被禁用，请务必开启相机权限。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    //intent返回后的回掉接口
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera shot (RESULT_CAMERA) is passed on to cropping through startPhotoZoom, and the
        // crop result (CROP_PICTURE) is decoded into the preview. An album pick (RESULT_IMAGE) is
        // handed to one of two CameraUtil handlers chosen by API level.
        switch (requestCode) {
            case RESULT_IMAGE:
                if (resultCode == RESULT_OK) {
                    // A null data intent is dropped before CameraUtil sees it, since both album
                    // handlers take it as their argument.
                    if (data == null){
                        return;
                    }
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
            case RESULT_CAMERA:
                if (resultCode == RESULT_OK) {
                    Log.e("RESULT_CAMERA>>>", "裁剪图片");
                    // imageUri is state on the singleton, so the value used is whatever CameraUtil
                    // holds when this result arrives.
                    CameraUtil.getInstance().startPhotoZoom(CameraUtil.getInstance().imageUri);
                }
                break;
            case CROP_PICTURE: // 裁剪完成后
                if (resultCode == RESULT_OK) {
                    // try-with-resources closes the stream even when decoding throws, and an
                    // IOException only prints its stack trace, leaving the preview unchanged. The
                    // preview shows the bitmap, while the upload sends the CropPhoto file.
                    try (InputStream in = getContentResolver().openInputStream(CameraUtil.getInstance().cropImageUri)) {
                        // 读取uri数据为bitmap
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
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
