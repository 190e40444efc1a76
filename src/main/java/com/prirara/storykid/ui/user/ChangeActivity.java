/*
 * Shows the user's points history as a paged list. Each loadMore(page) call asks
 * CoinChangeViewModel for that page, and every list it delivers is appended to CoinChangeAdapter
 * instead of replacing earlier pages.
 */
package com.prirara.storykid.ui.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.storykid.R;
import com.prirara.storykid.base.BasePageListActivity;
import com.prirara.storykid.databinding.AcitvityChangeBinding;

public class ChangeActivity extends BasePageListActivity<CoinChangeAdapter, AcitvityChangeBinding, CoinChangeViewModel> {
    @Override
    protected CoinChangeViewModel getViewModel() {
        return new CoinChangeViewModel();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewModel.getPageBeanLiveData().observe(this, list -> mAdapter.addData(list));
    }

    @Override
    protected void loadMore(int page) {
        mViewModel.getChangelist(page);
    }

    @Override
    protected CoinChangeAdapter initAdapter() {
        return new CoinChangeAdapter();
    }

    @Override
    protected RecyclerView initRecycleView() {
        // A vertical, non-reversed layout puts each appended page below the earlier ones.
        mBinding.rec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        return mBinding.rec;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitvity_change;
    }

    @Override
    protected CharSequence getTitleName() {
        return "积分详情";
    }
}
