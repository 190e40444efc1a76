/*
 * Stacks four full-size children in one frame: the subclass's page, a progress spinner, an empty
 * text and an error text. Only one of them is shown at a time, by visibility. The constructor
 * builds all four and starts in the loading state; callers then switch with success, empty or
 * error. Tapping the error text calls the retry listener set with setOnRetryClickListener, if
 * there is one.
 */
package com.prirara.storykid.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Frame that shows one of a page's states: loading, the page itself, empty, or an error with a tap
 * to retry. The page comes from getSuccessView as soon as the loader is made.
 */
public abstract class UILoader extends FrameLayout {

    private final View loadingView;
    private final View successView;
    private final TextView emptyView;
    private final TextView errorView;
    private OnRetryClickListener onRetryClickListener;

    public UILoader(Context context) {
        super(context);
        // getSuccessView runs inside this constructor, before the subclass's own field
        // initialisers, so those fields are still unset when it is called.
        successView = getSuccessView(this);
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = centeredText(context);
        emptyView.setText("暂无数据");
        errorView = centeredText(context);
        errorView.setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onRetry();
            }
        });
        loading();
    }

    private TextView centeredText(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    protected abstract View getSuccessView(ViewGroup container);

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        onRetryClickListener = listener;
    }

    public void loading() {
        show(loadingView);
    }

    public void success() {
        show(successView);
    }

    public void empty() {
        show(emptyView);
    }

    public void error(String msg) {
        // A null or empty message falls back to 加载失败; in both cases the retry hint is added on a
        // new line.
        errorView.setText((msg == null || msg.isEmpty() ? "加载失败" : msg) + "\n点击重试");
        show(errorView);
    }

    private void show(View view) {
        // Setting all four each time leaves exactly one visible, so the full-size empty and error
        // texts never cover the page.
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        successView.setVisibility(view == successView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
    }

    public interface OnRetryClickListener {
        void onRetry();
    }
}
