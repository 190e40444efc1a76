/*
 * Points screen that shows the reward rules from the app config, the balance from
 * GlobalUserLiveData and a shop list from IntegralViewModel. Tapping an item checks the cached
 * balance and asks for confirmation, then requests the exchange while a wait popup is up. The
 * result closes the popup and shows a success or failure dialog; on success with a returned user,
 * that user is stored globally. A button opens ChangeActivity for the history.
 */
package com.prirara.storykid.ui.user;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseActivity;
import com.prirara.storykid.bean.AppBean;
import com.prirara.storykid.bean.CoinListBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.databinding.ActivityIntegralBinding;
import com.prirara.storykid.ui.view.XDialog;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.ui.view.dialog.WaitHolder;
import com.prirara.storykid.utils.GlobalUserLiveData;

public class IntegralActivity extends BaseActivity<ActivityIntegralBinding, IntegralViewModel> {

    /**
     * Built once in initListener and reused: shown for each confirmed exchange and dismissed when
     * getChange delivers a result.
     */
    private BasePopupView waitDialog;

    @Override
    protected IntegralViewModel getViewModel() {
        return new IntegralViewModel();
    }

    /**
     * Latest balance seen on the global user, used to refuse items that cost more. It stays 0
     * until a response with code 200 arrives.
     */
    private int coin;

    @Override
    protected void initListener() {
        super.initListener();
        AppBean appBean = GlobalUserLiveData.getInstance().getAppBean();
        if (appBean != null) {
            Integer signCoin = appBean.getQdCoin();
            Integer shareCoin = appBean.getShareCoin();
            Integer adCoin = appBean.getAdCoin();
            // The three amounts fill the %d slots in order: sign-in, invite, ad click. Without an
            // AppBean the text is left as the layout has it.
            String info = String.format("每日签到获赠%d积分\n邀请好友获赠%d积分\n点击广告获赠%d积分", signCoin, shareCoin, adCoin);
            mBinding.acIntTvInfo.setText(info);
        }

        MutableLiveData<ResponseBean<UserBean>> user = GlobalUserLiveData.getInstance().getUser();
        // Without a user LiveData there is no balance to show, so the screen closes before any
        // other listener is set.
        if (user == null) {
            ToastUtils.showLong("用户获取失败！");
            finish();
            return;
        }
        user.observe(this, bean -> {
            if (bean.getCode() == 200) {
                mBinding.acIntTvInt.setText("" + bean.getData().getCoin());
                coin = bean.getData().getCoin();
            }
        });
        waitDialog = XDialog.show(this, new WaitHolder(this));

        // Each emitted list gets a fresh adapter and layout manager, which replace whatever was
        // shown before.
        mViewModel.getCoinListLiveData().observe(this, list -> {
            mBinding.acIntTvRec.setLayoutManager(new LinearLayoutManager(this));
            CoinListAdapter coinListAdapter = new CoinListAdapter(list);
            mBinding.acIntTvRec.setAdapter(coinListAdapter);
            coinListAdapter.setOnItemClickListener((adapter, view, position) -> {
                CoinListBean coinListBean = (CoinListBean) adapter.getData().get(position);
                // E.g. a balance of 50 against an item that needs 100 is refused here, before any
                // request is sent.
                if (coin < coinListBean.getNeedCoin()) {
                    ToastUtils.showLong("积分不足～");
                    return;
                }
                XDialog.show(this, new TipHolder(this, "确定要兑换？", "确定要兑换：\n" + coinListBean.getName(), v -> {
                    waitDialog.show();
                    mViewModel.coinChange(coinListBean.getId());
                })).show();
            });

        });
        mViewModel.getChange().observe(this, bean -> {
            waitDialog.dismiss();
            if (bean.getCode() != 200) {
                XDialog.show(this, new TipHolder(this, "兑换失败！", bean.getMessage())).show();
            } else {
                XDialog.show(this, new TipHolder(this, "恭喜你！", bean.getMessage())).show();
                // A response is stored as the global user only when it carries data.
                if (bean.getData() != null) {
                    GlobalUserLiveData.getInstance().setUser(bean);
                }
            }
        });

        mBinding.acIntBtn.setOnClickListener(v -> startActivity(new Intent(this, ChangeActivity.class)));

        mBinding.acIntLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        mViewModel.getCoinList();
    }

    @Override
    protected void onRetry() {
        // A retry repeats the same load that initData starts.
        mViewModel.getCoinList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

}
