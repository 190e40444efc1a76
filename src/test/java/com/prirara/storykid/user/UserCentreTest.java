/*
 * Exercises the user centre and the screens reached from it against the local test server. Covered
 * are profile display and pull-to-refresh, daily sign-in, plan purchase, and hiding the VIP card
 * on Huawei devices without HW pay. Also covered are points redemption and paged history, phone
 * binding including taking over another account, the share QR code, and invite codes. Helpers keep
 * the steps short: centre opens the screen and waits until the user holder has no pending calls
 * and the coin label matches; open follows a link into the started screen; friend and invite make
 * extra accounts and link them. forgetRom clears the cached ROM info after each test.
 */
package com.prirara.storykid.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.RomUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lxj.xpopup.core.BasePopupView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.prirara.storykid.Harness;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.databinding.AcitvityChangeBinding;
import com.prirara.storykid.databinding.AcitvityShareBinding;
import com.prirara.storykid.databinding.ActivityBindPhoneBinding;
import com.prirara.storykid.databinding.ActivityHelloBinding;
import com.prirara.storykid.databinding.ActivityIntegralBinding;
import com.prirara.storykid.databinding.ActivityShareCodeBinding;
import com.prirara.storykid.databinding.ActivityUserBinding;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.http.UserApi;
import com.prirara.storykid.http.VipAPi;
import com.prirara.storykid.ui.hello.HelloActivity;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.user.BindPhoneActivity;
import com.prirara.storykid.ui.user.ChangeActivity;
import com.prirara.storykid.ui.user.IntegralActivity;
import com.prirara.storykid.ui.user.ServiceActivity;
import com.prirara.storykid.ui.user.ShareActivity;
import com.prirara.storykid.ui.user.ShareCodeActivity;
import com.prirara.storykid.ui.user.UserActivity;
import com.prirara.storykid.ui.view.dialog.BottomBuyHolder;
import com.prirara.storykid.ui.view.dialog.SignHolder;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.ui.view.dialog.WaitHolder;
import com.prirara.storykid.utils.AdUtils;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.MySpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserCentreTest extends Harness {

    private static ActivityUserBinding ub(Activity a) {
        return binding(a);
    }

    /**
     * Waits until a popup of the given type is showing, then returns it.
     */
    private static <P extends BasePopupView> P shown(Activity a, Class<P> type) {
        waitFor(type.getSimpleName(), () -> popup(a, type) != null);
        return popup(a, type);
    }

    /**
     * The target is launched with the intent the source screen actually started, so it receives
     * that intent's extras.
     */
    private static <T extends Activity> T open(Activity from, View link, Class<T> target) {
        click(link);
        return launch(target, nextStarted(from, target));
    }

    /**
     * Gives the drawable resource id of a history row's icon, or 0 when the icon is not visible.
     */
    private static int icon(View row) {
        ImageView iv = row.findViewById(R.id.item_coin_iv);
        return iv.getVisibility() == View.VISIBLE ? shadowOf(iv.getDrawable()).getCreatedFromResId() : 0;
    }

    private static UserApi api() {
        return HttpClient.getUserApi();
    }

    /**
     * Each call registers a new account named 乐乐, aged 6, male.
     */
    private static UserBean friend() throws Exception {
        return api().register("乐乐", "6", "男").execute().body().getData();
    }

    private static UserBean fetch(UserBean u) throws Exception {
        return api().login(u.getToken()).execute().body().getData();
    }

    /**
     * Binds the inviter's recommend code to the account; the response is not checked.
     */
    private static void invite(UserBean who, UserBean inviter) throws Exception {
        api().bindCode(who.getToken(), inviter.getRecommend()).execute();
    }

    private UserActivity centre(String coins) {
        UserActivity a = launch(UserActivity.class);
        ActivityUserBinding b = binding(a);
        // Both conditions are needed: the label could already match while user calls are still
        // pending, and assertions would then run on a half-loaded user.
        waitFor(coins, () -> GlobalUserLiveData.getInstance().getCallList().isEmpty() && coins.equals(text(b.acUserCoin)));
        return a;
    }

    @After
    public void forgetRom() {
        // RomUtils keeps the detected ROM in a static field; clearing it makes the next check read
        // the Build values again, which the Huawei test relies on mid-test.
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
    }

    @Test
    public void userCentreShowsUserRefreshesToVipLinksAndClearsCache() throws Exception {
        UserBean me = signUp();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "story.mp3");
        // A 2048-byte file in the cache dir later shows as "2.000KB" (2048 / 1024 = 2.000) in the
        // clear-cache dialog.
        Files.write(cached.toPath(), new byte[2048]);
        UserActivity a = centre("0积分");
        ActivityUserBinding b = binding(a);
        assertEquals("ID: " + me.getId(), text(b.acUserId));
        // The name and girl icon are those of the account signUp creates.
        assertEquals("豆豆", text(b.acUserName));
        assertEquals(R.drawable.svg_xb_girl, shadowOf(b.acUserXbSex.getDrawable()).getCreatedFromResId());
        assertEquals("购买", text(b.acUserTvVipSub2));

        // Binding a friend's code credits this account with 50 points, seen only after the
        // refresh.
        invite(me, friend());
        long vipEnd = System.currentTimeMillis() + 3 * 86_400_000L; // VIP as a purchase would give it
        // The server's private users map is read by reflection and this account's vipTime is set,
        // so the refresh returns a VIP user.
        ReflectionHelpers.setField(ReflectionHelpers.<Map<String, ?>>getField(server, "users").get(me.getToken()), "vipTime", vipEnd);
        b.acUserRefresh.setRefreshing(true);
        // There is no swipe in the test, so the spinner is set by hand and the private listener is
        // called; the refresh must turn the spinner off.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(b.acUserRefresh, "mListener").onRefresh();
        waitFor("刷新成功", () -> "刷新成功".equals(latestToast()));
        assertFalse(b.acUserRefresh.isRefreshing());
        assertEquals("50积分", text(b.acUserCoin));
        assertEquals(R.drawable.svg_head_vip2, shadowOf(b.acUserXbSex.getDrawable()).getCreatedFromResId());
        // Only the date part is compared, formatted in the default time zone; the trailing space
        // allows a time to follow.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(vipEnd));
        assertTrue(text(b.acUserTvVipSub), text(b.acUserTvVipSub).startsWith("VIP:" + day + " "));
        assertEquals("续费", text(b.acUserTvVipSub2));

        click(b.acUserHead);
        nextStarted(a, PictureSelectorActivity.class);
        // Links and target screens pair by index; userFive is left out because it opens the
        // clear-cache dialog instead of a screen.
        View[] links = {b.userOne, b.userTwo, b.userThree, b.userFour, b.userSix};
        List<Class<? extends Activity>> targets = Arrays.asList(IntegralActivity.class, BindPhoneActivity.class,
                ShareCodeActivity.class, ShareActivity.class, ServiceActivity.class);
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            nextStarted(a, targets.get(i));
        }

        click(b.userFive);
        TipHolder tip = shown(a, TipHolder.class);
        assertTrue(texts(tip).get(1), texts(tip).get(1).endsWith("当前缓存大小：2.000KB"));
        // Confirming deletes the cached file and reports success.
        click(tip.findViewById(R.id.dialog_qd_btn_sure));
        assertFalse(cached.exists());
        assertEquals("清理成功！", latestToast());
    }

    @Test
    public void signInOnceADayAddsCoinsAndShowsTheDialog() throws Exception {
        signUp();
        UserActivity a = centre("0积分");
        ActivityUserBinding b = binding(a);
        assertEquals("今日签到", text(b.acUserBtnQd));
        click(b.acUserBtnQd);
        SignHolder sign = shown(a, SignHolder.class);
        // One sign-in adds 10 points, and the button turns into a disabled "已签到".
        assertEquals("签到成功，获得10积分", text(sign.findViewById(R.id.dialog_qd_tv_sub)));
        assertEquals("10积分", text(b.acUserCoin));
        assertEquals("已签到", text(b.acUserBtnQd));
        assertFalse(b.acUserBtnQd.isEnabled());
    }

    @Test
    public void buyingAPlanGoesToPaymentWhichAnswersUnpaid() throws Exception {
        signUp();
        UserActivity a = centre("0积分");
        click(ub(a).acUserVipLayout);
        BottomBuyHolder sheet = shown(a, BottomBuyHolder.class);
        RecyclerView plans = sheet.findViewById(R.id.dialog_buy_rec);
        // The second plan row is the quarterly card at 45.00 against an original 90.00, marked as
        // recommended.
        assertEquals(Arrays.asList("季卡", "¥", "45.00", "原价90.00元", "推荐"), texts(row(plans, 1)));
        row(plans, 1).performClick();
        click(sheet.findViewById(R.id.dialog_buy_btn));
        // Pressing buy closes the sheet before payment starts; the test environment then reports a
        // failed payment.
        assertFalse(sheet.isShow());
        waitFor("支付失败", () -> "支付失败！ ".equals(latestToast()));
        // The order string built for payment names the chosen plan as its subject.
        assertTrue(ReflectionHelpers.<String>getField(a, "orderInfo").contains("&subject=季卡&"));
    }

    @Test
    public void huaweiWithoutHwPayHidesTheVipCard() throws Exception {
        signUp();
        // With HW pay off, a non-Huawei device still shows the card; it hides only once
        // manufacturer and brand say HUAWEI, and shows again when HW pay is on.
        ReflectionHelpers.setField(GlobalUserLiveData.getInstance().getAppBean(), "isHwPay", false);
        assertEquals(View.VISIBLE, ub(centre("0积分")).acUserCardVip.getVisibility());
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        forgetRom();
        assertEquals(View.GONE, ub(centre("0积分")).acUserCardVip.getVisibility());
        ReflectionHelpers.setField(GlobalUserLiveData.getInstance().getAppBean(), "isHwPay", true);
        assertEquals(View.VISIBLE, ub(centre("0积分")).acUserCardVip.getVisibility());
    }

    @Test
    public void pointsRedeemAfterConfirmAndRefuseTooFew() throws Exception {
        UserBean me = signUp();
        // Six invites at 50 points each give 6 × 50 = 300 points.
        for (int i = 0; i < 6; i++) invite(friend(), me);
        UserActivity u = centre("300积分");
        IntegralActivity a = open(u, ub(u).userOne, IntegralActivity.class);
        ActivityIntegralBinding b = binding(a);
        assertEquals("300", text(b.acIntTvInt));
        assertEquals("每日签到获赠10积分\n邀请好友获赠50积分\n点击广告获赠5积分", text(b.acIntTvInfo));
        waitFor("items", () -> b.acIntTvRec.getAdapter() != null);
        RecyclerView items = b.acIntTvRec;
        assertEquals(2, items.getAdapter().getItemCount());
        // The first item costs 300, exactly the balance; the second is refused with a toast and no
        // confirm dialog.
        assertEquals(Arrays.asList("四大名著（少儿版）", "0人兑换", "300积分"), texts(row(items, 0)).subList(0, 3));

        click(row(items, 1));
        assertEquals("积分不足～", latestToast());
        assertNull(popup(a, TipHolder.class));
        click(row(items, 0));
        TipHolder confirm = shown(a, TipHolder.class);
        assertEquals("确定要兑换：\n四大名著（少儿版）", text(confirm.findViewById(R.id.dialog_title_sub)));
        click(confirm.findViewById(R.id.dialog_qd_btn_sure));
        // The result dialog is a new TipHolder, so the wait skips the confirm dialog it replaces.
        waitFor("result", () -> popup(a, TipHolder.class) != confirm && popup(a, TipHolder.class) != null);
        assertEquals(Arrays.asList("恭喜你！", "兑换成功：四大名著（少儿版）", "确定"), texts(popup(a, TipHolder.class)));
        // The balance drops by 300: 300 − 300 = 0, both on screen and in the user holder.
        assertEquals("0", text(b.acIntTvInt));
        assertEquals(0, GlobalUserLiveData.getInstance().getUserBean().getCoin());
        click(b.acIntBtn);
        nextStarted(a, ChangeActivity.class);
    }

    @Test
    public void historyPagesInWithIconsAndShippingState() throws Exception {
        UserBean me = signUp();
        HttpClient.getAPI(VipAPi.class).sign(me.getToken()).execute();
        for (int i = 0; i < 6; i++) invite(friend(), me);
        api().coinChange(me.getToken(), 2).execute();
        for (int i = 0; i < 4; i++) api().clickAd(me.getToken(), 1).execute();
        // Balance trace: sign-in +10, six invites +300, redemption −300, four ad clicks +20,
        // giving 30 points and twelve history entries.
        UserActivity u = centre("30积分");
        IntegralActivity points = open(u, ub(u).userOne, IntegralActivity.class);
        ChangeActivity a = open(points, ((ActivityIntegralBinding) binding(points)).acIntBtn, ChangeActivity.class);
        RecyclerView rec = ((AcitvityChangeBinding) binding(a)).rec;
        BaseQuickAdapter<?, ?> changes = (BaseQuickAdapter<?, ?>) rec.getAdapter();
        // Twelve entries arrive as 10 and then 2, after which load-more must report End.
        waitFor("page 1", () -> changes.getData().size() == 10);
        rec.scrollToPosition(changes.getItemCount() - 1);
        waitFor("page 2", () -> changes.getData().size() == 12);
        waitFor("the end", () -> changes.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        // Newest first: rows 0–3 are ad clicks, row 4 the redemption, rows 5–10 invites and row 11
        // the first sign-in with a balance of 10.
        assertTrue(texts(row(rec, 11)).containsAll(Arrays.asList("每日签到", "+10积分", "10 积分")));
        assertEquals(R.mipmap.icon_qd, icon(row(rec, 11)));
        assertEquals(R.mipmap.icon_yq, icon(row(rec, 10)));
        View shipped = row(rec, 4);
        assertTrue(texts(shipped).containsAll(Arrays.asList("四大名著（少儿版）", "-300积分", "正在发货")));
        // Ad-click rows have no visible icon, so icon gives 0.
        assertEquals(0, icon(row(rec, 0)));
    }

    private static void sendCode(ActivityBindPhoneBinding b, String phone) {
        b.acLoginEdPhone.setText(phone);
        click(b.acLoginBtnSms);
    }

    /**
     * The countdown must start at 60 seconds right after the code is requested, with the button
     * unclickable.
     */
    private void bind(ActivityBindPhoneBinding b, String phone) {
        sendCode(b, phone);
        assertEquals("60秒", text(b.acLoginBtnSms));
        assertFalse(b.acLoginBtnSms.isClickable());
        waitFor("sms code", () -> server.smsCode(phone) != null);
        b.acLoginEdSms.setText(server.smsCode(phone));
        click(b.acLoginBtn);
    }

    @Test
    public void bindPhoneCountsDownBindsRebindsAndRefusesTheBoundNumber() throws Exception {
        UserBean me = signUp();
        UserActivity u = centre("0积分");
        ActivityBindPhoneBinding b = binding(open(u, ub(u).userTwo, BindPhoneActivity.class));
        // Before any binding the current-phone label is hidden.
        assertEquals(View.GONE, b.acBindPhone.getVisibility());
        bind(b, "13800138000");
        waitFor("bound", () -> "当前绑定手机：13800138000".equals(text(b.acBindPhone)));
        assertEquals("重新绑定", text(b.acLoginBtn));
        // After 60 simulated seconds the button resets and can be clicked again.
        idle(60_000);
        assertEquals("获取验证码", text(b.acLoginBtnSms));
        assertTrue(b.acLoginBtnSms.isClickable());

        // Sending to the number already bound is refused at once, and the countdown does not
        // start.
        sendCode(b, "13800138000");
        assertEquals("不可重复绑定！", latestToast());
        assertTrue(b.acLoginBtnSms.isClickable());
        bind(b, "13900139000");
        waitFor("rebound", () -> "当前绑定手机：13900139000".equals(text(b.acBindPhone)));
        assertEquals("13900139000", fetch(me).getPhone());
    }

    private static int homes(Activity splash) {
        int homes = 0;
        // Drains every intent the splash started and counts those aimed at home.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            homes += MainActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        return homes;
    }

    @Test
    public void numberOfAnotherAccountLogsInAsItSplashOpensHomeOnceAndBadNumberIsRefused() throws Exception {
        signUp();
        AdUtils.getInstance().getAdBeans();
        AdUtils.getInstance().initAd(); // the ads that the first start loaded
        UserBean other = friend();
        api().sendSMS("13700137000").execute();
        // The other account is given this phone through the API, so binding it later hits an
        // account that already owns it.
        api().smsBindPhone(other.getToken(), "13700137000", server.smsCode("13700137000")).execute();
        UserActivity u = centre("0积分");
        BindPhoneActivity a = open(u, ub(u).userTwo, BindPhoneActivity.class);
        ActivityBindPhoneBinding b = binding(a);
        // Ten digits fails the format check and the button stays clickable.
        sendCode(b, "1370013700");
        assertEquals("手机号码格式不正确", latestToast());
        assertTrue(b.acLoginBtnSms.isClickable());

        // Binding a number another account owns logs in as that account: the screen restarts the
        // splash in a cleared new task and stores the other token.
        bind(b, "13700137000");
        Intent restart = nextStarted(a, HelloActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals(other.getToken(), MySpUtils.getToken());

        // the restarted splash still holds the first account and the ads: home opens once
        HelloActivity splash = launch(HelloActivity.class, restart);
        replies();
        // After the replies the user holder has switched to the other account.
        assertEquals(other.getId(), GlobalUserLiveData.getInstance().getUserBean().getId());
        idle(6_000);
        // Even with the first account and ads already loaded, home is started exactly once.
        assertEquals(1, homes(splash));

        synchronized (server) { // holds its replies back
            splash = launch(HelloActivity.class, restart);
            // The skip is clicked before any reply can land; once replies arrive and the countdown
            // passes, home must still open only once.
            click(((ActivityHelloBinding) binding(splash)).acHelloAdTiemr);
        }
        replies();
        idle(6_000);
        assertEquals(1, homes(splash));
    }

    @Test
    public void shareShowsQrOfTheAddressOwnCodeSavesAndCopies() throws Exception {
        UserBean me = signUp();
        UserActivity u = centre("0积分");
        AcitvityShareBinding b = binding(open(u, ub(u).userFour, ShareActivity.class));
        String url = GlobalUserLiveData.getInstance().getAppBean().getShareUrl();
        Bitmap qr = ((BitmapDrawable) b.acShareQr.getDrawable()).getBitmap();
        int[] px = new int[500 * 500];
        qr.getPixels(px, 0, 500, 0, 0, 500, 500);
        // The 500 × 500 QR bitmap is decoded with ZXing and must give the share address.
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(500, 500, px)))).getText());
        // The centre pixel is not opaque white, so something is drawn over the middle of the code.
        assertNotEquals(0xffffffff, px[250 * 500 + 250]);
        // The second text shows this account's own recommend code.
        assertEquals(me.getRecommend(), text(b.acShareTv2));

        click(b.acShareSave);
        assertEquals("保存成功！", latestToast());
        try (Cursor saved = u.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null)) {
            // Saving adds exactly one image to the shared images store.
            assertEquals(1, saved.getCount());
        }
        click(b.acShareUrl);
        assertEquals("复制成功！", latestToast());
        ClipboardManager clipboard = u.getSystemService(ClipboardManager.class);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inviteCodeCreditsBothAndBadFormatIsRefused() throws Exception {
        UserBean me = signUp(), inviter = friend();
        UserActivity u = centre("0积分");
        ShareCodeActivity a = open(u, ub(u).userThree, ShareCodeActivity.class);
        ActivityShareCodeBinding b = binding(a);
        assertEquals("填写好友邀请码，双方各得50积分", text(b.acShareCodeInfo));
        b.acShareCodeEd.setText("ab-3");
        click(b.acShareCodeBtn);
        assertEquals("验证码格式不正确!", latestToast());
        // "ab-3" fails the format check before any request, so no wait dialog appears.
        assertNull(popup(a, WaitHolder.class));

        b.acShareCodeEd.setText(inviter.getRecommend());
        click(b.acShareCodeBtn);
        assertEquals(Arrays.asList("兑换成功！", "兑换成功，获得50积分", "确定"), texts(shown(a, TipHolder.class)));
        // The inviter's code gives this account 50 points, confirmed by a fresh fetch from the
        // server.
        assertEquals(50, fetch(me).getCoin());
    }
}
