/*
 * Exercises the splash screen's start-up routing against the test server. A fresh install goes to
 * sign-up, and a stored user sees an ad with a skip countdown. Clicking the ad opens its web
 * address, then home, and shows a reward toast. The end of the countdown opens home, and a lower
 * installed version shows an update dialog. An unknown token goes to sign-up, a blocked user is
 * stopped, and a load failure offers a retry. Home opens only once both the ads and the user have
 * arrived. installedUser drops the in-memory user so each launch must load it from the stored
 * token.
 */
package com.prirara.storykid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prirara.storykid.Harness;
import com.prirara.storykid.R;
import com.prirara.storykid.databinding.ActivityHelloBinding;
import com.prirara.storykid.ui.hello.HelloActivity;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.userinfo.UserInfoActivity;
import com.prirara.storykid.utils.MySpUtils;

import com.google.gson.Gson;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.utils.AdUtils;
import com.prirara.storykid.utils.GlobalUserLiveData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

public class SplashTest extends Harness {

    private static ActivityHelloBinding hello(HelloActivity splash) {
        return binding(splash);
    }

    /**
     * A user signed up earlier: the token is stored, nothing is in memory yet.
     */
    private UserBean installedUser() throws Exception {
        UserBean user = signUp();
        // The static singleton field is nulled, so the user held since signUp is no longer
        // available to the splash.
        ReflectionHelpers.setStaticField(GlobalUserLiveData.class, "globalUserLiveData", null);
        return user;
    }

    @Test
    public void newInstallGoesToSignUp() {
        HelloActivity splash = launch(HelloActivity.class);
        nextStarted(splash, UserInfoActivity.class);
        // The version label shows the app's version name.
        assertEquals("1.1.5", text(hello(splash).acHelloTvVer));
    }

    @Test
    public void userSeesHelloAdCountdownAndItsClickOpensTheAdAndCredits() throws Exception {
        installedUser();
        HelloActivity splash = launch(HelloActivity.class);
        ActivityHelloBinding binding = hello(splash);
        waitFor("the hello ad", () -> binding.acHelloAd.getVisibility() == View.VISIBLE);
        idle(1_000);
        // Either 3 or 4 is accepted, so the check does not depend on exactly when the countdown
        // began relative to the wait.
        assertTrue(text(binding.acHelloAdTiemr), text(binding.acHelloAdTiemr).matches("跳过[34]秒"));

        click(binding.acHelloAd);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The ad's address points at the local test server, opened as an ACTION_VIEW intent before
        // home.
        assertTrue(web.getDataString().startsWith("http://127.0.0.1:"));
        nextStarted(splash, MainActivity.class);
        // Clicking the ad earns 5 points, reported by toast once the server answers.
        waitFor("the ad reward", () -> "获得5积分".equals(latestToast()));
    }

    @Test
    public void countdownEndOpensHome() throws Exception {
        installedUser();
        HelloActivity splash = launch(HelloActivity.class);
        waitFor("the hello ad", () -> hello(splash).acHelloAd.getVisibility() == View.VISIBLE);
        // Six simulated seconds outlast the skip countdown, after which home is started without a
        // click.
        idle(6_000);
        nextStarted(splash, MainActivity.class);
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseButtonOpensTheDownload() {
        // With the installed versionCode set to 3, the splash shows the update dialog instead of
        // routing on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.prirara.storykid").versionCode = 3;
        HelloActivity splash = launch(HelloActivity.class);
        waitFor("the update dialog", () -> splash.findViewById(R.id.dialog_update_btn) != null);
        click(splash.findViewById(R.id.dialog_update_btn));
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/static/storykid.apk"));
        // After the download intent nothing else is started: the dialog blocks the way to home or
        // sign-up.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unknownTokenGoesToSignUpAndBlockedUserIsStopped() throws Exception {
        // A token the server does not know sends the user to sign-up, just as no token does.
        MySpUtils.saveToken("no-such-token");
        nextStarted(launch(HelloActivity.class), UserInfoActivity.class);

        // The server blocks the second account's token, so its splash must show the block message
        // on the button.
        server.block(installedUser().getToken());
        HelloActivity splash = launch(HelloActivity.class);
        waitFor("the block message", () -> "已被封禁,无法使用！".equals(text(hello(splash).acHelloBtn)));
        idle();
        // Even after idle, a blocked user is never sent to another screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loadErrorOffersRetry() throws Exception {
        // With the server down, loading fails and the button offers a retry; restarting the server
        // first lets the retry reach sign-up, since no token is stored.
        server.stop();
        HelloActivity splash = launch(HelloActivity.class);
        waitFor("the error", () -> "加载异常，点我重试！".equals(text(hello(splash).acHelloBtn)));
        server.start();
        click(hello(splash).acHelloBtn);
        nextStarted(splash, UserInfoActivity.class);
    }

    @Test
    public void homeOpensOnlyOnceBothAdsAndUserAreIn() {
        server.stop();
        HelloActivity splash = launch(HelloActivity.class);
        waitFor("the error", () -> "加载异常，点我重试！".equals(text(hello(splash).acHelloBtn)));
        // The ads are supplied by hand while the user is still missing, so nothing may start yet;
        // home opens only when a NORMAL user is also set.
        AdUtils.getInstance().getAdBeans().setValue(new ArrayList<>());
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        UserBean user = new Gson().fromJson("{\"state\":\"NORMAL\"}", UserBean.class);
        GlobalUserLiveData.getInstance().setUser(new ResponseBean<>(200, "", user));
        nextStarted(splash, MainActivity.class);
    }
}
