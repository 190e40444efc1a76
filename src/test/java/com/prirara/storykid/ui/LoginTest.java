/*
 * Drives the SMS login screen. A valid phone sends a code and starts a countdown that disables the
 * button; the code the test server recorded then logs in and opens home. The saved token is
 * checked against the login API, which must return that phone. The second test feeds a malformed
 * phone and a malformed code, expects a toast for each and no stored token, and follows the terms
 * link.
 */
package com.prirara.storykid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prirara.storykid.Harness;
import com.prirara.storykid.databinding.ActivityLoginBinding;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.ui.hello.LoginActivity;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.user.ServiceActivity;
import com.prirara.storykid.utils.MySpUtils;

import org.junit.Test;


public class LoginTest extends Harness {

    @Test
    public void smsCodeLogsInAndOpensHome() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ActivityLoginBinding binding = binding(login);
        binding.acLoginEdPhone.setText("13800001234");
        click(binding.acLoginBtnSms);
        // The button stops being clickable while counting down; one simulated second later it
        // reads 59 seconds.
        assertFalse(binding.acLoginBtnSms.isClickable());
        idle(1_000);
        assertEquals("59秒", text(binding.acLoginBtnSms));
        // The code request is asynchronous, so the code is read from the server only once it has
        // been recorded.
        waitFor("the code", () -> server.smsCode("13800001234") != null);

        binding.acLoginEdSms.setText(server.smsCode("13800001234"));
        click(binding.acLoginBtn);
        nextStarted(login, MainActivity.class);
        // The stored token must resolve on the server to the account with the phone just used.
        assertEquals("13800001234",
                HttpClient.getUserApi().login(MySpUtils.getToken()).execute().body().getData().getPhone());
    }

    @Test
    public void badPhoneOrCodeIsRefusedAndTermsOpen() {
        LoginActivity login = launch(LoginActivity.class);
        ActivityLoginBinding binding = binding(login);
        // Five digits fails the phone check before any code is requested.
        binding.acLoginEdPhone.setText("12345");
        click(binding.acLoginBtnSms);
        assertEquals("手机号码格式不正确", latestToast());
        binding.acLoginEdPhone.setText("13800001234");
        // The letter in "12a4" makes the code invalid even though the phone is now valid.
        binding.acLoginEdSms.setText("12a4");
        click(binding.acLoginBtn);
        assertEquals("手机号或验证码格式不正确！", latestToast());
        assertFalse(MySpUtils.checkToken());

        click(binding.acLoginYs);
        nextStarted(login, ServiceActivity.class);
    }
}
