/*
 * Drives the home screen after a sign-up. It checks the four type tabs, the gradient title and the
 * six-slide banner, then pages the newest-albums list from 6 to 8 rows. It also checks that a
 * posted page whose records are null leaves the list as it is. Albums are then opened from that
 * list and from a type page reached by tab and pager. Finally it opens the user screen, checks the
 * back-press toast, and after destroy expects the sleep timer to have no observers. The steps run
 * in order because later ones reuse the page fragments that earlier navigation created.
 */
package com.prirara.storykid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.LinearGradient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.storykid.Harness;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.PageBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.databinding.ActivityMainBinding;
import com.prirara.storykid.databinding.FragmentHomeItemBinding;
import com.prirara.storykid.databinding.FragmentHomeItemMainBinding;
import com.prirara.storykid.ui.ablum.AlbumActivity;
import com.prirara.storykid.ui.home.HomeViewModel;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.user.UserActivity;
import com.prirara.storykid.ui.play.PlayTimer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

public class HomeTest extends Harness {

    @Test
    public void homeShowsTypeTabsBannerAndPagedNewestAlbums() throws Exception {
        signUp();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = screen.get();
        ActivityMainBinding binding = binding(home);
        // The tabs appear only after loading, so the count is awaited before the list is captured;
        // the list is kept so the third tab can be clicked later.
        waitFor("the tabs", () -> views(binding.acMainTab, ColorTransitionPagerTitleView.class).size() == 4);
        List<ColorTransitionPagerTitleView> tabs = views(binding.acMainTab, ColorTransitionPagerTitleView.class);
        assertEquals(Arrays.asList("推荐", "睡前故事", "童话", "国学"), texts(binding.acMainTab));
        assertTrue(binding.acMainTvTitle.getPaint().getShader() instanceof LinearGradient);

        // "f0" is the tag the first pager page's fragment is found by; its binding gives the
        // banner and the newest-albums list.
        FragmentHomeItemMainBinding main = binding(home.getSupportFragmentManager().findFragmentByTag("f0"));
        waitFor("the banner", () -> main.fragmentMainBanner.getRealCount() == 6);
        BaseQuickAdapter<?, ?> newest = (BaseQuickAdapter<?, ?>) main.fragmentMainRec.getAdapter();
        waitFor("page 1", () -> newest.getData().size() == 6);
        // Binding the last row reaches the end of the list, which pulls the next page: 6 rows
        // become 8.
        row(main.fragmentMainRec, newest.getItemCount() - 1);
        waitFor("page 2", () -> newest.getData().size() == 8);
        // The fragment's private view model is read by reflection so a response can be posted to
        // its LiveData directly, with no server round trip.
        HomeViewModel model = ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentByTag("f0"), "mViewModel");
        // A page 3 reply with records null goes through the same observer as real pages; the next
        // assertion expects the count to stay at 8.
        model.getNewLiveData().setValue(new ResponseBean<>(200, "ok", new Gson().<PageBean<AlbumBean>>fromJson(
                "{'current':3,'size':6,'records':null}", new TypeToken<PageBean<AlbumBean>>() { }.getType())));
        assertEquals("a page without records adds none", 8, newest.getData().size());
        // After two pages the first row's album, serialised into the "album" extra, carries
        // albumId 8.
        click(row(main.fragmentMainRec, 0));
        assertTrue(nextStarted(home, AlbumActivity.class).getStringExtra("album").contains("\"albumId\":8"));

        // Clicking the third tab moves the pager to index 2; the pager is then set to index 1
        // without smooth scrolling, and idle lets the "f1" fragment be created.
        click(tabs.get(2));
        assertEquals(2, binding.acMainVp.getCurrentItem());
        binding.acMainVp.setCurrentItem(1, false);
        idle();
        FragmentHomeItemBinding type = binding(home.getSupportFragmentManager().findFragmentByTag("f1"));
        waitFor("the type's albums", () -> type.fgHomeItemRc.getAdapter().getItemCount() > 0);
        click(row(type.fgHomeItemRc, 0));
        nextStarted(home, AlbumActivity.class);

        click(binding.acMainIvPerson);
        nextStarted(home, UserActivity.class);
        // A single back press only shows the press-again toast and does not leave the screen.
        home.onBackPressed();
        assertEquals("再按一次退出!", latestToast());
        screen.destroy();
        // After destroy, no observer may remain on the sleep timer's LiveData.
        assertFalse("home lets go of the sleep timer", PlayTimer.getInstance().getTime().hasObservers());
    }
}
