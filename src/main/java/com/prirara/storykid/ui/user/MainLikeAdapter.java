/*
 * Binds each AlbumBean row of item_main_like to its layout through data binding, setting the album
 * variable on the holder's binding.
 */
package com.prirara.storykid.ui.user;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.databinding.ItemMainLikeBinding;

public class MainLikeAdapter extends BaseQuickAdapter<AlbumBean, BaseDataBindingHolder<ItemMainLikeBinding>> {
    public MainLikeAdapter() {
        super(R.layout.item_main_like);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemMainLikeBinding> holder, AlbumBean bean) {
        ItemMainLikeBinding binding = holder.getDataBinding();
        // When the holder has no binding, the row is left unbound instead of throwing.
        if (binding != null) {
            binding.setAlbum(bean);
        }
    }
}
