/*
 * Binds VIP plans to item_buy rows, showing the badge, the current price, the struck-through
 * original price and the name. Exactly one position, curIndex, is drawn in the highlighted style.
 * Calling setCurIndex redraws every row so that the highlight moves.
 */
package com.prirara.storykid.ui.user;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.VipListBean;
import com.prirara.storykid.databinding.ItemBuyBinding;

public class VipLIstAdapter extends BaseQuickAdapter<VipListBean, BaseDataBindingHolder<ItemBuyBinding>> {

    /**
     * Starts at 0, so the first plan is highlighted until setCurIndex is called.
     */
    private int curIndex = 0;
    private final int white = Color.WHITE;
    private final int grey = Color.parseColor("#9F9F9F");

    public VipLIstAdapter() {
        super(R.layout.item_buy);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBuyBinding> holder, VipListBean item) {
        ItemBuyBinding binding = holder.getDataBinding();
        if (binding != null) {
            // INVISIBLE, not GONE, keeps the badge's space, so rows with and without a badge keep
            // the same layout.
            if (item.getHd() != null) {
                binding.itemBuyTop.setText(item.getHd());
                binding.itemBuyTop.setVisibility(View.VISIBLE);
            } else {
                binding.itemBuyTop.setVisibility(View.INVISIBLE);
            }
            // Prepending "" turns the price into text, so the int setText(resource id) overload is
            // not called.
            binding.itemBuyTvPrice.setText("" + item.getPrice());
            binding.itemBuyTvPriceOrg.setText("原价" + item.getPriceOrg() + "元");
            // The strike-through flag is OR'd into the existing flags, so the other paint settings
            // are kept.
            binding.itemBuyTvPriceOrg.setPaintFlags(binding.itemBuyTvPriceOrg.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            binding.itemBuyTvTitle.setText(item.getName());

            // Both branches set every styled property, so a recycled row never keeps the look of
            // its earlier position.
            if (holder.getAdapterPosition() == curIndex) {
                setSelect(binding);
            } else {
                unSelect(binding);
            }
        }
    }

    private void setSelect(ItemBuyBinding binding) {
        binding.itemBuyBg.setBackgroundResource(R.drawable.shape_item_buy_bg_press);
        binding.itemBuyTvTitle.setTextColor(white);
        binding.itemBuyTvPriceRmb.setTextColor(white);
        binding.itemBuyTvPrice.setTextColor(white);
        binding.itemBuyTvPriceOrg.setTextColor(white);
        binding.itemBuyBg.setElevation(0);
    }

    private void unSelect(ItemBuyBinding binding) {
        // The raised elevation marks unselected cards; the selected card lies flat at 0.
        binding.itemBuyBg.setElevation(10);
        binding.itemBuyBg.setBackgroundResource(R.drawable.shape_item_buy_bg);
        binding.itemBuyTvTitle.setTextColor(grey);
        binding.itemBuyTvPriceRmb.setTextColor(Color.BLACK);
        binding.itemBuyTvPrice.setTextColor(Color.BLACK);
        binding.itemBuyTvPriceOrg.setTextColor(grey);
    }

    public void setCurIndex(int index) {
        curIndex = index;
        // Every row is rebound. For example, setCurIndex(2) turns row 2 white on the pressed
        // background and returns the old row to grey and black.
        notifyDataSetChanged();
    }
}
