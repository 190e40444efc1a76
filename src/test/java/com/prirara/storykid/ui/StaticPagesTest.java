/*
 * Checks two screens that need no server data. The help screen shows its title and the help string
 * resource. The test button of MainActivity2 posts notification id 1 on the "default" channel with
 * a now-playing text.
 */
package com.prirara.storykid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.prirara.storykid.Harness;
import com.prirara.storykid.MainActivity2;
import com.prirara.storykid.R;
import com.prirara.storykid.ui.user.UserHelpActivity;

import org.junit.Test;

public class StaticPagesTest extends Harness {

    @Test
    public void helpPageShowsItsText() {
        UserHelpActivity help = launch(UserHelpActivity.class);
        assertTrue(texts(help.getWindow().getDecorView()).contains("帮助中心"));
        assertTrue(texts(help.getWindow().getDecorView()).contains(help.getString(R.string.help_text)));
    }

    @Test
    public void testButtonPostsThePlayingNotification() {
        MainActivity2 activity = launch(MainActivity2.class);
        click(activity.findViewById(R.id.test_btn));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 1 in the shadow notification manager.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("default", notification.getChannelId());
        assertEquals("正在播放：数字1", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
