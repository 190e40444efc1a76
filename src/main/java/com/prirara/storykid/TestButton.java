/*
 * A button that logs every touch dispatch and touch event under MainActivity2.tag at error level,
 * and replaces the default touch handling.
 */
package com.prirara.storykid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class TestButton extends AppCompatButton {
    public TestButton(Context context) {
        super(context);
    }

    public TestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e(MainActivity2.tag, "TestButton------------ dispatchTouchEvent");
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(MainActivity2.tag, "TestButton------------  onTouchEvent"+event.getAction());
        // Returns true only for ACTION_DOWN, which claims the gesture so later events still
        // arrive. super.onTouchEvent is never called, so the button's own pressed state and click
        // handling do not run.
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
