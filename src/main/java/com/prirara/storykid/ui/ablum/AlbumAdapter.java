/*
 * Binds each Story to an album list row: title, cover image through GlideUtils, duration, play
 * count, and a lock icon for stories without audio.
 */
package com.prirara.storykid.ui.ablum;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.databinding.ItemAlbumItemBinding;
import com.prirara.storykid.utils.GlideUtils;

public class AlbumAdapter extends BaseQuickAdapter<Story, BaseDataBindingHolder<ItemAlbumItemBinding>> {


    public AlbumAdapter() {
        super(R.layout.item_album_item);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAlbumItemBinding> holder, Story item) {
        // When the row was not inflated with data binding there is no binding, and the row is left
        // unbound.
        ItemAlbumItemBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }

        binding.itemAlbumTvTitle.setText(item.getItemName());
        GlideUtils.load(getContext(), item.getItemCover(), binding.itemAlbumIv);
        binding.itemAlbumTvTime.setText(item.getAudioTime());
        // The count is followed by the play label, so 120 is shown as "120次播放".
        binding.itemAlbumTvSee.setText(item.getItemPlayTimes() + "次播放");
        // Both branches set the visibility because rows are recycled; otherwise a row could keep
        // the lock state of a story it showed before.
        if (TextUtils.isEmpty(item.getItemAudio())) {
            binding.itemAlbumLock.setVisibility(View.VISIBLE);
        } else {
            binding.itemAlbumLock.setVisibility(View.GONE);
        }
    }
}
