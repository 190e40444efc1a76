/*
 * Opens an album screen the way RoutUtils.goAlbum starts it and checks its title, texts and story
 * list. A locked story must open a VIP prompt instead of the player, while free stories and
 * play-all start PlayActivity with the story list and a position. Finally it empties an album's
 * stories in the backend seed and checks that the screen shows no rows.
 */
package com.prirara.storykid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.prirara.storykid.Harness;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.databinding.ActivityAlbumBinding;
import com.prirara.storykid.databinding.ItemAlbumItemBinding;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.ui.ablum.AlbumActivity;
import com.prirara.storykid.ui.play.PlayActivity;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.utils.RoutUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class AlbumTest extends Harness {

    @Test
    public void albumShowsItsStoriesLocksVipOnesAndOpensThePlayer() throws Exception {
        signUp();
        // The second record on the first page of new albums is album 7.
        AlbumBean album = HttpClient.getStoryApi().getNew(1).execute().body().getData().getRecords().get(1);
        assertEquals(7, (int) album.getAlbumId());
        Application app = RuntimeEnvironment.getApplication();
        RoutUtils.goAlbum(app, album);
        // goAlbum starts the activity from the application context, and the test launches the
        // intent it recorded.
        AlbumActivity screen = launch(AlbumActivity.class, shadowOf(app).getNextStartedActivity());
        ActivityAlbumBinding binding = binding(screen);
        assertEquals(album.getAlbumName(), text(binding.acAlbumTvTitle));
        waitFor("the stories", () -> binding.acAlbumRec.getAdapter() != null);
        assertEquals(4, binding.acAlbumRec.getAdapter().getItemCount());
        // The introduction arrives with literal backslash-n pairs, which the screen shows as line
        // breaks.
        assertEquals(album.getAlbumIntroduction().replace("\\n", "\n"), text(binding.acAlbumTvInfo));
        assertEquals(album.getAlbumSubTitle(), text(binding.acAlbumTvInfoSub));

        View locked = row(binding.acAlbumRec, 1);
        assertEquals(View.VISIBLE, DataBindingUtil.<ItemAlbumItemBinding>getBinding(locked).itemAlbumLock.getVisibility());
        click(locked);
        // A locked row shows the VIP tip and starts no activity.
        assertNotNull(popup(screen, TipHolder.class));
        assertTrue(texts(popup(screen, TipHolder.class)).contains("购买VIP"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        View free = row(binding.acAlbumRec, 0);
        assertEquals(View.GONE, DataBindingUtil.<ItemAlbumItemBinding>getBinding(free).itemAlbumLock.getVisibility());
        click(free);
        // A free row sends its index as "position" and the album's stories as JSON in "data".
        Intent play = nextStarted(screen, PlayActivity.class);
        assertEquals(0, play.getIntExtra("position", -1));
        assertTrue(play.getStringExtra("data").contains("\"itemId\":704"));
        click(binding.acAlbumBtnPlayAll);
        assertEquals(0, nextStarted(screen, PlayActivity.class).getIntExtra("position", -1));

        // Reads the backend's seed through reflection and clears the story list of the eighth
        // entry in its albums array; later requests see the change.
        JsonObject seed = ReflectionHelpers.getField(server, "seed");
        seed.getAsJsonArray("albums").get(7).getAsJsonObject().add("stories", new JsonArray());
        AlbumBean empty = HttpClient.getStoryApi().getNew(1).execute().body().getData().getRecords().get(0);
        assertEquals(8, (int) empty.getAlbumId());
        ActivityAlbumBinding none = binding(launch(AlbumActivity.class, intent(AlbumActivity.class).putExtra("album", GsonUtils.toJson(empty))));
        waitFor("an album without stories", () -> none.acAlbumRec.getAdapter() != null);
        // An album without stories still gets an adapter, just with zero rows.
        assertEquals(0, none.acAlbumRec.getAdapter().getItemCount());
    }
}
