/*
 * Loads the stored nickname and portrait into the form, lets CameraUtil drive the pick, permission
 * and crop flow, and uploads the result as a multipart form. CameraUtil starts its intents and
 * permission requests on this activity, so their results come back through
 * onRequestPermissionsResult and onActivityResult here, which call back into CameraUtil for the
 * next step. CropPhoto on the CameraUtil singleton is the shared state: it is cleared on entry and
 * exit, set when cropping starts, and read when Save is pressed.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.UpdateUserBean;
import com.dorrerix.cnooc.baileina.events.UserEvent;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.login.UpdateResponse;
import com.dorrerix.cnooc.baileina.utils.CameraUtil;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the nickname and the portrait. The portrait is picked and cropped through CameraUtil and
 * sent as "imgfile" with AccountId and Name; the answer's Name and Image are stored.
 */
public class PerfectInfoActivity extends BaseActivity {

    ImageView ivPortrait;
    EditText etNick;
    SPHelper spHelper;
    /**
     * Read once from the stored account in initView and sent as AccountId with every save.
     */
    private String userId = "";

    /*照相/相册*/
    private static final int PERMISSION_IMAGE = 1;
    /**
     * These request codes must equal the ones CameraUtil passes when it starts intents and
     * permission requests, or the callbacks below fall through to super.
     */
    private static final int PERMISSION_CAMERA = 222;
    private static final int RESULT_IMAGE = 100;
    private static final int RESULT_CAMERA = 200;
    private static final int CROP_PICTURE = 2;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_perfect_info;
    }

    @Override
    public void initView() {
        ivPortrait = (ImageView) findViewById(R.id.iv_portrait);
        etNick = (EditText) findViewById(R.id.et_nick);
        spHelper = new SPHelper("baleina_sp", this);
        userId = spHelper.getStringt("userId");
        etNick.setText(spHelper.getStringt("nickName"));
        // The stored portrait value is turned into a full address by ServiceInterface.getImageUrl
        // before Glide loads it.
        Glide.with(this).load(ServiceInterface.getImageUrl(spHelper.getStringt("portrait"))).into(ivPortrait);
        // A photo cropped on another screen must not be sent as this portrait.
        CameraUtil.getInstance().CropPhoto = null;

        ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraUtil.getInstance().showDialogCustom(PerfectInfoActivity.this);
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }

    private void saveInfo() {
        String nickName = etNick.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称");
            return;
        }
        // AccountId and Name are always sent; the server reply, not the typed text, decides what
        // is stored afterwards.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("AccountId", userId)
                .addFormDataPart("Name", nickName);

        // The "imgfile" part is added only when a cropped photo exists.
        final File photo = CameraUtil.getInstance().CropPhoto;
        // photo is captured when Save is pressed, so a crop finished later does not change this
        // request, and the success handler below uses the same file.
        if (photo != null) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
            builder.addFormDataPart("imgfile", photo.getName(), body);
        }

        // parts() hands Retrofit the individual form parts rather than the whole body.
        RetrofitUtil.getInstance().updateUserInfo(builder.build().parts(),
                new ProgressSubscriber<UpdateResponse<UpdateUserBean>>(new SubscriberOnNextListener<UpdateResponse<UpdateUserBean>>() {
                    @Override
                    public void onNext(UpdateResponse<UpdateUserBean> updateResponse) {
                        if (updateResponse.Status.equals("200") && updateResponse.AccountInfo != null) {
                            UpdateUserBean user = updateResponse.AccountInfo;
                            // Values come from the reply, so the stored image path is the one the
                            // server returns, not the local file.
                            spHelper.putValue(new SPHelper.Key_Value("nickName", text(user.getName())),
                                    new SPHelper.Key_Value("portrait", text(user.getImage())));
                            if (photo != null) {
                                // HomeFragment shows the new portrait at once.
                                eventBus.post(new UserEvent(BitmapFactory.decodeFile(photo.getPath())));
                            }
                            showToast("保存成功");
                            // finish happens only on success; on failure the form stays open with
                            // the typed name and picked photo.
                            finish();
                        } else {
                            showToast(updateResponse.Msg);
                        }
                    }
                }, this));
    }

    private String text(String value) {
        return value == null ? "" : value;
    }

    //动态权限申请回调结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each case runs the step CameraUtil postponed while the permission was asked; an empty
        // grantResults, as when the request is interrupted, counts as denied.
        switch (requestCode) {
            case PERMISSION_IMAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CameraUtil.getInstance().openAlbum();
                } else {
                    Toast.makeText(this, "你没有开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
        // The chain is album (100) or camera (200), each leading to crop (2) through
        // CameraUtil.startPhotoZoom, and crop finally shows the image here.
        switch (requestCode) {
            case RESULT_IMAGE:
                // A cancelled album pick or a missing intent stops the chain, so no crop starts.
                if (resultCode == RESULT_OK && data != null) {
                    // 4.4及以上与以下系统处理图片的方法不同
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        CameraUtil.getInstance().handlerImageOnKitKat(data);
                    } else {
                        CameraUtil.getInstance().handlerImageBeforeKitKat(data);
                    }
                }
                break;
            case RESULT_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera wrote its photo to imageUri, set in takePhoto, so no data intent
                    // is needed.
                    CameraUtil.getInstance().startPhotoZoom(CameraUtil.getInstance().imageUri);
                }
                break;
            case CROP_PICTURE: // 裁剪完成后显示新头像
                if (resultCode == RESULT_OK) {
                    // The crop output is read back from cropImageUri; try-with-resources closes
                    // the stream even when decoding fails.
                    try (InputStream in = getContentResolver().openInputStream(CameraUtil.getInstance().cropImageUri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        ivPortrait.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        // String.valueOf turns a null message into the text "null".
                        Log.e("PerfectInfo>>>", String.valueOf(e.getMessage()));
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The photo belongs to this screen only; later screens start without it.
        CameraUtil.getInstance().CropPhoto = null;
    }
}
