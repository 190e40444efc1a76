/*
 * Renders the user profile screen and starts its actions. The global user LiveData drives the
 * coins, ID, name, sign-in button and VIP panel, and pull-to-refresh or initData refetch that
 * user. VIP purchase runs as a chain: getVipList opens a plan sheet, buy returns an order string,
 * and a worker thread runs the Alipay PayTask. Its result goes to a main-looper Handler that shows
 * the outcome. Liked albums come from the local database, and the avatar is picked, cropped and
 * saved through PictureSelector.
 */
package com.prirara.storykid.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseWaitDialogActivity;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.AppBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.dao.DbProvider;
import com.prirara.storykid.databinding.ActivityUserBinding;
import com.prirara.storykid.ui.home.MainFragment;
import com.prirara.storykid.ui.view.XDialog;
import com.prirara.storykid.ui.view.dialog.BottomBuyHolder;
import com.prirara.storykid.ui.view.dialog.SignHolder;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.utils.CacheClear;
import com.prirara.storykid.utils.GlideEngine;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.MySpUtils;
import com.prirara.storykid.utils.RoutUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserActivity extends BaseWaitDialogActivity<ActivityUserBinding, UserViewModel> {

    /**
     * Set by the buy observer just before the pay thread starts; payRunnable reads it on that
     * thread.
     */
    private String orderInfo;
    private MainLikeAdapter likeAdapter;
    /**
     * Set true by the sign-in click and cleared by the next user update, so the sign dialog can
     * appear at most once per click.
     */
    private boolean signIng;
    /**
     * The message tag shared by payRunnable and mHandler so the handler knows a message carries a
     * pay result.
     */
    private int SDK_PAY_FLAG = 123;


    @Override
    protected UserViewModel getViewModel() {
        return new UserViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected int waitDelay() {
        return 0;
    }

    /**
     * When no avatar file is saved, the layout's default image stays.
     */
    private void checkHead() {
        File head = MySpUtils.getHead();
        if (head != null) {
            Glide.with(this).load(head).into(mBinding.acUserHead);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        checkHead();
        itemClick();
        initLike();
        AppBean appBean = GlobalUserLiveData.getInstance().getAppBean();
        // On a Huawei ROM the VIP card is hidden unless the app config's isHwPay allows it.
        if (RomUtils.isHuawei() && !appBean.isHwPay()) {
            mBinding.acUserCardVip.setVisibility(View.GONE);
        }

        GlobalUserLiveData.getInstance().getUser().observe(this, responseBean -> {
            // A reply that ends a pull-to-refresh always stops the spinner, but "刷新成功" shows only
            // for code 200.
            if (mBinding.acUserRefresh.isRefreshing()) {
                mBinding.acUserRefresh.setRefreshing(false);
                if (responseBean.getCode() == 200) ToastUtils.showShort("刷新成功");
            }
            if (responseBean.getCode() != 200) {
                ToastUtils.showShort(responseBean.getMessage());
                return;
            }
            UserBean userBean = responseBean.getData();
            if (userBean == null) {
                return;
            }
            // The flag is cleared before the check, so later user updates never reopen the sign
            // dialog. The dialog needs both a signed state and a non-empty message.
            if (signIng) {
                signIng = false;
                if (userBean.isSign()&&!TextUtils.isEmpty(responseBean.getMessage())) {
                    XDialog.show(this,new SignHolder(this,responseBean.getMessage())).show();
                }
            }
            // The button is disabled once signed, so a second sign-in cannot be sent the same day.
            if (userBean.isSign()) {
                mBinding.acUserBtnQd.setEnabled(false);
                mBinding.acUserBtnQd.setText("已签到");
            } else {
                mBinding.acUserBtnQd.setEnabled(true);
                mBinding.acUserBtnQd.setText("今日签到");
            }
            mBinding.acUserCoin.setText(userBean.getCoin() + "积分");
            mBinding.acUserId.setText("ID: " + userBean.getId());
            mBinding.acUserName.setText(userBean.getNickname());

            if (userBean.isVip()) {
                mBinding.acUserXbSex.setImageResource(R.drawable.svg_head_vip2);
                try {
                    // vipTime is a string of epoch milliseconds. A value that cannot be parsed,
                    // such as "abc", throws and is swallowed, so both VIP text views keep their
                    // earlier text.
                    String format = dateFormat.format(new Date(Long.parseLong(userBean.getVipTime())));
                    mBinding.acUserTvVipSub.setText("VIP:" + format);
                    mBinding.acUserTvVipSub2.setText("续费");
                } catch (Exception e) {

                }
            } else {
                // Only "女" selects the girl icon; any other value, empty included, shows the boy
                // icon.
                if (userBean.getSex().equals("女")) {
                    mBinding.acUserXbSex.setImageResource(R.drawable.svg_xb_girl);
                } else {
                    mBinding.acUserXbSex.setImageResource(R.drawable.svg_xb_boy);
                }
                mBinding.acUserTvVipSub.setText("1000+精品故事，陪伴1000个夜晚。");
                mBinding.acUserTvVipSub2.setText("购买");
            }
        });
        mViewModel.getBuyLiveData().observe(this, response -> {
            if (response.getCode() == 200) {
                orderInfo = response.getData();
                // payV2 blocks until the payment ends, so it runs on a new thread rather than in
                // this observer.
                new Thread(payRunnable).start();

            } else {
                ToastUtils.showLong(response.getMessage());
            }
        });
        // The buy sheet opens only for a non-empty list. The chosen plan's id is passed to buy().
        mViewModel.getVipListBeanLiveData().observe(this, vipListBeans -> {
            if (vipListBeans != null && vipListBeans.size() > 0) {
                XDialog.showBottom(this,new BottomBuyHolder(this, vipListBeans, new BottomBuyHolder.BuyCallBack() {
                    @Override
                    public void onClick(int vipId) {
                        mViewModel.buy(vipId);
                    }
                })).show();
            }

        });
    }

    /**
     * The liked list scrolls sideways and updates through MainFragment.MainDiff, so each database
     * emission is diffed against the current rows. The tip view is hidden when the table is empty.
     */
    private void initLike() {
        mBinding.acUserLike.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
         likeAdapter = new MainLikeAdapter();
        likeAdapter.setDiffCallback(new MainFragment.MainDiff());
        mBinding.acUserLike.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener((adapter, view, position) -> {
            AlbumBean album = likeAdapter.getData().get(position);
            if (album != null) {
                RoutUtils.goAlbum(this,album);
            }
        });
        DbProvider.getInstance().getDao().getAll().observe(this, albumBeans -> {
            if (albumBeans.size()==0){
                mBinding.tipLike.setVisibility(View.GONE);
            }else {
                mBinding.tipLike.setVisibility(View.VISIBLE);
            }
            likeAdapter.setDiffNewData(albumBeans);
        });
    }


    private void itemClick() {
        mBinding.userTwo.setOnClickListener(view ->
                startActivity(new Intent(this, BindPhoneActivity.class)));
        mBinding.acUserHead.setOnClickListener(view -> {
            onHeadClick();
        });
        // The plans arrive through the vipListBeanLiveData observer set up in initListener.
        mBinding.acUserVipLayout.setOnClickListener(view ->
                mViewModel.getVipList()
        );
        // The refresh only refetches the user; the user observer stops the spinner when the reply
        // arrives.
        mBinding.acUserRefresh.setOnRefreshListener(() -> {
            GlobalUserLiveData.getInstance().netUser();
        });
        mBinding.userOne.setOnClickListener(view -> {
            startActivity(new Intent(this, IntegralActivity.class));
        });
        mBinding.acUserBtnQd.setOnClickListener(view -> {
            // The flag is set before sign() so it is already true when the next user update
            // arrives.
            signIng = true;
            mViewModel.sign();
        });
        mBinding.userFour.setOnClickListener(view -> {
            startActivity(new Intent(this, ShareActivity.class));
        });
        mBinding.userThree.setOnClickListener(view -> {
            startActivity(new Intent(this, ShareCodeActivity.class));
        });
        mBinding.userFive.setOnClickListener(view -> {
            String cacheSize = CacheClear.allCacheSize(this);
            // An empty size string is shown as "0M" in the dialog.
            if (TextUtils.isEmpty(cacheSize)){
                cacheSize = "0M";
            }
            XDialog.show(this,new TipHolder(this,"确定清理缓存吗？","清理会导致再次加载故事变慢哦～\n当前缓存大小："+cacheSize, confirmView -> {
                // Files are cleared only when the user confirms in the dialog.
                CacheClear.storyClear(UserActivity.this);//清理文件
                ToastUtils.showShort("清理成功！");
            })).show();

        });
        mBinding.userSix.setOnClickListener(view -> {
            startActivity(new Intent(this, ServiceActivity.class));
        });
    }

    @Override
    protected void initData() {
        // Fetches the user when the screen opens; the reply goes to the observer registered in
        // initListener.
        GlobalUserLiveData.getInstance().netUser();
    }

    /**
     * Each purchase starts a new thread with this runnable. It waits for the Alipay result map and
     * posts it to mHandler for handling on the main thread.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(UserActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    /**
     * Field initializers run at construction, so this format is ready before any user update
     * reaches the observer.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                // Any status other than "9000" shows the failure toast, including cancelled or
                // pending statuses.
                String resultStatus = result.get("resultStatus");
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    XDialog.show(UserActivity.this,new TipHolder(UserActivity.this,"恭喜你支付成功！","一般5分钟内充值到账！有问题请联系微信客服")).show();
                } else {
                    ToastUtils.showLong("支付失败！ ");
                }
            }
        }
    };

    /**
     * The thresholds are 1024, 1024² and 1024³. For example 500 gives "500.00B", 1536 gives
     * "1.50KB" and 3145728 gives "3.00MB".
     */
    private String formatFileSize(long fileS) {//转换文件大小
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除所有的消息，避免内存泄漏
        if (mHandler != null) {
            // A null token matches every message, so a pending pay result is dropped and never
            // shown on a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onHeadClick() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())//选择引擎
                .selectionMode(PictureConfig.SINGLE)//单选模式
                .isCamera(false)//不显示拍照
                .isEnableCrop(true)
                .withAspectRatio(1, 1)//正方形
                .isCompress(true)//压缩
                .compressQuality(50)//压缩比例
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Single selection with crop enabled, so the first item's cut path is the
                        // square cropped file. It is saved for checkHead and shown at once.
                        LocalMedia localMedia = result.get(0);
                        // The same cut path is saved for checkHead on later starts.
                        String cutPath = localMedia.getCutPath();
                        MySpUtils.saveHead(cutPath);
                        Glide.with(UserActivity.this).load(new File(cutPath)).into(mBinding.acUserHead);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves the current avatar and the saved path unchanged.
                        Log.e("图片获取", "取消了");
                    }
                });
    }

}
