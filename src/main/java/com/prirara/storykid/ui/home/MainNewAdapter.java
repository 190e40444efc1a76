/*
 * Binds AlbumBean items to the grid rows of item_home_main: the cover via GlideUtils, then the
 * name, story count and subtitle. Implementing LoadMoreModule is what lets MainFragment get this
 * adapter's load-more module for paging.
 */
package com.prirara.storykid.ui.home;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.databinding.ItemHomeMainBinding;
import com.prirara.storykid.utils.GlideUtils;

public class MainNewAdapter extends BaseQuickAdapter<AlbumBean, BaseDataBindingHolder<ItemHomeMainBinding>>
        implements LoadMoreModule {

    public MainNewAdapter() {
        super(R.layout.item_home_main);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemHomeMainBinding> holder, AlbumBean albumBean) {
       ItemHomeMainBinding binding= holder.getDataBinding();
       // Rows without a data binding are left unbound.
       if(binding!=null){
           GlideUtils.load(getContext(),albumBean.getAlbumCover(),binding.itemHomeIv);
           binding.itemHomeTv.setText(albumBean.getAlbumName());
           // Story count label; e.g. 15 becomes a label for 15 stories.
           binding.itemHomeNum.setText(albumBean.getAlbumNum()+"个故事");
           binding.itemHomeSub.setText(albumBean.getAlbumSubTitle());
       }
    }
}
