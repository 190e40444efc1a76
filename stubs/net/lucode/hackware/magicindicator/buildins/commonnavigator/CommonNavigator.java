/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
 * CommonNavigator lays the adapter's titles out in a horizontally scrolling row, marks the
 * selected one and draws the adapter's indicator under it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator under the selected one. Selection starts at 0 and follows
 * onPageSelected; colours change on selection only, not while a page is being dragged.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean enablePivotScroll;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private IPagerIndicator indicator;

    private int selectedIndex;
    // Selection changed before the row was laid out, so scroll once the sizes are known.
    private boolean pendingScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * With pivot scroll, selecting a title scrolls the row so that title sits in the middle.
     */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    /**
     * Builds one title per item and the indicator, and selects the first title.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 只在选中时切换
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        selectedIndex = position;
        dispatchSelection();
        updateIndicator();
        if (enablePivotScroll) {
            pendingScroll = true;
            scrollToSelected(true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // Nothing to do; the selection is only moved by onPageSelected.
    }

    private void build() {
        removeAllViews();
        titles.clear();
        indicator = null;
        selectedIndex = 0;
        if (adapter == null) {
            return;
        }
        Context context = getContext();

        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        addView(scrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Indicator and titles share this layer, so title edges are indicator coordinates.
        FrameLayout layer = new FrameLayout(context);
        scrollView.addView(layer, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added first, so it is drawn beneath the titles.
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            layer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        layer.addView(titleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dispatchSelection();
        updateIndicator();
    }

    private void dispatchSelection() {
        int total = titles.size();
        for (int i = 0; i < total; i++) {
            if (i == selectedIndex) {
                titles.get(i).onSelected(i, total);
            } else {
                titles.get(i).onDeselected(i, total);
            }
        }
    }

    private View selectedTitleView() {
        if (selectedIndex < 0 || selectedIndex >= titles.size()) {
            return null;
        }
        return (View) titles.get(selectedIndex);
    }

    private void updateIndicator() {
        View title = selectedTitleView();
        if (indicator == null || title == null) {
            return;
        }
        indicator.onPageSelected(selectedIndex, title.getLeft(), title.getRight());
    }

    private void scrollToSelected(boolean smooth) {
        View title = selectedTitleView();
        if (scrollView == null || title == null || scrollView.getWidth() == 0) {
            return;
        }
        pendingScroll = false;
        int x = (title.getLeft() + title.getRight()) / 2 - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title edges are only known after layout.
        updateIndicator();
        if (enablePivotScroll && pendingScroll) {
            scrollToSelected(false);
        }
    }
}
