/*
 * Covers the registration screen. Name, age, the boy choice and consent register an account and
 * open home; the server then returns that nickname with sex "男". Missing fields are refused in a
 * fixed order of name, age, then consent, each toast appearing only once the earlier field is
 * filled, and no token is stored. The avatar opens a picker activity from an external library, and
 * the terms link opens a screen that shows the service text.
 */
package com.prirara.storykid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.prirara.storykid.Harness;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.databinding.ActivityUserInfoBinding;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.user.ServiceActivity;
import com.prirara.storykid.ui.userinfo.UserInfoActivity;
import com.prirara.storykid.utils.MySpUtils;

import org.junit.Test;

public class SignUpTest extends Harness {

    @Test
    public void registerSavesTokenAndOpensHome() throws Exception {
        UserInfoActivity signUp = launch(UserInfoActivity.class);
        ActivityUserInfoBinding binding = binding(signUp);
        binding.acLoginEdPhone.setText("小明");
        binding.activityInfoSpAge.setText("5");
        // Choosing boy makes the boy mark visible and the girl mark INVISIBLE, so the girl mark
        // keeps its layout space.
        click(binding.acInfoBoy);
        assertEquals(View.VISIBLE, binding.acBoy.getVisibility());
        assertEquals(View.INVISIBLE, binding.acGirl.getVisibility());
        click(binding.acLoginCb);
        click(binding.acLoginBtn);

        nextStarted(signUp, MainActivity.class);
        UserBean user = HttpClient.getUserApi().login(MySpUtils.getToken()).execute().body().getData();
        assertEquals("小明", user.getNickname());
        assertEquals("男", user.getSex());
    }

    @Test
    public void missingNameAgeOrConsentIsRefused() {
        UserInfoActivity signUp = launch(UserInfoActivity.class);
        ActivityUserInfoBinding binding = binding(signUp);
        // A name containing an emoji is dropped as a whole: the field ends up empty, so the name
        // toast follows.
        binding.acLoginEdPhone.setText("小明😀");
        assertEquals("", text(binding.acLoginEdPhone));
        click(binding.acLoginBtn);
        assertEquals("宝贝还有名字呢～", latestToast());

        // An underscore and a digit are accepted in a name, so the next missing item is the age.
        binding.acLoginEdPhone.setText("小明_2");
        click(binding.acLoginBtn);
        assertEquals("宝贝还没有年龄～", latestToast());

        binding.activityInfoSpAge.setText("5");
        click(binding.acLoginBtn);
        assertEquals("还有没同意隐私协议呢～", latestToast());
        // After all three refusals no token has been saved.
        assertFalse(MySpUtils.checkToken());
    }

    @Test
    public void avatarPickAndTermsOpenTheirScreens() {
        UserInfoActivity signUp = launch(UserInfoActivity.class);
        ActivityUserInfoBinding binding = binding(signUp);
        click(binding.acLoginIv);
        // The picker's exact class is not checked, only that it lives in the picture library's
        // package.
        Intent picker = org.robolectric.Shadows.shadowOf(signUp).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));

        click(binding.acLoginYs);
        // The terms screen is launched with the very intent the sign-up screen started, so it sees
        // the same extras.
        ServiceActivity terms = launch(ServiceActivity.class, nextStarted(signUp, ServiceActivity.class));
        assertTrue(texts(terms.getWindow().getDecorView()).contains("用户协议"));
        assertTrue(texts(terms.getWindow().getDecorView()).contains(terms.getString(R.string.service_text)));
    }
}
