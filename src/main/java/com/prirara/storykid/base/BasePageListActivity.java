/*
 * Adds paged loading on top of the header activity. initListener connects the subclass
 * RecyclerView to a BaseQuickAdapter whose load-more module calls loadMore with a page counter,
 * and initData starts the first load. The UI-state observer also maps the three load-more states
 * to the module's complete, end and fail calls.
 */
package com.prirara.storykid.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.storykid.bean.UiStates;

public abstract class BasePageListActivity<A extends BaseQuickAdapter, T extends ViewDataBinding, K extends UiStatesViewModel> extends BaseHeadActivity<T, K> {

    /**
     * Next page to request, starting at 1; raised after each loadMore call and lowered on failure
     * so a retry asks for the same page.
     */
    private int page = 1;
    protected RecyclerView recyclerView;
    protected A mAdapter;


    @Override
    protected void initListener() {
        super.initListener();
        recyclerView = initRecycleView();
        mAdapter = initAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // loadMore gets the value before the increment: the first call receives 1 and the
            // counter then holds 2.
            loadMore(page);
            page++;
        });
    }

    protected abstract A initAdapter();

    protected abstract RecyclerView initRecycleView();

    @Override
    protected void initData() {
        // Puts the load-more module into its loading state so the first page is fetched without
        // waiting for a scroll to the end.
        if (mAdapter != null)
            mAdapter.getLoadMoreModule().loadMoreToLoading();
    }

    protected abstract void loadMore(int page);


    // viewModel 视图状态改变监听
    @Override
    protected void initUiViewModel() {

        mViewModel.getUiLiveData().observe(this, uiStates -> {
            switch (uiStates.getStates()) {
                case LOADING:
                    uiLoading();
                    break;
                case SUCCESS:
                    uiSuccess();
                    break;
                case EMPTY:
                    uiEmpty();
                    break;
                case ERROR:
                    uiError(uiStates.getMsg());
                    break;
                case LOAD_MORE_COM:
                    moreCom();
                    break;
                case LOAD_MORE_END:
                    moreEnd();
                    break;
                case LOAD_MORE_FAIL:
                    moreFail();
                    break;
            }
        });
    }

    private void moreFail() {
        if (mAdapter == null) return;

        // The isLoading check ignores results that arrive while no load is pending. For example,
        // after page 3 is requested the counter is 4; a failure sets it back to 3 so the retry
        // requests page 3 again.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    protected void moreCom() {

        if (mAdapter == null) return;

        // Both methods only act while a load is pending, so stray completion states leave the
        // module unchanged.
        if (mAdapter.getLoadMoreModule().isLoading())
            mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    protected void moreEnd() {

        if (mAdapter == null) return;

        if (mAdapter.getLoadMoreModule().isLoading())
            mAdapter.getLoadMoreModule().loadMoreEnd();
    }
}
