/*
 * Supplies the home ViewPager2 with one page per story type: the first page is a MainFragment and
 * every later one an ItemFragment. Each page receives its StoryType serialized to JSON as a
 * fragment argument string, which it parses back on creation.
 */
package com.prirara.storykid.ui.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.prirara.storykid.bean.StoryType;

import java.util.List;

public class HomeFragmentAdapter  extends FragmentStateAdapter {
    private List<StoryType> storyTypes;
    public HomeFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<StoryType> storyTypes) {
        super(fragmentManager, lifecycle);
        this.storyTypes=storyTypes;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 always gets the main page, whichever type sits first in the list.
        if(position==0){
            return  MainFragment.newInstance(GsonUtils.toJson(storyTypes.get(position)));
        }
        return  ItemFragment.newInstance(GsonUtils.toJson(storyTypes.get(position)));
    }

    @Override
    public int getItemCount() {
        return storyTypes.size();
    }
}
