/*
 * First home page: a banner of liked albums above a two-column grid of new albums that is loaded
 * page by page. initData requests the banner albums and starts the first load-more. The load-more
 * listener requests the current page and advances it, and the response observer decides whether to
 * replace, append, finish or fail, stepping page back on a non-200 code.
 */
package com.prirara.storykid.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseFragment;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.PageBean;
import com.prirara.storykid.bean.StoryType;
import com.prirara.storykid.databinding.FragmentHomeItemMainBinding;
import com.prirara.storykid.utils.RoutUtils;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.List;

/**
 * Use the {@link MainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MainFragment extends BaseFragment<FragmentHomeItemMainBinding, HomeViewModel> {
    private static final String ARG_PARAM1 = "TYPE";
    private StoryType storyType;
    private MainNewAdapter adapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Next page number to request; initData resets it to 1, and it is incremented right after each
     * request is issued.
     */
    private int  page;
    public MainFragment() {

    }

    public static MainFragment newInstance(String param) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item_main;
    }

    @Override
    protected void initData() {
        page=1;
        mViewModel.getLike(-1, 6);
        // Switching the module to loading fires the load-more listener, which requests page 1 and
        // moves page to 2.
        loadMoreModule.loadMoreToLoading();
    }

    @Override
    protected void initListener() {
        if (getArguments() != null) {
            storyType= GsonUtils.fromJson(getArguments().getString(ARG_PARAM1) ,StoryType.class);
        }
        mViewModel.getAlbumLiveData().observe(this, list -> {
            // An empty list leaves the banner unset; a non-empty one rebuilds its indicator,
            // transformer and adapter.
            if(list.size()>0){
                mBinding.fragmentMainBanner.addBannerLifecycleObserver(this);
                mBinding.fragmentMainBanner.setIndicator(new RoundLinesIndicator(mActivity));
                mBinding.fragmentMainBanner.setPageTransformer(new ScaleInTransformer());
                mBinding.fragmentMainBanner.setAdapter(new MainBannerAdapter(list, mActivity));
                mBinding.fragmentMainBanner.setOnBannerListener((data, position) -> {
                    RoutUtils.goAlbum(mActivity,(AlbumBean) data);
                });
            }
        });
        adapter=new MainNewAdapter();
        loadMoreModule=adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(() -> {
            mViewModel.getNewData(page);
            // page advances when the request is issued, not when it succeeds; the failure branch
            // below undoes it.
            page++;
        });
        adapter.setOnItemClickListener((adapter, view, position) -> RoutUtils.goAlbum(mActivity,(AlbumBean) adapter.getData().get(position)));
        mBinding.fragmentMainRec.setLayoutManager(new GridLayoutManager(mActivity,2));
        mBinding.fragmentMainRec.setAdapter(adapter);
        mViewModel.getNewLiveData().observe(this, pageBeanResponseBean -> {
                    if(pageBeanResponseBean.getCode()==200){
                        PageBean<AlbumBean> pageBean=pageBeanResponseBean.getData();

                        List<AlbumBean> mList= pageBean.getRecords();
                        // On page 1 with size 10: 7 records replace the list and end loading; 10
                        // records replace it and leave more to load; null or empty records keep
                        // the old list and mark loading complete.
                        if(pageBean.getCurrent()==1){
                            if(mList!=null){
                                if(mList.size()>0){
                                    adapter.setNewInstance(mList);
                                    if(mList.size()<pageBean.getSize()){
                                        loadMoreModule.loadMoreEnd();
                                        return;
                                    }
                                }
                            }
                            loadMoreModule.loadMoreComplete();
                        }else if(mList==null){
                            loadMoreModule.loadMoreEnd();
                        }else{
                            adapter.addData(mList);
                            if(mList.size()<pageBean.getSize()){
                                loadMoreModule.loadMoreEnd();
                            }else{
                                loadMoreModule.loadMoreComplete();
                            }

                        }
                    }else{
                        // Example: a failed page 1 request had moved page to 2, so page drops back
                        // to 1 and the message is toasted; a failed page 3 request returns page to
                        // 3 with no toast.
                        page--;
                        if(page==1){
                            ToastUtils.showShort(pageBeanResponseBean.getMessage());
                        }
                        if(loadMoreModule!=null)
                            loadMoreModule.loadMoreFail();
                    }

                }
        );

    }

    @Override
    protected HomeViewModel getViewModel() {
        return new HomeViewModel();
    }


    @Override
    protected void onTry() {
        // Retry reruns initData, which resets page to 1 and reloads both the banner and the first
        // page.
        initData();
    }

    /**
     * Albums count as the same item when their ids are equal; contents are always reported equal,
     * so a matched item is never rebound.
     */
    public static class MainDiff extends  DiffUtil.ItemCallback<AlbumBean>{
        @Override
        public boolean areItemsTheSame(@NonNull AlbumBean oldItem, @NonNull AlbumBean newItem) {
            return oldItem.getAlbumId().equals(newItem.getAlbumId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AlbumBean oldItem, @NonNull AlbumBean newItem) {
            return true;
        }
    }


}
