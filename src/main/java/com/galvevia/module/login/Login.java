/*
 * Signs a user in with mobile number and password. onClick checks that both fields are filled and
 * asks HomeModule.login, and the answer comes back to successHandle through a ResultHandler tagged
 * LOGIN. There the returned user is stored through UserPrivacyModule, its token is set on App so
 * that later requests carry it, and the screen closes.
 */
package com.galvevia.module.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.HomeModule;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.galvevia.module.manager.bean.UserInforBean;

/**
 * Sign-in with mobile and password; the signed-in user is kept and its token used from then on.
 */
public class Login extends BaseActivity implements View.OnClickListener {

    private static final int LOGIN = 0;
    private EditText et_mobile;
    private EditText et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        setTitleImg(0, "登录", 0);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mobile = et_mobile.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        // Input made only of spaces is empty after trimming, so it sends no request.
        if (mobile.length() == 0 || password.length() == 0) {
            showText("请输入手机号和密码");
            return;
        }
        HomeModule.getInstance().login(new ResultHandler(LOGIN), mobile, password);
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        UserInforBean user = (UserInforBean) obj;
        // Values the user bean does not carry are stored as 0.0 and empty strings.
        new UserPrivacyModule(new Handler()).save(user.getId(), user.getToken(), user.getMobile(), user.getNickname(),
                user.getPic(), user.getSex(), user.getMid(), user.getFbNum(), user.getCreateTime(), user.getUpdateTime(),
                0.0, user.getProjectType(), user.getPushToken(), "", "", "", "");
        // Set before finish, so a screen that checks App's token in onResume, such as
        // FragmentManage, finds the user signed in when it shows again.
        App.getInstance().setToken(user.getToken());
        showText("登录成功");
        finish();
    }
}
