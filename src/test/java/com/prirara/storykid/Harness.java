package com.prirara.storykid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.dao.DbProvider;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.player.hi.AudioPlayer;
import com.prirara.storykid.player.test.AppConfig;
import com.prirara.storykid.ui.play.PlayTimer;
import com.prirara.storykid.utils.AdUtils;
import com.prirara.storykid.utils.GlobalLiveData;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.MySpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.StoryServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Runs each test against a fresh stand-in backend on the app's own base_url port, with the app's
 * singletons as a new install has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

    protected StoryServer server;

    @Before
    public void startApp() throws Exception {
        // the singletons live as long as the test JVM; a test starts from a new install
        ReflectionHelpers.setStaticField(MySpUtils.class, "mToken", null);
        ReflectionHelpers.setStaticField(GlobalUserLiveData.class, "globalUserLiveData", null);
        ReflectionHelpers.setStaticField(GlobalLiveData.class, "globalLiveData", null);
        ReflectionHelpers.setStaticField(AudioPlayer.class, "audioPlayer", null);
        ReflectionHelpers.setStaticField(HttpClient.class, "retrofit", null);
        AdUtils.adBeans = null;
        SPUtils.getInstance("APP").clear(true);
        AppConfig.sp = RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.CONFIG_NAME, 0);
        Constructor<PlayTimer> timer = PlayTimer.class.getDeclaredConstructor();
        timer.setAccessible(true);
        PlayTimer.playTimer = timer.newInstance();
        Constructor<DbProvider> db = DbProvider.class.getDeclaredConstructor();
        db.setAccessible(true);
        db.newInstance();
        server = new StoryServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        server.start();
    }

    /**
     * Lets the test's requests finish first, so that no late reply lands in the next test.
     */
    @After
    public void stopServer() {
        try {
            replies();
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the app's requests finish and runs their replies, and so on for the requests that
     * those replies make.
     */
    protected static void replies() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(HttpClient.class, "retrofit");
        if (retrofit != null) {
            Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            do {
                waitFor("the requests", () -> dispatcher.runningCallsCount() == 0);
                idle();
            } while (dispatcher.runningCallsCount() > 0);
        }
    }

    /**
     * Runs the main looper until the condition holds; requests come back on it.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The data binding of a screen (an activity or fragment of the app's base classes).
     */
    protected static <T> T binding(Object screen) {
        return ReflectionHelpers.getField(screen, "mBinding");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the clock on by ms, running what falls due.
     */
    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * The next activity that from started, which must be of the given class.
     */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The text of the latest toast; blankj's ToastUtils shows it in a view of its own.
     */
    protected static String latestToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /**
     * Signs a new user up as the sign-up screen does: token saved, user and app info at hand.
     */
    protected UserBean signUp() throws Exception {
        ResponseBean<UserBean> user = HttpClient.getUserApi().register("豆豆", "5", "女").execute().body();
        MySpUtils.saveToken(user.getData().getToken());
        GlobalUserLiveData.getInstance().setUser(user);
        GlobalUserLiveData.getInstance().setAppBean(HttpClient.getStoryApi().getAppInfo().execute().body().getData());
        return user.getData();
    }

    /**
     * All texts shown under the view, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The popup of that type now showing over the activity, or null.
     */
    protected static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        for (T popup : views(activity.findViewById(android.R.id.content), type)) {
            if (popup.isShow()) {
                return popup;
            }
        }
        return null;
    }

    /**
     * The views of that type under root, in layout order.
     */
    protected static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The row view at position, laid out, as a user taps it.
     */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static Intent intent(Class<? extends Activity> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }
}
