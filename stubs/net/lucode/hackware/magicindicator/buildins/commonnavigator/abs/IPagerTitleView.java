/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
 * IPagerTitleView is a tab title that CommonNavigator tells when it becomes selected or not.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title. Implementations are Views; CommonNavigator adds them to its row.
 */
public interface IPagerTitleView {

    /**
     * This title, at index of totalCount, is now the selected one.
     */
    void onSelected(int index, int totalCount);

    /**
     * This title, at index of totalCount, is not the selected one.
     */
    void onDeselected(int index, int totalCount);
}
