/*
 * Lets the user bind a phone number, rebind it, or log in with an SMS code. The activity reads the
 * current phone from GlobalUserLiveData and checks the input before calling BindPhoneViewModel. It
 * observes the view model's sendSMS and bindMsg LiveData to show toasts, update the bound-phone
 * label, or save a new token and restart at HelloActivity. The bind result and the SMS button
 * share currentPhone, which is used to refuse the number already bound. A 60-second CountDownTimer
 * locks the SMS button after each request, and onDestroy cancels it.
 */
package com.prirara.storykid.ui.user;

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
import com.prirara.storykid.base.MyViewModel;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.databinding.ActivityBindPhoneBinding;
import com.prirara.storykid.ui.hello.HelloActivity;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.MySpUtils;

public class BindPhoneActivity extends BaseHeadActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {

    private CountDownTimer countDownTimer;//一分钟倒计时
    /**
     * Phone number currently bound, or null when there is none; it is set from the user bean at
     * start and from each successful bind message.
     */
    private String currentPhone;

    @Override
    protected MyViewModel getViewModel() {
        return new BindPhoneViewModel();
    }

    @Override
    protected void setUiDefault() {
        uiSuccess();
    }

    @Override
    protected void initListener() {
        super.initListener();
        UserBean userBean = GlobalUserLiveData.getInstance().getUserBean();
        if (userBean != null && !TextUtils.isEmpty(userBean.getPhone())) {
            mBinding.acBindPhone.setVisibility(View.VISIBLE);
            mBinding.acBindPhone.setText("当前绑定手机：" + userBean.getPhone());
            currentPhone = userBean.getPhone();
            mBinding.acLoginBtn.setText("重新绑定");
        } else {
            mBinding.acBindPhone.setVisibility(View.GONE);
        }
        // Hides the header's left button, so the header offers no back button on this page.
        headBinding.headLeft.setVisibility(View.GONE);
        mViewModel.getSendSMS().observe(this, ToastUtils::showLong);
        mViewModel.getBindMsg().observe(this, bean -> {
            if (bean.getCode() == 200) {
                // A success message starts with the four-character prefix "绑定成功" or "换绑成功".
                // substring(5) drops that prefix and one more character, so "绑定成功:13812345678"
                // leaves "13812345678".
                if (bean.getMessage().startsWith("绑定成功") || bean.getMessage().startsWith("换绑成功")) {
                    ToastUtils.showShort(bean.getMessage());
                    mBinding.acBindPhone.setVisibility(View.VISIBLE);
                    String phone = bean.getMessage().substring(5);
                    mBinding.acBindPhone.setText("当前绑定手机：" + phone);
                    currentPhone = phone;
                    mBinding.acLoginBtn.setText("重新绑定");
                    GlobalUserLiveData.getInstance().netUser();
                } else if (bean.getMessage().startsWith("token:")) {
                    MySpUtils.saveToken(bean.getMessage().substring(6));
                    Intent intent = new Intent(this, HelloActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the current
                    // task, so the app starts over at HelloActivity with the saved token.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }

            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        });

        mBinding.acLoginBtn.setOnClickListener(v -> {
            String phone = mBinding.acLoginEdPhone.getText().toString();
            String sms = mBinding.acLoginEdSms.getText().toString();
            // Both checks must pass: checkPhone, which toasts its own reason, and a code of one or
            // more digits. An empty code fails ^[0-9]+$.
            if (checkPhone(phone) && sms.matches("^[0-9]+$")) {
                mViewModel.bindOrLogin(MySpUtils.getToken(), phone, sms);
            } else {
                ToastUtils.showShort("手机号或验证码格式不正确");
            }
        });
        mBinding.acLoginBtnSms.setOnClickListener(v -> {
            String phone = mBinding.acLoginEdPhone.getText().toString();
            // Refuses to request a code for the number already bound. With no bound phone,
            // currentPhone is null and equals returns false.
            if (phone.equals(currentPhone)) {
                ToastUtils.showShort("不可重复绑定！");
                return;
            }
            if (checkPhone(phone)) {
                // The button is locked before the request is sent. Only the timer's onFinish
                // unlocks it, 60 seconds later.
                initCountDown();
                mBinding.acLoginBtnSms.setClickable(false);
                mViewModel.sendSMS(phone);
            }
        });
    }

    /**
     * Returns true only for 11 digits that begin with an allowed prefix, e.g. "13812345678". Empty
     * or malformed input shows a toast and returns false.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号码不能为空");
            return false;
        }
        if (!phone.matches("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$")) {
            ToastUtils.showShort("手机号码格式不正确");
            return false;
        }
        return true;
    }

    private void initCountDown() {
        //1000 = 1秒
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, e.g. 45300 ms shows "45秒".
                mBinding.acLoginBtnSms.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mBinding.acLoginBtnSms.setClickable(true);
                mBinding.acLoginBtnSms.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed to super, so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an AppCompatEditText and the touch falls outside its
     * on-screen rectangle. The bounds are exclusive, so a touch exactly on an edge counts as
     * outside. Any other focused view, or null, gives false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v instanceof AppCompatEditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getRawX() > left
                    && ev.getRawX() < right
                    && ev.getRawY() > top
                    && ev.getRawY() < bottom);
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected CharSequence getTitleName() {
        return "绑定手机/登陆";
    }
}
