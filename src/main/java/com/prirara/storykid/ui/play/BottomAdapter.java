/*
 * Binds each Story into a playlist row. The cover loads with a Glide cross-fade. The row whose
 * one-based position equals cur is drawn as the current item: red text, iv shown and no number.
 * Every other row is gray with its number prefixed.
 */
package com.prirara.storykid.ui.play;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.Story;

public class BottomAdapter extends BaseQuickAdapter<Story, BaseViewHolder> {
    /**
     * One-based index of the highlighted row, compared with adapter position plus one.
     */
    private int cur = 1;

    public BottomAdapter(int cur) {
        super(R.layout.item_bottom_play);
        this.cur = cur;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Story item) {
        TextView text = holder.getView(R.id.text);
        ImageView iv = holder.getView(R.id.iv);
        ImageView ivImg = holder.getView(R.id.iv_img);
        Glide.with(getContext()).load(item.getItemCover()).transition(DrawableTransitionOptions.withCrossFade())
                .into(ivImg);
        // Example: with cur 3, the row at adapter position 2 is highlighted, while position 0
        // reads "1.  " followed by its name.
        if (this.cur == holder.getAdapterPosition() +1) {
            text.setTextColor(Color.RED);
            iv.setVisibility(View.VISIBLE);
            text.setText(item.getItemName());
        }else{
            text.setTextColor(Color.GRAY);
            iv.setVisibility(View.GONE);
            text.setText(holder.getAdapterPosition()+1 + ".  " + item.getItemName());
        }
    }
}
