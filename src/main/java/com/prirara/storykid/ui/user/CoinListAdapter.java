/*
 * Fills one row for each exchangeable item in the points shop, showing its icon, its points price
 * and how many people have exchanged it. The list is passed in at construction.
 */
package com.prirara.storykid.ui.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.CoinListBean;
import com.prirara.storykid.databinding.ItemCoinListBinding;

import java.util.List;

public class CoinListAdapter extends BaseQuickAdapter<CoinListBean, BaseDataBindingHolder<ItemCoinListBinding>> {

    public CoinListAdapter(List<CoinListBean> data) {
        super(R.layout.item_coin_list, data);

    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCoinListBinding> holder, CoinListBean item) {
        ItemCoinListBinding binding = holder.getDataBinding();
        if (binding == null) return;
        String name = item.getName();
        binding.itemCoinName.setText(name);
        // Keywords are checked in order and the first match wins, so a name containing "VIP" gets
        // the VIP icon even if it also mentions "唐诗". Names that match nothing get the generic
        // book image. An icon is always set, so recycled rows never keep an old one.
        if (name.contains("VIP")) {
            binding.itemCoinIv.setImageResource(R.mipmap.vip);
        } else if (name.contains("四大名著")) {
            binding.itemCoinIv.setImageResource(R.mipmap.book_sdmz);
        } else if (name.contains("安徒生")) {
            binding.itemCoinIv.setImageResource(R.mipmap.book_ats);
        } else if (name.contains("唐诗")) {
            binding.itemCoinIv.setImageResource(R.mipmap.book_ts);
        } else if (name.contains("哪吒")) {
            binding.itemCoinIv.setImageResource(R.mipmap.book_nz);
        } else {
            binding.itemCoinIv.setImageResource(R.mipmap.book);

        }
        binding.itemCoinJf.setText(item.getNeedCoin() + "积分");
        binding.itemCoinNum.setText(item.getNum() + "人兑换");

    }
}
