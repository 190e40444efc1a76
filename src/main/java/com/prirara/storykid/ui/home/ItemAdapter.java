/*
 * Binds each AlbumBean to a row of item_fg_main: the cover is loaded with Glide and a cross-fade,
 * then the name, story count and introduction are set as text.
 */
package com.prirara.storykid.ui.home;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.databinding.ItemFgMainBinding;

public class ItemAdapter extends BaseQuickAdapter<AlbumBean, BaseDataBindingHolder<ItemFgMainBinding>> {

    public ItemAdapter() {
        super(R.layout.item_fg_main);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemFgMainBinding> baseDataBindingHolder, AlbumBean albumBean) {
        // A null item returns before binding, leaving the row's views with whatever they last
        // showed.
        if(albumBean==null)return;
        ItemFgMainBinding binding= baseDataBindingHolder.getDataBinding();
        // Binding is skipped entirely when the holder has no data binding.
        if(binding!=null){
            Glide.with(getContext())
                    .load(albumBean.getAlbumCover())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.itemFgMainIv);
            binding.itemFgMainTv.setText(albumBean.getAlbumName());
            // The count is wrapped in a Chinese phrase; for example, 12 gives a label saying it
            // contains 12 stories.
            binding.itemFgMainTvNum.setText("包含"+albumBean.getAlbumNum()+"个故事");
            binding.itemFgMainTvInfo.setText(albumBean.getAlbumIntroduction());
        }
    }
}
