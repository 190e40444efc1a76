/*
 * Boots the app from its splash activity under Robolectric with native drawing and waits for the
 * splash to start its next activity. It then builds that activity through setup and visible,
 * prints its class name and every text in its window, and renders the whole window into a PNG.
 */
package com.prirara.storykid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prirara.storykid.ui.hello.HelloActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the backend stand-in, the Application and the launcher activity,
 * then the screen the app reaches, as texts and as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends Harness {

    @Test
    public void start() throws Exception {
        Activity splash = launch(HelloActivity.class);
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it finds, because
        // getNextStartedActivity removes the intent from the queue and a later read could not get
        // it again.
        waitFor("the splash to move on", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity reached = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                .asSubclass(Activity.class), next[0]).setup().visible().get();
        idle();
        View root = reached.getWindow().getDecorView();
        System.out.println("Screen reached: " + reached.getClass().getSimpleName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // The bitmap takes the decor view's laid-out size, so it matches the screen exactly.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }
}
