/*
 * Factory methods that each return a DialogPlus that is built but not yet shown. Each one wraps an
 * inflated layout with background resource 0 and is centred, except the play list, which sits at
 * the bottom. Each dialog has one click listener that receives the tapped view and acts on its id,
 * so only the ids checked there do anything. The update, coin and ad dialogs inflate their view
 * first so that text and images are set before the dialog is built.
 */
package com.prirara.storykid.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AdBean;
import com.prirara.storykid.bean.AppBean;
import com.prirara.storykid.ui.play.BottomAdapter;
import com.prirara.storykid.utils.MySpUtils;
import com.prirara.storykid.utils.RoutUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class MyDialogPlus {

    /**
     * 新版本弹框
     */
    public static DialogPlus upDateDialog(Context context, AppBean appBean){

        // The view is inflated here rather than passed by layout id, so that the message can be
        // filled in before DialogPlus takes the view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        TextView message = view.findViewById(R.id.dialog_update_tv);
        message.setText(appBean.getMessage());

        return DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                //自定义布局背景
                .setContentBackgroundResource(0)
                .setContentHolder(new ViewHolder(view))
                .setOnClickListener((dialog, view1) -> {
                    // Only the update button reacts. Since the dialog cannot be cancelled, opening
                    // the browser through this button is the only way the code here closes it.
                    if (view1.getId()==R.id.dialog_update_btn){
                        RoutUtils.openBrowser(context, appBean.getUrl());
                        dialog.dismiss();
                    }
                }).create();
    }

    /**
     * 等待动画
     */
    public static DialogPlus waitDialog(Context context){
        return DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                //自定义布局背景
                .setContentBackgroundResource(0)
                .setContentHolder(new ViewHolder(R.layout.dialog_wait))
                .setCancelable(true)
                .create();
    }

    /**
     * 签到
     */
    public static DialogPlus signDialog(Context context){
        return DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                //自定义布局背景
                .setContentBackgroundResource(0)
                .setContentHolder(new ViewHolder(R.layout.dialog_qd))
                // DialogPlus hands over the view that was tapped.
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.dialog_qd_btn) {
                        dialog.dismiss();
                    }
                }).setCancelable(true)
                .create();
    }

    /**
     * 积分兑换
     */
    public static DialogPlus coinChangeDialog(Context context, String title, String subTitle, String cancelText, String sureText, View.OnClickListener listener){

        // The four texts come from the caller, so the same layout serves any exchange prompt.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coin_change, null);

        TextView titleView = view.findViewById(R.id.dialog_title);
        TextView subTitleView = view.findViewById(R.id.dialog_title_sub);
        Button btn_ca = view.findViewById(R.id.dialog_qd_btn_cancel);
        Button btn_qd = view.findViewById(R.id.dialog_qd_btn_sure);

        titleView.setText(title);
        subTitleView.setText(subTitle);
        btn_ca.setText(cancelText);
        btn_qd.setText(sureText);

        return DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                //自定义布局背景
                .setContentBackgroundResource(0)
                .setContentHolder(new ViewHolder(view))
                .setOnClickListener((dialog, view1) -> {
                    if (view1.getId() == R.id.dialog_qd_btn_cancel) {
                        dialog.dismiss();
                    } else if (view1.getId() == R.id.dialog_qd_btn_sure) {
                        // The confirm button hands the tapped view to the caller's listener and
                        // does not dismiss the dialog, so the dialog stays open unless it is
                        // closed some other way.
                        listener.onClick(view1);
                    }
                })
                .setCancelable(true)
                .create();
    }

    /**
     * 广告弹框
     */
    @SuppressLint("SetTextI18n")
    public static DialogPlus homeDialog(Context con, AdBean adBean){

        View view = LayoutInflater.from(con).inflate(R.layout.dialog_mt, null);

        TextView btn = view.findViewById(R.id.dialog_mt_btn);
        CardView card = view.findViewById(R.id.dialog_mt_card);
        ImageView iv = view.findViewById(R.id.dialog_mt_iv);
        // Glide loads the image asynchronously, so the card may be shown before the picture
        // appears.
        Glide.with(con).load(adBean.getUrl()).into(iv);

        // With getAddCoin() returning 10, the button reads "【保存至相册】获得10积分".
        btn.setText("【保存至相册】获得"+adBean.getAddCoin()+"积分");

        return DialogPlus.newDialog(con)
                .setGravity(Gravity.CENTER)
                //自定义布局背景
                .setContentBackgroundResource(0)
                .setContentHolder(new ViewHolder(view))
                .setOnClickListener((dialog, view1) -> {
                    if (view1.getId()==R.id.dialog_mt_btn){
                        // 保存到相册
                        Bitmap bitmap = ImageUtils.view2Bitmap(card);
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                        // 存储标识
                        MySpUtils.clickHomeDialog();
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .create();
    }

    /**
     * 播放界面底部
     */
    public static DialogPlus bottomPlay(Context context, int size, BottomAdapter adapter){

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_play, null);

        TextView tv = view.findViewById(R.id.dialog_play_tv_num);
        // Shows the count that the caller passes in.
        tv.setText(String.valueOf(size));

        RecyclerView rec = view.findViewById(R.id.dialog_play_rec);
        rec.setLayoutManager(new LinearLayoutManager(context));
        rec.setAdapter(adapter);
        // This sets the item click listener on the adapter that was passed in, so each call to
        // bottomPlay puts this toast handler on that adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ToastUtils.showShort("点击了~");
            }
        });

        return DialogPlus.newDialog(context)
                // 底部
                .setGravity(Gravity.BOTTOM)
                //自定义布局背景
                .setContentBackgroundResource(0)
                .setContentHolder(new ViewHolder(view))
                .setOnClickListener((dialog, view1) -> {
                    // 点击事件
                })
                .setCancelable(true)
                .create();
    }
}
