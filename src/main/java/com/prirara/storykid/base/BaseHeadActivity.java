/*
 * Wraps the UILoader in a shared header layout. The header binding shows the text from
 * getTitleName and a left button that finishes the activity. The loader is placed below the header
 * background and fills the rest of the screen.
 */
package com.prirara.storykid.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirara.storykid.R;
import com.prirara.storykid.databinding.IncloudHeadBinding;

public abstract class BaseHeadActivity<T extends ViewDataBinding, K extends UiStatesViewModel> extends BaseActivity<T, K> {

    protected IncloudHeadBinding headBinding;

    protected View initContentView() {
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.incloud_head, null, false);
        // Height 0 with top constrained to head_bg and bottom to the parent makes the loader span
        // exactly the space under the header; constrainedHeight keeps it inside those bounds.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.topToBottom = R.id.head_bg;
        layoutParams.constrainedHeight = true;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        headBinding.headLayout.addView(mUiLoader, layoutParams);
        headBinding.headTitle.setText(getTitleName());
        headBinding.headLeft.setOnClickListener(v -> finish());

        return headBinding.getRoot();
    }

    protected abstract CharSequence getTitleName();

}
