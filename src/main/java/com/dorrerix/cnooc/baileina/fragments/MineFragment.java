/*
 * Shows the profile screen: stored avatar and name, links to order, statistics and showcase
 * screens, a role switch, a customer-service call and logout. onResume reloads the header from
 * preferences and keeps the SPHelper for later writes. Switching role asks the server for the
 * roles of the stored phone, maps each returned code to a name through identityNames, and saves
 * the picked code under "identity". The call first checks CALL_PHONE, either opening app settings
 * or requesting it, and onRequestPermissionsResult completes the call once granted. Logout signs
 * out of the chat client and, on success, resets isFirstIn, calls App's exit and opens the login
 * screen.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseFragment;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.config.App;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.model.login.IdentityResponse;
import com.dorrerix.cnooc.baileina.ui.LoginActivity;
import com.dorrerix.cnooc.baileina.ui.PerfectInfoActivity;
import com.dorrerix.cnooc.baileina.ui.mall.FilledOrderActivity;
import com.dorrerix.cnooc.baileina.ui.mall.UnfilledOrderActivity;
import com.dorrerix.cnooc.baileina.ui.school.AttendanceStatisticActivity;
import com.dorrerix.cnooc.baileina.ui.school.ClassStatisticActivity;
import com.dorrerix.cnooc.baileina.ui.school.CommentStatisticActivity;
import com.dorrerix.cnooc.baileina.ui.school.TeacherShowActivity;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

import java.util.ArrayList;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;

    String portrait="";
    String nickName="";
    String phone="";

    /**
     * Display labels built in step with identityArr, so dialog row which picks the raw code at the
     * same index.
     */
    String[] identityItems;
    private ArrayList<String> identityArr;
    /**
     * Indexed by the numeric role code from the server: code "2" reads identityNames[2], the third
     * name.
     */
    String[] identityNames=new String[]{"学生","老师","校长"};
    int identityIndex=0;
    /**
     * Lets onRequestPermissionsResult recognise the result of this screen's call-permission
     * request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Shown as the dialog message and dialled as a tel: URI by callPhone.
     */
    protected String customerServicePhone = "0000-00000000";

    /**
     * Assigned in onResume and reused when the role dialog saves a choice.
     */
    SPHelper spHelper;

    @Override
    public int getLayoutRes() {
        return R.layout.fragmant_mine;
    }

    public static MineFragment newInstance() {
        // Unlike the other fragments, no arguments Bundle is set.
        return new MineFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        spHelper=new SPHelper("baleina_sp",getContext());
        portrait =spHelper.getStringt("portrait");
        nickName =spHelper.getStringt("nickName");
        phone =spHelper.getStringt("phone");
        // As on the home screen, the phone is shown only when no nickname is stored at all; an
        // empty one still wins.
        if (nickName!=null) {
            tvName.setText(nickName);
        }
        else {
            tvName.setText(phone);
        }
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(ServiceInterface.getImageUrl(portrait)).into(ivPortrait);
    }

    @OnClick({R.id.iv_portrait, R.id.tv_unfilled, R.id.tv_judgement, R.id.tv_switch_identity, R.id.tv_show, R.id.tv_contact_us, R.id.tv_logo_out,R.id.tv_attendance,R.id.tv_statistic, R.id.tv_filled})
    public void onViewClicked(View view) {
        // One handler for ten views, told apart by id; three cases run helpers here instead of
        // opening a screen.
        switch (view.getId()) {
            case R.id.tv_filled:
                startActivity(new Intent(getActivity(), FilledOrderActivity.class));
                break;
            case R.id.tv_unfilled:
                startActivity(new Intent(getActivity(), UnfilledOrderActivity.class));
                break;
            case R.id.tv_judgement:
                startActivity(new Intent(getActivity(), CommentStatisticActivity.class));
                break;
            case R.id.tv_switch_identity:
                getIdentity();
                break;
            case R.id.tv_show:
                startActivity(new Intent(getActivity(), TeacherShowActivity.class));
                break;
            case R.id.tv_contact_us:
                contactCustomerService();
                break;
            case R.id.tv_logo_out:
                logOut();
                break;
            case R.id.iv_portrait:
                startActivity(new Intent(getActivity(), PerfectInfoActivity.class));
                break;
            case R.id.tv_attendance:
                startActivity(new Intent(getActivity(), AttendanceStatisticActivity.class));
                break;
            case R.id.tv_statistic:
                startActivity(new Intent(getActivity(), ClassStatisticActivity.class));
                break;
        }
    }

    private void contactCustomerService() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog only shows the number; permission is checked when the positive button is
        // pressed, not when the dialog opens.
        builder.setTitle("客服电话").setMessage(customerServicePhone).setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int permissionCheck = ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.CALL_PHONE);
                // Without permission nothing is dialled on this tap: the settings route needs
                // another press after granting, and the request route continues in
                // onRequestPermissionsResult.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CALL_PHONE)) {
                        showToast("请授权！");
                        // 之前的请求被拒绝过，跳转到系统设置界面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    callPhone();
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * ACTION_CALL dials straight away, so it is reached only after CALL_PHONE has been found
     * granted.
     */
    private void callPhone() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerServicePhone)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are ignored; an empty grantResults, as after a cancelled request,
        // counts as refusal.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                showToast("授权失败！");
            }
        }
    }

    private void getIdentity() {
        // Looks up roles by the phone loaded in onResume.
        RetrofitUtil.getInstance().getIdentity(phone, new ProgressSubscriber<IdentityResponse<ArrayList<String>>>(new SubscriberOnNextListener<IdentityResponse<ArrayList<String>>>() {
            @Override
            public void onNext(IdentityResponse<ArrayList<String>> identityResponse) {
                // Only Status "200" opens the dialog; any other response ends here with nothing
                // shown.
                if (identityResponse.Status.equals("200")){
                    identityArr = identityResponse.SType;
                    identityItems=new String[identityArr.size()];
                    for (int i=0;i<identityArr.size();i++){
                        // Item i gets the name of the SType value it stands for ("1" -> 老师).
                        identityItems[i]=identityNames[Integer.parseInt(identityArr.get(i))];
                    }
                    showIdentityDialog();
                }
            }
        }, getContext()));
    }

    private void showIdentityDialog() {
        // No row is preselected (-1) and there are no buttons; picking a row saves it and closes
        // the dialog, while cancelling leaves the stored identity unchanged.
        new AlertDialog.Builder(getContext())
                .setTitle("角色选择")
                .setSingleChoiceItems(identityItems, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen item's SType value is stored. HomeFragment reads
                                // this key into sType in onCreate.
                                spHelper.putValue(new SPHelper.Key_Value("identity",identityArr.get(which)));
                                dialog.dismiss();
                            }
                        }).create().show();

    }

    private void logOut() {

        // The outcome arrives through the callback; nothing on screen changes until onSuccess or
        // onError runs.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                SPHelper spHelper=new SPHelper("baleina_sp",getContext());
                // isFirstIn is reset only on a successful logout. onProgress does nothing and
                // onError only tells the user, so a failed logout leaves the user on this screen.
                spHelper.putValue(new SPHelper.Key_Value("isFirstIn",true));

                // The flag is written before App's exit and the switch to LoginActivity.
                App.getInstance().exit();
                startActivity(new Intent(getActivity(),LoginActivity.class));
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // The SDK may call back off the main thread, where no toast can be shown.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("退出失败！");
                    }
                });
            }
        });
    }
}
