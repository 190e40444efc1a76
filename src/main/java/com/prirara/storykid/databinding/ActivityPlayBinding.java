/*
 * Exposes the twenty views of the play layout as public final fields: a LinearLayout, six
 * TextViews, eleven ImageViews, a RecyclerView and a SeekBar. The protected constructor receives
 * them already found and stores each in its field, so callers read views through this object
 * rather than looking them up.
 */
package com.prirara.storykid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPlayBinding extends ViewDataBinding {
  /**
   * acPlayAd is a LinearLayout container, and only the container itself is held here.
   */
  @NonNull
  public final LinearLayout acPlayAd;

  @NonNull
  public final TextView acPlayAdTiems;

  @NonNull
  public final TextView acPlayAllTime;

  @NonNull
  public final TextView acPlayCurTime;

  @NonNull
  public final ImageView acPlayIvBg;

  @NonNull
  public final ImageView acPlayIvBgLast;

  @NonNull
  public final ImageView acPlayIvLike;

  @NonNull
  public final ImageView acPlayIvMod;

  @NonNull
  public final ImageView acPlayIvRound;

  @NonNull
  public final ImageView acPlayLeft;

  /**
   * acPlayLike is the RecyclerView, while acPlayIvLike above is an ImageView. The two share a stem
   * but differ in type.
   */
  @NonNull
  public final RecyclerView acPlayLike;

  @NonNull
  public final ImageView acPlayMenuIv;

  @NonNull
  public final ImageView acPlayNext;

  @NonNull
  public final ImageView acPlayPlayBtn;

  @NonNull
  public final ImageView acPlayPre;

  @NonNull
  public final SeekBar acPlaySeek;

  @NonNull
  public final ImageView acPlayTimer;

  @NonNull
  public final TextView acPlayTimerTv;

  @NonNull
  public final TextView acPlayTvCur;

  @NonNull
  public final TextView acPlayTvItemTitle;

  /**
   * The twenty view parameters follow field order. Runs of one type, such as the ImageViews from
   * acPlayIvBg to acPlayLeft, mean a swap in the subclass's arguments still compiles and only
   * shows as the wrong views at run time.
   */
  protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout acPlayAd, TextView acPlayAdTiems, TextView acPlayAllTime, TextView acPlayCurTime,
      ImageView acPlayIvBg, ImageView acPlayIvBgLast, ImageView acPlayIvLike, ImageView acPlayIvMod,
      ImageView acPlayIvRound, ImageView acPlayLeft, RecyclerView acPlayLike,
      ImageView acPlayMenuIv, ImageView acPlayNext, ImageView acPlayPlayBtn, ImageView acPlayPre,
      SeekBar acPlaySeek, ImageView acPlayTimer, TextView acPlayTimerTv, TextView acPlayTvCur,
      TextView acPlayTvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acPlayAd = acPlayAd;
    this.acPlayAdTiems = acPlayAdTiems;
    this.acPlayAllTime = acPlayAllTime;
    this.acPlayCurTime = acPlayCurTime;
    this.acPlayIvBg = acPlayIvBg;
    this.acPlayIvBgLast = acPlayIvBgLast;
    this.acPlayIvLike = acPlayIvLike;
    this.acPlayIvMod = acPlayIvMod;
    this.acPlayIvRound = acPlayIvRound;
    this.acPlayLeft = acPlayLeft;
    this.acPlayLike = acPlayLike;
    this.acPlayMenuIv = acPlayMenuIv;
    this.acPlayNext = acPlayNext;
    this.acPlayPlayBtn = acPlayPlayBtn;
    this.acPlayPre = acPlayPre;
    this.acPlaySeek = acPlaySeek;
    this.acPlayTimer = acPlayTimer;
    this.acPlayTimerTv = acPlayTimerTv;
    this.acPlayTvCur = acPlayTvCur;
    this.acPlayTvItemTitle = acPlayTvItemTitle;
  }
}
