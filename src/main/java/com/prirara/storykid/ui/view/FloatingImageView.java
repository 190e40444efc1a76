/*
 * An image view that the user can drag with one finger. On ACTION_DOWN it records where the touch
 * started and where the finger sits inside the view. On each ACTION_MOVE it calls layout() to put
 * the view under the finger, holding the left edge at 0 or more. On ACTION_UP, if the finger has
 * moved more than 2 px on either axis, it saves the last position as ConstraintLayout margins and
 * consumes the event. Any other touch goes to the superclass, so a plain tap still behaves as
 * before.
 */
package com.prirara.storykid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 可拖动的按钮
 */
public class FloatingImageView extends AppCompatImageView {

    public FloatingImageView(Context context) {
        super(context);
    }

    public FloatingImageView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    /**
     * startX and startY hold raw screen coordinates from ACTION_DOWN. left and top hold the last
     * position computed during a move and are read on ACTION_UP. temp holds the finger's offset
     * from the view's left and top edges.
     */
    int startX;
    int startY;
    int left;
    int top;
    int[] temp={0,0};
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isMove = false;
        int x = (int)event.getRawX();
        int y = (int)event.getRawY();
        switch (event.getAction()) {
            // 如果手指离开屏幕则取消抖动
            case MotionEvent.ACTION_UP:
                // Anything past 2 px counts as a drag. For example, a touch that starts at
                // (100,200) and ends at (101,203) moves 3 px on y, so it is a drag.
                if (Math.abs(x-startX)>2||Math.abs(y-startY)>2) {
                    isMove = true;

                    // This cast requires the parent to hand out ConstraintLayout.LayoutParams. The
                    // margins keep the dragged position through later layout passes, which would
                    // undo the position set by layout().
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.getLayoutParams();

                    params.setMargins(left,top,0,0);

                    this.setLayoutParams(params);
                }

                break;
            case MotionEvent.ACTION_DOWN:
                //记录
                startX = x;
                startY = y;
                temp[0] = (int)event.getX();
                // The vertical offset is the raw y minus the view's top in its parent. For
                // example, a top of 300 with the finger at raw y 350 gives 50, so a move to raw y
                // 400 places the top at 350.
                temp[1] = y - getTop();

                break;
            case MotionEvent.ACTION_MOVE:
                left = x - temp[0];
                top = y - temp[1];
                // Only the left edge is held at 0 here; top is used as computed.
                if (left<0){
                    left=0;
                }
                this.layout(left, top, left + this.getWidth(), top + this.getHeight());
                break;
            default:
                break;
        }
        // isMove is set only on ACTION_UP, so DOWN and MOVE always reach the superclass as well.
        if (!isMove){
            return super.onTouchEvent(event);
        }else {
            return true;
        }
    }

}
