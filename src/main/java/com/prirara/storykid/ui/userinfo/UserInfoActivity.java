/*
 * Registers a child profile with a name, an age, a sex, privacy consent and an optional cropped
 * avatar. onOK checks the inputs, calls UserInfoModel.register and disables the button. The
 * userLive observer then either stores the token and the global user and opens MainActivity on a
 * fresh task, or shows the server message. Touches outside a focused input close the keyboard, and
 * back ends the whole process.
 */
package com.prirara.storykid.ui.userinfo;

import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseWaitDialogActivity;
import com.prirara.storykid.base.MyViewModel;
import com.prirara.storykid.databinding.ActivityUserInfoBinding;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.user.ServiceActivity;
import com.prirara.storykid.utils.GlideEngine;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.MySpUtils;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoActivity extends BaseWaitDialogActivity<ActivityUserInfoBinding, UserInfoModel> {

    /**
     * Defaults to girl, so register sends "女" unless onBoy was tapped.
     */
    private boolean isGirl = true;
    /**
     * Privacy consent flag, toggled by onYs; onOK refuses to register while it is false.
     */
    private boolean ys = false;

    @Override
    protected void initBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    protected MyViewModel getViewModel() {
        return new UserInfoModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewModel.getUserLive().observe(this, data -> {
            // Re-enabled here because onOK made the button unclickable when it sent the request.
            mBinding.acLoginBtn.setClickable(true);
            if (data.getCode() == 200) {
                MySpUtils.saveToken(data.getData().getToken());
                GlobalUserLiveData.getInstance().setUser(data);
                Intent intent = new Intent(this, MainActivity.class);
                // Clearing the task removes this screen, so back from MainActivity cannot return
                // to registration.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            } else {
                ToastUtils.showShort(data.getMessage());
            }
        });
        // The filter accepts typed or pasted text only if every character is a CJK ideograph, a
        // Latin letter, a digit or an underscore. Otherwise it returns "" to drop the whole
        // insertion, so pasting "ab c" inserts nothing. A deletion gives an empty source, which
        // fails the match, but returning "" there leaves the deletion unchanged.
        InputFilter inputFilter = (source,  start,  end,  dest, dstart, dend) -> {
            Pattern allowed = Pattern.compile("^[\\u4E00-\\u9FA5A-Za-z0-9_]+$");
            Matcher matcher = allowed.matcher(source.toString());
            if (!matcher.find()) {
                return "";
            }
            return null;
        };
        // setFilters replaces any filters set on this field before, such as a length limit from
        // the layout.
        mBinding.acLoginEdPhone.setFilters(new InputFilter[]{inputFilter});
        checkHead();
        mBinding.setOnclik(new UserInfoClick());
        mBinding.acLoginYs.setText(
                Html.fromHtml("请先阅读并同意<u>《用户隐私协议》</u>"));
    }

    private void checkHead() {
        File file = MySpUtils.getHead();
        // A null file means no avatar has been saved yet, so the layout's default image stays.
        if (file != null) {
            Glide.with(this).load(file).into(mBinding.acLoginIv);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, and the event is always passed to super, so the tap
        // still reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an AppCompatEditText and the touch lies outside
     * its on-screen box. For an input at left 100 and width 200, a touch at x 350 hides the
     * keyboard. The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof AppCompatEditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public class UserInfoClick {
        /**
         * The checks run in order: name, then age, then consent. The first one that fails shows
         * its toast and nothing is sent.
         */
        public void onOK(View v) {
            String name = mBinding.acLoginEdPhone.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("宝贝还有名字呢～");
                return;
            }
            String age = mBinding.activityInfoSpAge.getText().toString();
            if (TextUtils.isEmpty(age)) {
                ToastUtils.showShort("宝贝还没有年龄～");
                return;
            }
            if (!ys) {
                ToastUtils.showShort("还有没同意隐私协议呢～");
                return;
            }
            mViewModel.register(name, age, isGirl ? "女" : "男");
            // The button stays unclickable until a reply reaches the userLive observer, so
            // repeated taps cannot send more requests in the meantime.
            mBinding.acLoginBtn.setClickable(false);
        }

        public void onXy(View v) {
            startActivity(new Intent(UserInfoActivity.this, ServiceActivity.class));
        }

        public void onYs(View v) {
            // The cast assumes this handler is bound only to the consent ImageView.
            ImageView iv = (ImageView) v;
            if (ys) {
                ys = false;
                iv.setImageResource(R.drawable.radiobtn_unchecked_style);
            } else {
                ys = true;
                iv.setImageResource(R.drawable.radiobtn_checked_style);
            }
        }

        public void onBoy(View v) {
            // Exactly one marker stays visible, and isGirl is kept in step with it.
            mBinding.acBoy.setVisibility(View.VISIBLE);
            mBinding.acGirl.setVisibility(View.INVISIBLE);
            isGirl = false;
        }

        public void onGirl(View v) {
            mBinding.acBoy.setVisibility(View.INVISIBLE);
            mBinding.acGirl.setVisibility(View.VISIBLE);
            isGirl = true;
        }

        public void onHeadClick(View v) {
            // Opens the gallery for a single image with no camera, crops it to 1:1 and compresses
            // it at quality 50.
            PictureSelector.create(UserInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(false)
                    .isEnableCrop(true)
                    .withAspectRatio(1, 1)
                    .isCompress(true)
                    .compressQuality(50)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Single selection with cropping makes the first entry the chosen
                            // image, and its crop path is both saved and shown.
                            String cutPath = result.get(0).getCutPath();
                            MySpUtils.saveHead(cutPath);
                            Glide.with(UserInfoActivity.this).load(new File(cutPath)).into(mBinding.acLoginIv);
                        }

                        @Override
                        public void onCancel() {
                            // On cancel the picker only logs, so the current avatar and the saved
                            // path stay unchanged.
                            Log.e("图片获取", "取消了");
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
        // System.exit stops the process after finish, so backing out of registration closes the
        // app instead of returning to any earlier screen.
        System.exit(0);
    }
}
