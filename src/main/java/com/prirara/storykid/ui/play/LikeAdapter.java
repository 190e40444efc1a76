/*
 * Fills each grid cell by handing its AlbumBean to the item's data-binding class, which sets up
 * the views through its bean variable.
 */
package com.prirara.storykid.ui.play;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.databinding.ItemPlayLikeBinding;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<AlbumBean, BaseDataBindingHolder<ItemPlayLikeBinding>> {

    public LikeAdapter(List<AlbumBean> data) {
        super(R.layout.item_play_like, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemPlayLikeBinding> holder, AlbumBean item) {
        ItemPlayLikeBinding binding = holder.getDataBinding();
        // A null binding leaves the row unbound instead of throwing.
        if (binding != null) {
            binding.setBean(item);
        }
    }

}
