/*
 * Binds the form's views and routes six of their clicks to methods of a
 * UserInfoActivity.UserInfoClick handler. setOnclik stores the handler and requests a rebind.
 * executeBindings then reads the stored handler once, builds one lambda per handler method, and
 * sets each lambda as one view's click listener. With a null handler every listener is null, which
 * removes any listeners set earlier.
 */
package com.prirara.storykid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prirara.storykid.R;
import com.prirara.storykid.ui.userinfo.UserInfoActivity;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

  public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.ac_boy),
        root.findViewById(R.id.ac_girl),
        root.findViewById(R.id.ac_info_boy),
        root.findViewById(R.id.ac_info_girl),
        root.findViewById(R.id.ac_login_btn),
        root.findViewById(R.id.ac_login_cb),
        root.findViewById(R.id.ac_login_ed_phone),
        root.findViewById(R.id.ac_login_iv),
        root.findViewById(R.id.ac_login_ys),
        root.findViewById(R.id.activity_info_sp_age));
  }

  @Override
  public void setOnclik(@Nullable UserInfoActivity.UserInfoClick Onclik) {
    this.mOnclik = Onclik;
    // Asks the binding to run executeBindings later, instead of applying the listeners inside this
    // setter.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The field is copied into a local, so all six lambdas capture the same handler. If setOnclik
    // changes mOnclik afterwards, the new handler takes effect only when executeBindings runs
    // again.
    UserInfoActivity.UserInfoClick onclik = mOnclik;
    View.OnClickListener onclikOnOKAndroidViewViewOnClickListener = null;
    View.OnClickListener onclikOnXyAndroidViewViewOnClickListener = null;
    View.OnClickListener onclikOnYsAndroidViewViewOnClickListener = null;
    View.OnClickListener onclikOnBoyAndroidViewViewOnClickListener = null;
    View.OnClickListener onclikOnGirlAndroidViewViewOnClickListener = null;
    View.OnClickListener onclikOnHeadClickAndroidViewViewOnClickListener = null;

    // Lambdas are created only for a non-null handler; otherwise all six listener variables stay
    // null.
    if (onclik != null) {
      // read onclik::onOK
      onclikOnOKAndroidViewViewOnClickListener = v -> onclik.onOK(v);
      // read onclik::onXy
      onclikOnXyAndroidViewViewOnClickListener = v -> onclik.onXy(v);
      // read onclik::onYs
      onclikOnYsAndroidViewViewOnClickListener = v -> onclik.onYs(v);
      // read onclik::onBoy
      onclikOnBoyAndroidViewViewOnClickListener = v -> onclik.onBoy(v);
      // read onclik::onGirl
      onclikOnGirlAndroidViewViewOnClickListener = v -> onclik.onGirl(v);
      // read onclik::onHeadClick
      onclikOnHeadClickAndroidViewViewOnClickListener = v -> onclik.onHeadClick(v);
    }
    // batch finished
    this.acInfoBoy.setOnClickListener(onclikOnBoyAndroidViewViewOnClickListener);
    this.acInfoGirl.setOnClickListener(onclikOnGirlAndroidViewViewOnClickListener);
    this.acLoginBtn.setOnClickListener(onclikOnOKAndroidViewViewOnClickListener);
    // The names cross over here: the image acLoginCb calls onYs, while the text view acLoginYs
    // (next line) calls onXy. Check this pairing before renaming either view or method.
    this.acLoginCb.setOnClickListener(onclikOnYsAndroidViewViewOnClickListener);
    this.acLoginIv.setOnClickListener(onclikOnHeadClickAndroidViewViewOnClickListener);
    // Of the ten views, acBoy, acGirl, acLoginEdPhone and activityInfoSpAge receive no listener in
    // this pass.
    this.acLoginYs.setOnClickListener(onclikOnXyAndroidViewViewOnClickListener);
  }
}
