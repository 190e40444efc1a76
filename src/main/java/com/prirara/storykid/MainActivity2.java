/*
 * Shows a screen whose button posts a fixed notification, after creating the notification channel
 * that Android 8.0 and later require. onCreate stores the NotificationManager in a field, and the
 * click listener posts through that field.
 */
package com.prirara.storykid;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.gyf.immersionbar.ImmersionBar;

public class MainActivity2 extends AppCompatActivity {
    /**
     * Also serves as TestButton's log tag; it is public, static and not final, so any code can
     * reassign it.
     */
    public static String tag = "test";

    private NotificationManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ImmersionBar.with(this).statusBarAlpha(0.1f).init();
        Button button = findViewById(R.id.test_btn);
          manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so older devices skip this step. The
        // channel id default must match the one the builder uses below, or the notification is not
        // shown on those newer versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "default";
            String channelName = "消息";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            createNotificationChannel(channelId, channelName, importance);
        }
        button.setOnClickListener((view)->
            {
                Notification notification = new NotificationCompat.Builder(this, "default")
                        .setAutoCancel(true)
                        .setContentTitle("魔力睡前故事")
                        .setContentText("正在播放：数字1")
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                        .build();
                // Id 1 is reused on every click, so each post replaces the previous notification
                // instead of adding another one.
                manager.notify(1,notification);
            }
        );
    }

    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
