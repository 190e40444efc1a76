/*
 * A FrameLayout that logs each touch callback under MainActivity2.tag and takes over a gesture
 * once it moves. It lets ACTION_DOWN pass through to its children, intercepts the first
 * ACTION_MOVE it sees, and then consumes the rest of the gesture in its own onTouchEvent.
 */
package com.prirara.storykid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TestLayout extends FrameLayout {

    public TestLayout(@NonNull Context context) {
        super(context);
    }

    public TestLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TestLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e(MainActivity2.tag, "TestLayout1------------ dispatchTouchEvent");


        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e(MainActivity2.tag, "TestLayout1------------ onInterceptTouchEvent");

        // Returning true on a move makes the framework send ACTION_CANCEL to the child that held
        // the gesture and route every following event of that gesture to this view's onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(MainActivity2.tag, "TestLayout1------------ onTouchEvent");
        // Returning true for every action, ACTION_DOWN included, keeps this view as the target for
        // the rest of the gesture when no child consumed the down event.
        return true;
    }
}
