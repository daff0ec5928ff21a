/*
 * Validates the phone and password fields, sends them through RetrofitUtil wrapped in a
 * ProgressSubscriber, and lets loginListener handle the reply. A successful reply is written to
 * SPHelper first, and loginChat then reads the phone back from it, so saveUser must run before
 * loginChat. The chat login reports only through its callback, so MainActivity starts without
 * waiting for it and this screen finishes.
 */
package com.dorrerix.cnooc.baileina.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.bean.UserBean;
import com.dorrerix.cnooc.baileina.httputils.ProgressSubscriber;
import com.dorrerix.cnooc.baileina.httputils.RetrofitUtil;
import com.dorrerix.cnooc.baileina.model.login.LoginResponse;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Logs in with phone and password. On Status "200" the account is stored in "baleina_sp", the chat
 * client is logged in with the same phone and MainActivity opens.
 */
public class LoginActivity extends BaseActivity {

    EditText etPhone;
    EditText etPassword;
    SPHelper spHelper;
    SubscriberOnNextListener<LoginResponse<UserBean>> loginListener;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        // Same preferences name that PerfectInfoActivity opens, so both screens read and write the
        // same account values.
        spHelper = new SPHelper("baleina_sp", this);

        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        // Set up in initView, before any click can call login, and shared by every login request.
        loginListener = new SubscriberOnNextListener<LoginResponse<UserBean>>() {
            @Override
            public void onNext(LoginResponse<UserBean> loginResponse) {
                // Both conditions are needed: a "200" reply without AccountInfo is treated as a
                // failure and its Msg is shown.
                if (loginResponse.Status.equals("200") && loginResponse.AccountInfo != null) {
                    saveUser(loginResponse.AccountInfo);
                    loginChat();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    showToast(loginResponse.Msg);
                }
            }
        };
    }

    private void login() {
        // The phone is trimmed but the password is kept as typed, so surrounding spaces count as
        // part of the password.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else {
            RetrofitUtil.getInstance().login(phone, password,
                    new ProgressSubscriber<LoginResponse<UserBean>>(loginListener, this));
        }
    }

    /**
     * identity starts as the account's first one (SType lists them, e.g. "0,1,2"); MineFragment
     * switches it later. A missing name falls back to the phone.
     */
    private void saveUser(UserBean user) {
        // The reply's phone wins; if it is null or empty, the trimmed input phone is stored
        // instead.
        String phone = TextUtils.isEmpty(text(user.getPhone())) ? etPhone.getText().toString().trim() : text(user.getPhone());
        String name = TextUtils.isEmpty(text(user.getName())) ? phone : text(user.getName());
        // identity keeps only the text before the first comma; an empty or null SType stores ""
        // because "".split(",") yields one empty element.
        spHelper.putValue(new SPHelper.Key_Value("userId", text(user.getId())),
                new SPHelper.Key_Value("phone", phone),
                new SPHelper.Key_Value("nickName", name),
                new SPHelper.Key_Value("portrait", text(user.getImage())),
                new SPHelper.Key_Value("identity", text(user.getSType()).split(",")[0]),
                new SPHelper.Key_Value("studentId", text(user.getSId())),
                new SPHelper.Key_Value("isFirstIn", false));
    }

    private String text(Object value) {
        // Null becomes "" so no key is stored as null; other values are turned into text with
        // String.valueOf, e.g. a numeric id 42 becomes "42".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The chat user is the phone (LetterFragment lists conversations under it). Its outcome is only
     * logged: the app works without chat.
     */
    private void loginChat() {
        // The chat password is the text in the password field, untrimmed, the same value sent to
        // the server.
        EMClient.getInstance().login(spHelper.getStringt("phone"), etPassword.getText().toString(), new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("EMLogin>>>", "success");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("EMLogin>>>", "progress " + progress);
            }

            @Override
            public void onError(int code, String message) {
                Log.e("EMLogin>>>", code + " " + message);
            }
        });
    }
}
