/*
 * Fills one row per points-history entry. A keyword in the name picks an icon, and the cost is
 * shown with its sign. The right-hand text shows either the running total or, for entries with
 * type 1000 or above, a shipping state.
 */
package com.prirara.storykid.ui.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.CoinChangeBean;
import com.prirara.storykid.databinding.ItemCoinChangeBinding;

/**
 * LoadMoreModule opts the adapter into the library's load-more support, which the paged list uses.
 */
public class CoinChangeAdapter extends BaseQuickAdapter<CoinChangeBean, BaseDataBindingHolder<ItemCoinChangeBinding>> implements LoadMoreModule {
    public CoinChangeAdapter() {
        super(R.layout.item_coin_change);

    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCoinChangeBinding> holder, CoinChangeBean item) {
        ItemCoinChangeBinding binding = holder.getDataBinding();
        // If the holder has no data binding, the row is left unbound.
        if (binding == null) return;
        String name = item.getName();
        binding.itemCoinName.setText(name);
        // Keywords are tested in order and the first match wins, so a name containing both "签到"
        // and "书" gets the sign-in icon. With no match the icon is hidden, so a recycled row does
        // not keep an old one.
        if (name.contains("签到")) {
            binding.itemCoinIv.setVisibility(View.VISIBLE);
            binding.itemCoinIv.setImageResource(R.mipmap.icon_qd);
        } else if (name.contains("邀请")) {
            binding.itemCoinIv.setVisibility(View.VISIBLE);
            binding.itemCoinIv.setImageResource(R.mipmap.icon_yq);
        } else if (name.contains("书")) {
            binding.itemCoinIv.setVisibility(View.VISIBLE);
            binding.itemCoinIv.setImageResource(R.mipmap.book);
        } else if (name.contains("VIP")) {
            binding.itemCoinIv.setVisibility(View.VISIBLE);
            binding.itemCoinIv.setImageResource(R.mipmap.vip);

        } else {
            binding.itemCoinIv.setVisibility(View.GONE);

        }
        Integer cost = item.getCost();
        // Positive costs get a plus sign, e.g. 20 shows "+20积分". Zero and negative costs print as
        // they are, e.g. -50 shows "-50积分".
        if (cost > 0) {
            binding.itemCoinJf.setText("+" + cost + "积分");
        } else {
            binding.itemCoinJf.setText(cost + "积分");
        }
        binding.itemCoinTime.setText(item.getTime());
        // Send status 1 or 3 replaces the total with a shipping label; any other status still
        // shows the total.
        if (item.getType() >= 1000) {
            if (item.getSend() == 1) {
                binding.itemCoinNum.setText("正在发货");
            } else if (item.getSend() == 3) {
                binding.itemCoinNum.setText("已发货");

            } else {
                binding.itemCoinNum.setText(item.getTotal() + " 积分");

            }
        } else {
            binding.itemCoinNum.setText(item.getTotal() + " 积分");

        }
    }
}
