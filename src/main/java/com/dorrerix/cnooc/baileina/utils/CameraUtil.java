/*
 * Holds the state of one pick-and-crop flow on a process-wide singleton: the activity that opened
 * the dialog, the camera output uri and the crop output file. showDialogCustom records the
 * activity and either continues at once or asks for permissions; the activity's callbacks then
 * call openAlbum, takePhoto, the handler methods and startPhotoZoom in turn, each starting the
 * next intent on the same activity. Every step that starts an intent stops while no activity has
 * been recorded.
 */
package com.dorrerix.cnooc.baileina.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.io.File;

/**
 * 选图工具（单例）：相册或拍照，然后裁剪。结果都回到 showDialogCustom 传入的 Activity：
 * 权限请求码 1（相册，存储权限）、222（相机）；相册 100，拍照 200，裁剪 2。
 * 裁剪结果写入 cropImageUri 指向的文件 CropPhoto，上传时使用。
 */
public class CameraUtil {

    /**
     * The activity passed to showDialogCustom must route these back: 1 and 222 through
     * onRequestPermissionsResult, 100, 200 and 2 through onActivityResult.
     */
    public static final int PERMISSION_IMAGE = 1;
    public static final int PERMISSION_CAMERA = 222;
    public static final int RESULT_IMAGE = 100;
    public static final int RESULT_CAMERA = 200;
    public static final int CROP_PICTURE = 2;

    /**
     * Created lazily by the synchronized getInstance, so every screen shares one set of uris and
     * one CropPhoto.
     */
    private static CameraUtil instance;

    /** 拍照输出的图片 */
    public Uri imageUri;
    /** 裁剪输出的图片 */
    public Uri cropImageUri;
    /** 裁剪输出的文件；每次打开选择框时清空，避免上传上一个页面的图片 */
    public File CropPhoto;

    /**
     * The last activity given to showDialogCustom; it stays referenced until the next dialog
     * replaces it.
     */
    private Activity activity;

    private CameraUtil() {
    }

    public static synchronized CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * 弹出“相册 / 拍照”选择框；已有权限则直接继续，否则向该 Activity 申请权限，
     * Activity 在 onRequestPermissionsResult 里再调用 openAlbum() / takePhoto()。
     */
    public void showDialogCustom(final Activity activity) {
        // Stored before the dialog shows because the permission callback later calls openAlbum or
        // takePhoto, which take no activity parameter.
        this.activity = activity;
        CropPhoto = null;
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index: 0 for the album, anything else for the camera.
                        if (which == 0) {
                            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                            if (granted(perms)) {
                                openAlbum();
                            } else {
                                ActivityCompat.requestPermissions(activity, perms, PERMISSION_IMAGE);
                            }
                        } else {
                            // 拍照的输出登记在媒体库中，所以还要写存储的权限
                            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (granted(perms)) {
                                takePhoto();
                            } else {
                                ActivityCompat.requestPermissions(activity, perms, PERMISSION_CAMERA);
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Returns true only when every listed permission is granted; an empty list returns true.
     */
    private boolean granted(String[] perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void openAlbum() {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, RESULT_IMAGE);
    }

    public void takePhoto() {
        if (activity == null) {
            return;
        }
        // content:// 地址可交给相机应用（file:// 在 Android 7 以上不允许跨应用传递）
        ContentValues values = new ContentValues();
        // The timestamp gives each photo its own media store entry name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns null when the media store cannot create the entry; that case stops with a
        // toast.
        imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (imageUri == null) {
            Toast.makeText(activity, "无法创建照片文件", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Lets the camera app write into the media store entry it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, RESULT_CAMERA);
    }

    /** Android 4.4 及以上：相册的文档地址换成媒体库地址，再去裁剪 */
    public void handlerImageOnKitKat(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        // Only documents from the media documents provider are turned into media store uris; any
        // other uri goes to cropping unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && activity != null
                && DocumentsContract.isDocumentUri(activity, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // 文档 id 形如 "image:123"
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            // For example id "123" gives EXTERNAL_CONTENT_URI with "/123" appended.
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
        }
        startPhotoZoom(uri);
    }

    /** Android 4.4 以下：相册直接给出媒体库地址 */
    public void handlerImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            startPhotoZoom(uri);
        }
    }

    /**
     * 裁剪 uri 指向的图片，输出到应用缓存目录下的新文件（cropImageUri / CropPhoto）。
     */
    public void startPhotoZoom(Uri uri) {
        if (activity == null || uri == null) {
            return;
        }
        // External cache is preferred; getExternalCacheDir returns null when external storage is
        // not available, so the internal cache is used.
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        // CropPhoto is set before the crop app runs, so it names a file that may not exist until
        // cropping succeeds.
        CropPhoto = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        cropImageUri = Uri.fromFile(CropPhoto);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Asks for a square 300 by 300 result, matching aspectX and aspectY of 1.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // return-data false makes the crop app write to EXTRA_OUTPUT instead of putting a bitmap
        // in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        start(intent, CROP_PICTURE);
    }

    /**
     * All intents start here on the recorded activity; ActivityNotFoundException means no
     * installed app handles the intent.
     */
    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (requestCode == CROP_PICTURE) {
                CropPhoto = null; // 没有裁剪就没有可上传的文件
            }
            Toast.makeText(activity, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
