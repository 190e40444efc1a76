/*
 * Checks rules that sit below the screens: how the shared AudioPlayer moves on when a story ends
 * under each play mode, and that the mode is saved. It also checks StringUtils.formatSeconds and
 * the Room album table behind AlbumDao. The player checks read the state the player publishes
 * through GlobalLiveData. The DAO checks record every LiveData emission and run writes and direct
 * queries on a worker thread.
 */
package com.prirara.storykid.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.prirara.storykid.Harness;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.PlayStateBean;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.dao.AlbumDao;
import com.prirara.storykid.dao.DbProvider;
import com.prirara.storykid.player.hi.AudioPlayer;
import com.prirara.storykid.player.hi.AudioPlayer.PlayMode;
import com.prirara.storykid.player.hi.ManagedMediaPlayer.PlayStatus;
import com.prirara.storykid.player.test.AppConfig;
import com.prirara.storykid.player.test.Constants;
import com.prirara.storykid.utils.GlobalLiveData;
import com.prirara.storykid.utils.StringUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

public class PlayRulesTest extends Harness {

    /**
     * For a non-empty URL, registers a 10,000 ms clip with no preparation delay so the shadow
     * media player can prepare and finish it; an empty URL gets a story with no media info.
     */
    private static Story story(String audio) {
        Story s = new Story();
        s.setItemAudio(audio);
        if (!audio.isEmpty()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        }
        return s;
    }

    /** Index and status the player last published. */
    private static String state() {
        idle(0);
        PlayStateBean bean = GlobalLiveData.getInstance().getPlayBeanLiveData().getValue();
        // Joined as "index status", e.g. "1 STARTED", so one assertEquals checks both values.
        return bean.getPlayIndex() + " " + bean.getPlayStatus();
    }

    @Test
    public void playerCompletionFollowsItsModeWhichIsKept() {
        AudioPlayer player = AudioPlayer.getInstance();
        assertEquals(PlayMode.LOOP, player.getPlayMode());
        player.setQueue(Arrays.asList(story("http://s/a.mp3"), story("http://s/b.mp3")));
        player.play(0);
        // Ten seconds run story a to its end, and in LOOP mode that completion starts index 1.
        idle(10_000);
        assertEquals("1 " + PlayStatus.STARTED, state());

        player.setPlayMode(PlayMode.REPEAT);
        // In REPEAT mode, finishing index 1 starts the same index again instead of wrapping to 0.
        player.play(1);
        idle(10_000);
        assertEquals("1 " + PlayStatus.STARTED, state());
        assertEquals("REPEAT", AppConfig.get(Constants.PLAY_MODE, "LOOP"));
        // Clearing the singleton makes getInstance build a new player, which has to read the saved
        // mode back.
        ReflectionHelpers.setStaticField(AudioPlayer.class, "audioPlayer", null);
        assertEquals(PlayMode.REPEAT, AudioPlayer.getInstance().getPlayMode());
    }

    @Test
    public void formatSecondsBranches() {
        // Under an hour the result is mm:ss; 3725 s is 1 h 2 min 5 s, so it gains an hour field.
        assertEquals(Arrays.asList("00:00", "00:59", "01:00", "01:02:05"),
                Arrays.stream(new long[]{0, 59, 60, 3725}).mapToObj(StringUtils::formatSeconds)
                        .collect(Collectors.toList()));
    }

    private static AlbumBean album(int albumId, String name) {
        AlbumBean a = new AlbumBean();
        a.setAlbumId(albumId);
        a.setAlbumName(name);
        return a;
    }

    /** Room refuses the main thread. */
    private static <T> T off(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        // get blocks until the worker finishes and rethrows the worker's exception wrapped in
        // ExecutionException.
        return task.get();
    }

    private static <T> T last(List<T> values) {
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    private static String names(List<List<AlbumBean>> lists) {
        List<AlbumBean> rows = last(lists);
        return rows == null ? null : rows.stream().map(AlbumBean::getAlbumName).collect(Collectors.joining(" "));
    }

    @Test
    public void albumDaoStoresNewestFirstAndDeletesByAlbumId() throws Exception {
        AlbumDao dao = DbProvider.getInstance().getDao();
        List<List<AlbumBean>> all = new ArrayList<>();
        List<AlbumBean> five = new ArrayList<>();
        // Each emission is appended, so last(all) is the table as most recently published.
        dao.getAll().observeForever(all::add);
        dao.findById(5).observeForever(five::add);
        off(() -> {
            dao.insert(album(5, "五"), album(1, "一"));
            dao.insert(album(5, "又五"));
            return null;
        });
        // Three rows mean the second insert with id 5 added a row rather than replacing one, and
        // the order puts the newest row first.
        waitFor("3 rows", () -> "又五 一 五".equals(names(all)) && last(five) != null);
        assertEquals(5, (int) last(five).getAlbumId());
        // Room refuses the same query when it runs on the test's main thread.
        assertThrows(IllegalStateException.class, () -> dao.findByName("一"));
        AlbumBean one = off(() -> dao.findByName("一")).get(0);
        one.setAlbumName("壹");
        off(() -> {
            dao.update(one);
            // The first row of the latest list is the newest one, 又五.
            dao.delete(last(all).get(0));
            return null;
        });
        waitFor("updated and deleted", () -> "壹 五".equals(names(all)));
        off(() -> {
            dao.deleteById(5);
            return null;
        });
        waitFor("album 5 gone", () -> "壹".equals(names(all)) && last(five) == null);
    }
}
