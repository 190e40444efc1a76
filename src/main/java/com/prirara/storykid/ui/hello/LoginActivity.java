/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code, then submits
 * phone and code to the view model. Both buttons validate the phone with checkPhone before calling
 * the view model, and initListener observes the view model's LiveData results. A 60-second timer
 * locks the code button, and onDestroy cancels it. A touch outside a focused text field dismisses
 * the keyboard.
 */
package com.prirara.storykid.ui.hello;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseHeadActivity;
import com.prirara.storykid.databinding.ActivityLoginBinding;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.user.ServiceActivity;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.MySpUtils;

public class LoginActivity extends BaseHeadActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Set only when a code is requested, and held so onDestroy can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected LoginViewModel getViewModel() {
        return new LoginViewModel();
    }

    @Override
    protected void setUiDefault() {
        uiSuccess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected CharSequence getTitleName() {
        return "用户登陆";
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.acLoginYs.setOnClickListener(view -> {
            startActivity(new Intent(this, ServiceActivity.class));
        });
        headBinding.headLeft.setVisibility(View.GONE);
        // Each message posted by the SMS request is shown as a long toast.
        mViewModel.getSendSMS().observe(this, ToastUtils::showLong);
        mViewModel.getUserLive().observe(this, bean -> {
            // A code of 200 counts as success; any other code shows the returned message and stays
            // on this screen.
            if (bean.getCode() == 200) {
                MySpUtils.saveToken(bean.getData().getToken());
                GlobalUserLiveData.getInstance().setUser(bean);
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops this activity and anything below it, so Back from
                // MainActivity cannot return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        });
        mBinding.acLoginBtn.setOnClickListener(view -> {
            String phone = mBinding.acLoginEdPhone.getText().toString();
            String sms = mBinding.acLoginEdSms.getText().toString();
            // The code must be one or more digits, with no length check; an invalid phone shows
            // checkPhone's toast and then this one.
            if (checkPhone(phone) && sms.matches("^[0-9]+$")) {
                mViewModel.register(phone, sms);
            } else {
                ToastUtils.showShort("手机号或验证码格式不正确！");
            }
        });
        mBinding.acLoginBtnSms.setOnClickListener(view -> {

            String phone = mBinding.acLoginEdPhone.getText().toString();
            if (checkPhone(phone)) {
                // The timer starts and the button is disabled before the request, so the button
                // stays locked for 60 seconds even if sending fails; only onFinish re-enables it.
                initCountDown();
                mBinding.acLoginBtnSms.setClickable(false);
                mViewModel.sendSMS(phone);
            }
        });
    }

    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号码不能为空");
            return false;
        }

        // Requires exactly 11 digits: a prefix from the listed 13x to 19x ranges, then 8 more
        // digits.
        if (!phone.matches("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$")) {
            ToastUtils.showShort("手机号码格式不正确");
            return false;
        }
        return true;
    }

    //倒计时请求验证码
    private void initCountDown() {
        // 60000 ms in total, ticking every 1000 ms; integer division shows whole seconds, e.g.
        // 59999 ms left shows 59.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.acLoginBtnSms.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mBinding.acLoginBtnSms.setClickable(true);
                mBinding.acLoginBtnSms.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from writing to the binding after
        // destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the initial press is checked; a null focus fails the instanceof test, so the
            // keyboard stays.
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击位置是否在不是点击输入框,如果不是的话返回true.
     *
     * @param view  点击的view
     * @param event 点击事件!
     * @return 焦点在输入框上且点击位置在输入框外时返回true.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        // Compares raw screen coordinates with the field's bounds: a field at (100,200) sized
        // 300x80 spans x 100 to 400, so a touch at x 450 returns true, and exact edges also count
        // as outside.
        if (view instanceof AppCompatEditText) {
            int[] location = new int[]{0, 0};
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

}
