/*
 * A FrameLayout that logs each touch callback, never intercepts events meant for its children, and
 * consumes whatever reaches its own onTouchEvent. When it handles a move itself, it asks its
 * ancestors to stop intercepting so they cannot take the gesture from it.
 */
package com.prirara.storykid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TestLayout2 extends FrameLayout {

    public TestLayout2(@NonNull Context context) {
        super(context);
    }

    public TestLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TestLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e(MainActivity2.tag, "TestLayout2------------ dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e(MainActivity2.tag, "TestLayout2------------ onInterceptTouchEvent");
        // Always false, so children always see events first, and this view's onTouchEvent runs
        // only when no child consumes them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(MainActivity2.tag, "TestLayout2------------ onTouchEvent");
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The request travels up through every ancestor ViewGroup and stays in effect until
            // the framework clears it at the next ACTION_DOWN.
            requestDisallowInterceptTouchEvent(true);
        }

        // Consuming every action, down included, keeps later move events coming here so the
        // disallow request above can be made.
        return true;
    }

}
