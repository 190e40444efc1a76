/*
 * Builds the invite-a-friend screen from the global app config and user data. It shows a QR code
 * of the share URL with the app icon in the middle, the reward text and the user's recommend
 * value. A save button writes a bitmap of the whole screen to the image store, and a copy button
 * puts the share URL on the clipboard. Nothing loads over the network, so the default UI state is
 * success at once.
 */
package com.prirara.storykid.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseHeadActivity;
import com.prirara.storykid.base.UiStatesViewModel;
import com.prirara.storykid.bean.AppBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.databinding.AcitvityShareBinding;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.QRCodeUtil;

public class ShareActivity extends BaseHeadActivity<AcitvityShareBinding, UiStatesViewModel> {

    @Override
    protected UiStatesViewModel getViewModel() {
        return new UiStatesViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitvity_share;
    }

    @Override
    protected CharSequence getTitleName() {
        return "邀请好友";
    }

    @Override
    protected void setUiDefault() {
        // No request is made here, so the screen goes straight to the success state.
        uiSuccess();
    }

    @Override
    protected void initListener() {
        AppBean appBean = GlobalUserLiveData.getInstance().getAppBean();
        // Without the app config there is no URL to encode, so the activity closes. The return
        // keeps the QR and listener code below from running.
        if (appBean == null) {
            finish();
            return;
        }
        Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(appBean.getShareUrl(), BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        mBinding.acShareQr.setImageBitmap(bitmap);
        // The share_info string is formatted with the coin reward for sharing.
        mBinding.acShareIvInfo.setText(String.format(getString(R.string.share_info),appBean.getShareCoin()));

        ResponseBean<UserBean> userBeanResponseBean = GlobalUserLiveData.getInstance().getUser().getValue();
        // The recommend field is filled only when a cached user reply exists and its code is 200.
        // Otherwise the view keeps its layout text.
        if (userBeanResponseBean!=null&&userBeanResponseBean.getCode() == 200) {
            UserBean userBean = userBeanResponseBean.getData();
            mBinding.acShareTv2.setText(userBean.getRecommend());
        }
        mBinding.acShareSave.setOnClickListener(view -> {
            // The bitmap is taken from the root view, so the saved image holds the whole visible
            // screen, QR code included, under the title "share".
            MediaStore.Images.Media.insertImage(getContentResolver(), ImageUtils.view2Bitmap(mBinding.getRoot()), "share", null);
            ToastUtils.showLong("保存成功！");
        });
        mBinding.acShareUrl.setOnClickListener(view -> {
            ClipboardUtils.copyText(appBean.getShareUrl());
            ToastUtils.showLong("复制成功！");
        });
    }
}
