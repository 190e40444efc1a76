/*
 * Bottom sheet for a sleep timer with choices of 10, 30 and 60 minutes. The active choice is not
 * stored in the sheet but read from and written to the PlayTimer singleton, so a reopened sheet
 * restores the highlight without restarting the countdown. Tapping a choice highlights it and
 * starts its countdown. Tapping the active choice again clears the highlight and cancels the
 * timer.
 */
package com.prirara.storykid.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.ui.play.PlayTimer;

import java.util.ArrayList;
import java.util.List;

public class BottomTimerHolder extends BottomPopupView implements View.OnClickListener {

    private TextView textViewOne;
    private TextView textViewTwo;
    private TextView textViewThree;
    /**
     * Holds all three labels so close() can reset every highlight; their order does not matter.
     */
    private List<TextView> list = new ArrayList<>();

    private TimeState getState() {
        return PlayTimer.getInstance().getTimeState();
    }

    private void setState(TimeState state) {
        PlayTimer.getInstance().setTimeState(state);
    }


    public BottomTimerHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_timer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        textViewOne = findViewById(R.id.dialog_time_one);
        textViewOne.setOnClickListener(this);
        textViewTwo = findViewById(R.id.dialog_time_two);
        textViewTwo.setOnClickListener(this);
        textViewThree = findViewById(R.id.dialog_time_three);
        textViewThree.setOnClickListener(this);
        list.add(textViewOne);
        list.add(textViewThree);
        list.add(textViewTwo);
        // isNeedTimer is false here, so this only repaints the stored state and leaves any running
        // countdown alone.
        open(getState(), false);
    }

    /**
     * There are three paths. From NONE, the new choice is highlighted and started. With a
     * different choice active, everything is reset and the new choice is started. With the same
     * choice, everything is reset, NONE is stored and the timer is cancelled. Example: with TWO
     * active, tapping ONE starts a 10-minute countdown.
     */
    private void switchButton(TimeState state) {
        if (getState() == TimeState.NONE) {
            close();
            open(state, true);
            setState(state);
            return;
        }
        close();
        if (state != getState()) {
            PlayTimer.getInstance().setTimeState(state);
            open(state, true);
            setState(state);
        } else {
            setState(TimeState.NONE);
            PlayTimer.getInstance().cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_time_one:
                switchButton(TimeState.ONE);
                break;
            case R.id.dialog_time_two:
                switchButton(TimeState.TWO);
                break;
            case R.id.dialog_time_three:
                switchButton(TimeState.THREE);
                break;
            default:
                break;
        }
    }

    private void close() {
        for (TextView t : list) {
            t.setTextColor(Color.GRAY);
            t.setBackgroundResource(R.drawable.shape_timer_bg_no_select);
        }
    }

    /**
     * Highlights the label for state and, when isNeedTimer is set, starts a countdown in
     * milliseconds, e.g. TWO gives 30 * 60 * 1000 = 1,800,000 ms. It never clears the other
     * labels, so callers reset them with close() first; NONE only clears.
     */
    private void open(TimeState state, boolean isNeedTimer) {
        if (state == TimeState.NONE) {
            close();
        }
        if (state == TimeState.ONE) {
            textViewOne.setTextColor(Color.WHITE);
            textViewOne.setBackgroundResource(R.drawable.shape_timer_bg);
            if (isNeedTimer) {
                PlayTimer.getInstance().start(10 * 60 * 1000L);
            }
        }
        if (state == TimeState.TWO) {
            textViewTwo.setTextColor(Color.WHITE);
            textViewTwo.setBackgroundResource(R.drawable.shape_timer_bg);
            if (isNeedTimer) {
                PlayTimer.getInstance().start(30 * 60 * 1000L);
            }
        }
        if (state == TimeState.THREE) {
            textViewThree.setTextColor(Color.WHITE);
            textViewThree.setBackgroundResource(R.drawable.shape_timer_bg);
            if (isNeedTimer) {
                PlayTimer.getInstance().start(60 * 60 * 1000L);
            }
        }
    }

    /**
     * NONE means no timer; ONE, TWO and THREE map to 10, 30 and 60 minutes in open().
     */
    public enum TimeState {
        NONE, ONE, TWO, THREE,
    }
}
