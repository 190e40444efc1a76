/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
 * IPagerIndicator is the mark CommonNavigator draws under the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The selection mark. Implementations are Views laid over the whole title row.
 */
public interface IPagerIndicator {

    /**
     * The title at index is selected; left and right are its horizontal edges in pixels, in
     * the row's coordinates (the same as the indicator's own).
     */
    void onPageSelected(int index, int left, int right);
}
