/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves. BasePopupView is a popup laid
 * over the activity's content: a translucent dark layer with the popup's own view centred on it.
 * show() adds it to the activity's android.R.id.content, dismiss() takes it off again.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


/**
 * A popup over the page. Subclasses give their layout in getPopupLayoutId() and wire it up in
 * onCreate(), which runs once, on the first show().
 */
public class BasePopupView extends FrameLayout {

    private static final String TAG = "BasePopupView";
    // 半透明遮罩
    private static final int SHADOW_COLOR = 0x7F000000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismiss;

    private boolean dismissOnTouchOutside = true;

    private View contentView;
    private boolean created;
    private boolean showing;
    // Set when a touch starts on the dark area, so only a tap that starts and ends there counts.
    private boolean downOutside;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
    }

    /**
     * Layout of the popup's own view, inflated on the first show. 0 means none.
     */
    protected int getPopupLayoutId() {
        return 0;
    }

    /**
     * Runs once, after the layout is inflated on the first show. findViewById works from here.
     */
    protected void onCreate() {
    }

    /**
     * Puts the popup over the activity's content and returns it. Does nothing when it is already
     * showing.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            Log.w(TAG, "show() needs an Activity as the popup's context");
            return this;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            Log.w(TAG, "show() found no content view in " + activity);
            return this;
        }
        if (!created) {
            created = true;
            createContent();
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        return this;
    }

    /**
     * Takes the popup off the page. A pending delayDismiss is cancelled.
     */
    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Dismisses after delay ms. The popup stays showing until then.
     */
    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, Math.max(0, delay));
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Set by XPopup.Builder. Read at tap time, so it also applies to a popup already showing.
     */
    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    /**
     * Where the popup's view sits on the dark layer; BottomPopupView puts it at the bottom.
     */
    int getContentGravity() {
        return Gravity.CENTER;
    }

    /**
     * Whether the popup's view spans the full width.
     */
    boolean isContentFullWidth() {
        return false;
    }

    private void createContent() {
        int layoutId = getPopupLayoutId();
        if (layoutId == 0) {
            return;
        }
        // Inflated against this view so the layout's own width and height are kept.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        ViewGroup.LayoutParams inflated = contentView.getLayoutParams();
        FrameLayout.LayoutParams params = inflated == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(inflated);
        if (inflated instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) inflated;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        if (isContentFullWidth()) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.gravity = getContentGravity();
        addView(contentView, params);
    }

    /**
     * The dark layer takes every touch, so the page underneath gets none. A tap that starts and
     * ends outside the popup's view counts as a click on the layer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOutside = isOutsideContent(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (downOutside && isOutsideContent(event.getX(), event.getY())) {
                    performClick();
                }
                downOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A click on the dark layer: dismisses when dismissOnTouchOutside is true.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        if (dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private boolean isOutsideContent(float x, float y) {
        if (contentView == null || contentView.getVisibility() != View.VISIBLE) {
            return true;
        }
        return x < contentView.getLeft() || x >= contentView.getRight()
                || y < contentView.getTop() || y >= contentView.getBottom();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
