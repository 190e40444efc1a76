/*
 * Drives the story screens end to end against the test backend. An album row opens PlayActivity,
 * and its controls, play list, sleep timer, heart, recommended albums and ad strip, along with the
 * mini play bar on other screens, all follow one shared playback. Before anything plays, audio
 * clips are registered on ShadowMediaPlayer by story number, either with a 3-minute length or with
 * a failure. Each test signs up first, checks the UI by text, visibility and the drawable resource
 * behind each icon, and follows navigation through the intents each screen starts.
 */
package com.prirara.storykid.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.prirara.storykid.Harness;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.databinding.ActivityAlbumBinding;
import com.prirara.storykid.databinding.ActivityHelloBinding;
import com.prirara.storykid.databinding.ActivityPlayBinding;
import com.prirara.storykid.databinding.ActivityUserBinding;
import com.prirara.storykid.databinding.BottomPlayBinding;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.ui.ablum.AlbumActivity;
import com.prirara.storykid.ui.hello.HelloActivity;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.play.PlayActivity;
import com.prirara.storykid.ui.user.UserActivity;
import com.prirara.storykid.ui.view.dialog.BottomPlayHolder;
import com.prirara.storykid.ui.view.dialog.BottomTimerHolder;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.utils.MySpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class PlayerTest extends Harness {

    /**
     * The URL the app plays for a story number; for example, 101 becomes base_url +
     * "static/story101.mp3".
     */
    private static DataSource audio(int story) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication().getString(R.string.base_url)
                + "static/story" + story + ".mp3");
    }

    private static void audio(int... stories) {
        for (int s : stories) {
            // 180,000 ms is the 03:00 total the player shows, and 100 ms is the preparation delay.
            ShadowMediaPlayer.addMediaInfo(audio(s), new ShadowMediaPlayer.MediaInfo(180_000, 100));
        }
    }

    private static int image(View view) {
        // Compares icons by the drawable resource id they were inflated from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The album screen as RoutUtils.goAlbum opens it. */
    private static AlbumActivity openAlbum(int id) throws Exception {
        // Searches the tag-0 album list, fetched synchronously, for the id and passes the match as
        // JSON under "album"; an id missing from that list fails the test.
        for (AlbumBean a : HttpClient.getStoryApi().getAlbumsByTag(0).execute().body().getData()) {
            if (a.getAlbumId() == id) {
                return launch(AlbumActivity.class, intent(AlbumActivity.class).putExtra("album", GsonUtils.toJson(a)));
            }
        }
        throw new AssertionError("album " + id);
    }

    private static PlayActivity player(Intent intent) {
        PlayActivity player = launch(PlayActivity.class, intent);
        // Robolectric runs the disc's endless rotation out at once, moving the clock on; animations off
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        // 200 ms outlasts the 100 ms preparation delay, so the clip has started by the time the
        // test resumes.
        idle(200);
        return player;
    }

    private static PlayActivity play(AlbumActivity album, int row) {
        click(row(((ActivityAlbumBinding) binding(album)).acAlbumRec, row));
        // The tapped row starts PlayActivity, and the test launches it from that intent.
        return player(nextStarted(album, PlayActivity.class));
    }

    private static List<String> shows(ActivityPlayBinding b) {
        return Arrays.asList(text(b.acPlayTvItemTitle), text(b.acPlayTvCur), text(b.acPlayCurTime), text(b.acPlayAllTime));
    }

    private static String playing(ActivityPlayBinding b) {
        return text(b.acPlayTvItemTitle) + " " + text(b.acPlayTvCur);
    }

    private static String countdown(ActivityPlayBinding b) {
        return b.acPlayTimerTv.getVisibility() == View.VISIBLE ? text(b.acPlayTimerTv) : "";
    }

    @Test
    public void tappedStoryPlaysItsAlbumQueueWithControls() throws Exception {
        signUp();
        audio(101, 102, 103);
        PlayActivity player = play(openAlbum(1), 1);
        ActivityPlayBinding b = binding(player);
        // Row 1 of three stories shows as 2/3; nothing has played yet, and the length is 3:00.
        assertEquals(Arrays.asList("小熊的枕头", "播放：2/3", "00:00", "03:00"), shows(b));
        assertEquals(R.drawable.shape_pause, image(b.acPlayPlayBtn));
        assertEquals(View.GONE, b.acPlayAd.getVisibility());
        // 45.8 s shows as 00:45, and 45 of 180 s puts the bar at 25.
        idle(45_800);
        assertEquals("00:45", text(b.acPlayCurTime));
        assertEquals(25, b.acPlaySeek.getProgress());
        b.acPlaySeek.setProgress(50);
        // Seeking happens in the stop-tracking callback, which setProgress alone does not fire: 50
        // of 100 is 90 s of 180 s, i.e. 01:30.
        shadowOf(b.acPlaySeek).getOnSeekBarChangeListener().onStopTrackingTouch(b.acPlaySeek);
        idle(1000);
        assertEquals("01:30", text(b.acPlayCurTime));

        click(b.acPlayPlayBtn);
        assertEquals(R.drawable.shape_play, image(b.acPlayPlayBtn));
        // Five paused seconds leave the position unchanged.
        idle(5000);
        assertEquals("01:30", text(b.acPlayCurTime));
        click(b.acPlayPlayBtn);
        assertEquals(R.drawable.shape_pause, image(b.acPlayPlayBtn));

        click(b.acPlayNext);
        assertEquals("小熊数星星 播放：3/3", playing(b));
        // Next and previous wrap round the queue: 3/3 goes on to 1/3, and previous goes back to
        // 3/3.
        click(b.acPlayNext);
        assertEquals("小熊找月亮 播放：1/3", playing(b));
        click(b.acPlayPre);
        assertEquals("小熊数星星 播放：3/3", playing(b));

        click(b.acPlayIvMod);
        // Each tap on the mode icon switches the mode and announces it in a toast.
        assertEquals("单曲循环", latestToast());
        click(b.acPlayIvMod);
        assertEquals("列表循环", latestToast());

        click(b.acPlayMenuIv);
        BottomPlayHolder list = popup(player, BottomPlayHolder.class);
        RecyclerView rec = list.findViewById(R.id.dialog_play_rec);
        // Fetching the third row lays it out before the list texts are read; the playing story is
        // listed without its number.
        row(rec, 2);
        assertEquals(Arrays.asList("播放列表", "1.  小熊找月亮", "2.  小熊的枕头", "小熊数星星"), texts(list));
        click(row(rec, 0));
        // Picking a row closes the list and plays that story.
        assertFalse(list.isShow());
        assertEquals("小熊找月亮 播放：1/3", playing(b));

        // The recommendations load asynchronously, and tapping the first one opens the album
        // screen for album 5.
        waitFor("3 recommended albums", () -> texts(b.acPlayLike).equals(Arrays.asList("格林童话", "安徒生童话精选", "小王子")));
        click(row(b.acPlayLike, 0));
        Intent album = nextStarted(player, AlbumActivity.class);
        assertEquals(5, (int) GsonUtils.fromJson(album.getStringExtra("album"), AlbumBean.class).getAlbumId());
    }

    @Test
    public void brokenAudioShowsErrorAndLockedStoryAsksForVip() throws Exception {
        signUp();
        // The clip for story 701 fails to prepare, so the player shows an error toast and the play
        // icon.
        ShadowMediaPlayer.addException(audio(701), new IOException());
        PlayActivity player = play(openAlbum(7), 0);
        ActivityPlayBinding b = binding(player);
        assertEquals("播放错误！请稍后再试！", latestToast());
        assertEquals(R.drawable.shape_play, image(b.acPlayPlayBtn));
        // Moving on to a locked story shows a VIP prompt while next and previous stay enabled;
        // confirming the prompt opens the user screen.
        click(b.acPlayNext);
        TipHolder vip = popup(player, TipHolder.class);
        assertTrue(vip.isShow());
        assertTrue(b.acPlayNext.isEnabled() && b.acPlayPre.isEnabled());
        assertEquals("购买VIP", texts(vip).get(0));
        click(vip.findViewById(R.id.dialog_qd_btn_sure));
        nextStarted(player, UserActivity.class);
    }

    @Test
    public void sleepTimerCountsDownOnThePlayerAndStopsPlaybackAtZero() throws Exception {
        signUp();
        audio(101, 102, 103);
        MainActivity home = launch(MainActivity.class);
        PlayActivity player = play(openAlbum(1), 0);
        ActivityPlayBinding b = binding(player);
        click(b.acPlayTimer);
        BottomTimerHolder sheet = popup(player, BottomTimerHolder.class);
        click(sheet.findViewById(R.id.dialog_time_one));
        assertEquals("倒计时:10:00", countdown(b));
        idle(1000);
        assertEquals("倒计时:09:59", countdown(b));
        // Choosing the running option again cancels the timer and hides the countdown.
        click(sheet.findViewById(R.id.dialog_time_one));
        assertEquals("", countdown(b));

        click(sheet.findViewById(R.id.dialog_time_two));
        assertEquals("倒计时:30:00", countdown(b));
        // Tapping the countdown asks before cancelling; confirming clears the timer without
        // pausing playback.
        click(b.acPlayTimerTv);
        TipHolder ask = popup(player, TipHolder.class);
        click(ask.findViewById(R.id.dialog_qd_btn_sure));
        assertEquals("", countdown(b));
        assertEquals(R.drawable.shape_pause, image(b.acPlayPlayBtn));
        click(sheet.findViewById(R.id.dialog_time_two));
        assertEquals("倒计时:30:00", countdown(b));

        // Choosing another option replaces the running 30-minute timer.
        click(sheet.findViewById(R.id.dialog_time_one));
        assertEquals("倒计时:10:00", countdown(b));
        // Ten minutes run the timer out: playback stops, the seek bar is disabled and the home
        // screen's mini bar hides, yet a new timer can still be set afterwards.
        idle(600_000);
        assertEquals("", countdown(b));
        assertEquals(R.drawable.shape_play, image(b.acPlayPlayBtn));
        assertFalse(b.acPlaySeek.isEnabled());
        assertEquals(View.GONE, ((View) ReflectionHelpers.getField(home, "bottomPlayBindingRoot")).getVisibility());
        click(sheet.findViewById(R.id.dialog_time_one));
        assertEquals("倒计时:10:00", countdown(b));
    }

    @Test
    public void heartKeepsAlbumsInUserCentreNewestFirst() throws Exception {
        signUp();
        audio(501, 201);
        PlayActivity first = play(openAlbum(5), 0);
        ActivityPlayBinding b = binding(first);
        // The heart state loads asynchronously, so each change is awaited.
        waitFor("an empty heart", () -> image(b.acPlayIvLike) == R.drawable.svg_no_like);
        click(b.acPlayIvLike);
        waitFor("a full heart", () -> image(b.acPlayIvLike) == R.drawable.svg_like);
        // The first recommendation is a second album, whose first story is played and liked too.
        click(row(b.acPlayLike, 0));
        PlayActivity second = play(launch(AlbumActivity.class, nextStarted(first, AlbumActivity.class)), 0);
        ActivityPlayBinding b2 = binding(second);
        waitFor("an empty heart", () -> image(b2.acPlayIvLike) == R.drawable.svg_no_like);
        click(b2.acPlayIvLike);

        UserActivity user = launch(UserActivity.class);
        RecyclerView likes = ((ActivityUserBinding) binding(user)).acUserLike;
        // The user centre lists favourites newest first, so its second row is album 5, the first
        // one liked.
        waitFor("both favourites", () -> texts(likes).equals(Arrays.asList("安徒生童话精选", "格林童话")));
        click(row(likes, 1));
        Intent album = nextStarted(user, AlbumActivity.class);
        assertEquals(5, (int) GsonUtils.fromJson(album.getStringExtra("album"), AlbumBean.class).getAlbumId());
        // Un-liking from the first player, which is still open, removes that album from the user
        // centre's list.
        click(b.acPlayIvLike);
        waitFor("an empty heart", () -> image(b.acPlayIvLike) == R.drawable.svg_no_like);
        waitFor("one favourite", () -> texts(likes).equals(Arrays.asList("安徒生童话精选")));
    }

    @Test
    public void miniBarShowsWhilePlayingAndOpensThePlayer() throws Exception {
        signUp();
        audio(101, 102);
        ShadowMediaPlayer.addException(audio(103), new IOException());
        MainActivity home = launch(MainActivity.class);
        // The home and album screens each hold their own mini bar, reached through private fields.
        View homeBar = ReflectionHelpers.getField(home, "bottomPlayBindingRoot");
        AlbumActivity album = openAlbum(1);
        BottomPlayBinding bar = ReflectionHelpers.getField(album, "bottomPlayBinding");
        assertEquals(View.GONE, homeBar.getVisibility());
        assertEquals(View.GONE, bar.getRoot().getVisibility());
        PlayActivity player = play(album, 1);
        assertEquals(View.VISIBLE, homeBar.getVisibility());
        assertEquals(View.VISIBLE, bar.getRoot().getVisibility());
        assertEquals(R.drawable.svg_pause, image(bar.acMainIvPlay));
        // Pausing from the album screen's bar also changes the player's button, since both follow
        // the same playback.
        click(bar.acMainIvPlay);
        assertEquals(R.drawable.svg_play, image(bar.acMainIvPlay));
        assertEquals(R.drawable.shape_play, image(((ActivityPlayBinding) binding(player)).acPlayPlayBtn));

        // Tapping the bar opens a fresh player on the paused story, showing the play icon while
        // still letting the user skip.
        click(bar.bottomPlayLayout);
        ActivityPlayBinding b = binding(player(nextStarted(album, PlayActivity.class)));
        assertEquals("小熊的枕头 播放：2/3", playing(b));
        assertEquals(View.VISIBLE, b.acPlayPlayBtn.getVisibility());
        assertEquals(R.drawable.shape_play, image(b.acPlayPlayBtn));
        assertTrue(b.acPlayNext.isEnabled());
        // Next moves to story 103, whose clip fails; with nothing playing, both bars hide.
        click(b.acPlayNext);
        assertEquals(View.GONE, homeBar.getVisibility());
        assertEquals(View.GONE, bar.getRoot().getVisibility());
    }

    @Test
    public void playerAdStripCreditsAdCoins() throws Exception {
        int coins = signUp().getCoin();
        audio(101);
        HelloActivity splash = launch(HelloActivity.class);
        // The player shows its ad strip only after the splash screen has loaded the ads.
        waitFor("the ads", () -> ((ActivityHelloBinding) binding(splash)).acHelloAd.getVisibility() == View.VISIBLE);
        ActivityPlayBinding b = binding(play(openAlbum(1), 0));
        assertEquals(View.VISIBLE, b.acPlayAd.getVisibility());
        assertEquals("0已领\n每天都可以领", text(b.acPlayAdTiems));
        click(b.acPlayAd);
        // The ad tap opens a view intent and credits 5 coins, which the test checks on the server
        // by logging in again with the stored token.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        waitFor("the reward toast", () -> "获得5积分".equals(latestToast()));
        int now = HttpClient.getUserApi().login(MySpUtils.getToken()).execute().body().getData().getCoin();
        assertEquals(coins + 5, now);
    }
}
