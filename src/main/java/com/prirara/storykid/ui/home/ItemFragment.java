/*
 * Shows the albums for one story category as a vertical list. The category arrives as a JSON
 * argument that is parsed in onCreate. initData requests albums by its id, and the observer set up
 * in initListener fills the adapter and opens the album screen on tap.
 */
package com.prirara.storykid.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseFragment;
import com.prirara.storykid.bean.StoryType;
import com.prirara.storykid.databinding.FragmentHomeItemBinding;
import com.prirara.storykid.utils.RoutUtils;

public class ItemFragment extends BaseFragment<FragmentHomeItemBinding, HomeViewModel> {
    /**
     * Key under which newInstance stores the JSON category and onCreate reads it.
     */
    private static final String ARG_PARAM1 = "TYPE";

    private StoryType storyType;
    private ItemAdapter adapter;


    public ItemFragment() {
        // Required empty public constructor
    }
    public static ItemFragment newInstance(String param) {
       ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // storyType stays null when no arguments were set, and initData dereferences it, so
        // instances must come from newInstance.
        if (getArguments() != null) {
            storyType= GsonUtils.fromJson(getArguments().getString(ARG_PARAM1) ,StoryType.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item;
    }

    @Override
    protected void initData() {
        mViewModel.getAlbumByTag(storyType.getId());
    }

    @Override
    protected void initListener() {
        adapter=new ItemAdapter();
        mBinding.fgHomeItemRc.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.fgHomeItemRc.setAdapter(adapter);
        mViewModel.getAlbumLiveData().observe(this, albumBeans -> {
                // Each emission replaces the whole list and reinstalls the click listener; the
                // click reads from the adapter field through this.adapter, since the lambda
                // parameter named adapter shadows it.
                adapter.setNewInstance(albumBeans);
                adapter.setOnItemClickListener((adapter, view, position) -> RoutUtils.goAlbum(getContext(),this.adapter.getData().get(position)));
        });


    }

    @Override
    protected HomeViewModel getViewModel() {
        return new HomeViewModel();
    }
}
