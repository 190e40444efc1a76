/*
 * Gathers the views of a user screen into public final fields for direct access by screen code: a
 * button, a card, a swipe-refresh container, a RecyclerView, image views, text views and two
 * linear layouts. The constructor receives every view already resolved and stores each one in the
 * field of the same name; it performs no lookup itself. The binding component, root and local
 * field count go straight to ViewDataBinding.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final Button acUserBtnQd;

  @NonNull
  public final CardView acUserCardVip;

  @NonNull
  public final TextView acUserCoin;

  @NonNull
  public final ImageView acUserHead;

  @NonNull
  public final TextView acUserId;

  @NonNull
  public final RecyclerView acUserLike;

  @NonNull
  public final TextView acUserName;

  @NonNull
  public final SwipeRefreshLayout acUserRefresh;

  @NonNull
  public final TextView acUserTvVipSub;

  @NonNull
  public final TextView acUserTvVipSub2;

  @NonNull
  public final LinearLayout acUserVipLayout;

  @NonNull
  public final ImageView acUserXbSex;

  @NonNull
  public final TextView tipLike;

  @NonNull
  public final TextView userFive;

  @NonNull
  public final TextView userFour;

  /**
   * userOne is a LinearLayout, while its siblings userTwo through userSix are text views. So
   * userOne cannot take setText the way the others can.
   */
  @NonNull
  public final LinearLayout userOne;

  @NonNull
  public final TextView userSix;

  @NonNull
  public final TextView userThree;

  @NonNull
  public final TextView userTwo;

  /**
   * Parameters follow the alphabetical order of the field names. Many of them share the TextView
   * type, so swapping two arguments at the call site still compiles but stores the wrong view in a
   * field. The subclass's argument order must therefore match this list exactly.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acUserBtnQd, CardView acUserCardVip, TextView acUserCoin, ImageView acUserHead,
      TextView acUserId, RecyclerView acUserLike, TextView acUserName,
      SwipeRefreshLayout acUserRefresh, TextView acUserTvVipSub, TextView acUserTvVipSub2,
      LinearLayout acUserVipLayout, ImageView acUserXbSex, TextView tipLike, TextView userFive,
      TextView userFour, LinearLayout userOne, TextView userSix, TextView userThree,
      TextView userTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acUserBtnQd = acUserBtnQd;
    this.acUserCardVip = acUserCardVip;
    this.acUserCoin = acUserCoin;
    this.acUserHead = acUserHead;
    this.acUserId = acUserId;
    this.acUserLike = acUserLike;
    this.acUserName = acUserName;
    this.acUserRefresh = acUserRefresh;
    this.acUserTvVipSub = acUserTvVipSub;
    this.acUserTvVipSub2 = acUserTvVipSub2;
    this.acUserVipLayout = acUserVipLayout;
    this.acUserXbSex = acUserXbSex;
    this.tipLike = tipLike;
    this.userFive = userFive;
    this.userFour = userFour;
    this.userOne = userOne;
    this.userSix = userSix;
    this.userThree = userThree;
    this.userTwo = userTwo;
  }
}
