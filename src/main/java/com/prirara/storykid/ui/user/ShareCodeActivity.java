/*
 * Lets the user redeem an invite code and shows the server's verdict. A click checks the typed
 * code, shows the wait dialog and calls ShareCodeModel.bindCode. The model posts the reply to its
 * msg LiveData, and the observer dismisses the same wait dialog and opens a success or failure
 * tip. A touch outside the focused EditText also hides the keyboard and the cursor.
 */
package com.prirara.storykid.ui.user;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseHeadActivity;
import com.prirara.storykid.databinding.ActivityShareCodeBinding;
import com.prirara.storykid.ui.view.XDialog;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.ui.view.dialog.WaitHolder;
import com.prirara.storykid.utils.GlobalUserLiveData;

public class ShareCodeActivity extends BaseHeadActivity<ActivityShareCodeBinding, ShareCodeModel> {


    @Override
    protected ShareCodeModel getViewModel() {
        return new ShareCodeModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_code;
    }

    @Override
    protected CharSequence getTitleName() {
        return "邀请好友";
    }

    @Override
    protected void setUiDefault() {
        uiSuccess();
    }

    private BasePopupView waitDialog;

    @Override
    protected void initListener() {

        // The wait dialog is stored in a field so the click handler and the reply observer use the
        // same instance.
        waitDialog = XDialog.show(ShareCodeActivity.this,new WaitHolder(ShareCodeActivity.this));


        mViewModel.getMsg().observe(this, responseBean -> {
            waitDialog.dismiss();
            // Any code other than 200 is shown as a failed redemption with the server's message.
            if (responseBean.getCode() != 200) {
                XDialog.show(this,new TipHolder(this,"兑换失败！",responseBean.getMessage())).show();
                return;
            }
            XDialog.show(this,new TipHolder(this,"兑换成功！",responseBean.getMessage())).show();

        });


        mBinding.acShareCodeBtn.setOnClickListener(view -> {
            String code = mBinding.acShareCodeEd.getText().toString();
            Log.e("邀请码测试",code);
            // Only one or more ASCII letters or digits pass. For example "Ab12" is accepted, while
            // "ab-1" or an empty field shows the format toast and sends nothing.
            if (TextUtils.isEmpty(code)||!code.matches("^[a-z0-9A-Z]+$")) {
                ToastUtils.showShort("验证码格式不正确!");
                return;
            }
            waitDialog.show();
            mViewModel.bindCode(code);
        });
        // The reward text is formatted from the app config's share coin. The config is read here
        // without a null check.
        mBinding.acShareCodeInfo.setText(String.format(getString(R.string._50),GlobalUserLiveData.getInstance().getAppBean().getShareCoin()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press-down of each gesture is checked, so one tap decides the keyboard once.
        // The event is always passed on to super, so normal touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this);
                mBinding.acShareCodeEd.setCursorVisible(false);
            } else {
                // When the focus is not an EditText, the helper returns false, so this branch runs
                // and the cursor is made visible.
                mBinding.acShareCodeEd.setCursorVisible(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Both the view location and getRaw coordinates are screen based, so they can be compared
     * directly. For a field at left 100, top 400, size 300 by 50, the edges are right 400 and
     * bottom 450. A touch at (250, 420) is inside and returns false, while (250, 500) returns
     * true. The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // 判断得到的焦点控件是否包含EditText
        if ((v instanceof EditText)) {
            // 得到EditText在当前布局的位置坐标
            int[] location = new int[]{0, 0};
            // 得到现在EditText焦点所在控件的坐标x、y轴
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 符合以下条件就说明点击的位置不是EditText的区域，需要隐藏键盘。反之，则是点击的位置在EditText上，不需要隐藏键盘。
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }
}
