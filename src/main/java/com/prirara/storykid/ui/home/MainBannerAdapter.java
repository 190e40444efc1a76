/*
 * Feeds the home banner carousel from a list of albums, inflating item_banner for each slide and
 * filling in its cover, title and story count. The context passed in is used both to inflate
 * slides and for Glide loads.
 */
package com.prirara.storykid.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<AlbumBean, MainBannerAdapter.BannerViewHolder> {
    private final Context mContext;

    public MainBannerAdapter(List<AlbumBean> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AlbumBean data, int position, int size) {
        Glide.with(mContext)
                .load(data.getAlbumCover())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);
        // textView shows the story count while title shows the album name; e.g. 8 becomes a label
        // for 8 stories.
        holder.textView.setText(data.getAlbumNum()+"个故事");
        holder.title.setText(data.getAlbumName());
    }

    /**
     * Looks up the three views once per inflated slide, so binding only has to set their content.
     */
    static  class  BannerViewHolder extends  RecyclerView.ViewHolder{
        ImageView imageView;
        TextView title,textView;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.banner_iv);
            textView=itemView.findViewById(R.id.banner_tv);
            title=itemView.findViewById(R.id.banner_title);
        }
    }
}
