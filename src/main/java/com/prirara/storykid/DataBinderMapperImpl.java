/*
 * Turns the root view of an inflated layout into its typed binding object, and translates between
 * layout tags, layout resource ids and binding variable ids. A layout resource id is first mapped
 * to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder picks
 * the binding class by that number, but only after checking the view's tag against the one string
 * it expects. getLayoutId and convertBrIdToString do the reverse lookups through two holder
 * classes whose tables are filled on first use. collectDependencies names two more mappers for
 * layouts and ids this one does not handle.
 */
package com.prirara.storykid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirara.storykid.databinding.AcitvityChangeBindingImpl;
import com.prirara.storykid.databinding.AcitvityShareBindingImpl;
import com.prirara.storykid.databinding.ActivityAlbumBindingImpl;
import com.prirara.storykid.databinding.ActivityBindPhoneBindingImpl;
import com.prirara.storykid.databinding.ActivityHelloBindingImpl;
import com.prirara.storykid.databinding.ActivityHelpBindingImpl;
import com.prirara.storykid.databinding.ActivityIntegralBindingImpl;
import com.prirara.storykid.databinding.ActivityLoginBindingImpl;
import com.prirara.storykid.databinding.ActivityMainBindingImpl;
import com.prirara.storykid.databinding.ActivityPlayBindingImpl;
import com.prirara.storykid.databinding.ActivityServiceBindingImpl;
import com.prirara.storykid.databinding.ActivityShareCodeBindingImpl;
import com.prirara.storykid.databinding.ActivityUserBindingImpl;
import com.prirara.storykid.databinding.ActivityUserInfoBindingImpl;
import com.prirara.storykid.databinding.BottomPlayBindingImpl;
import com.prirara.storykid.databinding.FragmentHomeItemBindingImpl;
import com.prirara.storykid.databinding.FragmentHomeItemMainBindingImpl;
import com.prirara.storykid.databinding.IncloudHeadBindingImpl;
import com.prirara.storykid.databinding.ItemAlbumItemBindingImpl;
import com.prirara.storykid.databinding.ItemBuyBindingImpl;
import com.prirara.storykid.databinding.ItemCoinChangeBindingImpl;
import com.prirara.storykid.databinding.ItemCoinListBindingImpl;
import com.prirara.storykid.databinding.ItemFgMainBindingImpl;
import com.prirara.storykid.databinding.ItemHomeMainBindingImpl;
import com.prirara.storykid.databinding.ItemMainLikeBindingImpl;
import com.prirara.storykid.databinding.ItemPlayLikeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 26, and none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACITVITYCHANGE = 1;

  private static final int LAYOUT_ACITVITYSHARE = 2;

  private static final int LAYOUT_ACTIVITYALBUM = 3;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYHELLO = 5;

  private static final int LAYOUT_ACTIVITYHELP = 6;

  private static final int LAYOUT_ACTIVITYINTEGRAL = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPLAY = 10;

  private static final int LAYOUT_ACTIVITYSERVICE = 11;

  private static final int LAYOUT_ACTIVITYSHARECODE = 12;

  private static final int LAYOUT_ACTIVITYUSER = 13;

  private static final int LAYOUT_ACTIVITYUSERINFO = 14;

  /**
   * The numbers only need to be distinct and non-zero; they follow the alphabetical order of the
   * layout names and are used only as switch keys.
   */
  private static final int LAYOUT_BOTTOMPLAY = 15;

  private static final int LAYOUT_FRAGMENTHOMEITEM = 16;

  private static final int LAYOUT_FRAGMENTHOMEITEMMAIN = 17;

  private static final int LAYOUT_INCLOUDHEAD = 18;

  private static final int LAYOUT_ITEMALBUMITEM = 19;

  private static final int LAYOUT_ITEMBUY = 20;

  private static final int LAYOUT_ITEMCOINCHANGE = 21;

  private static final int LAYOUT_ITEMCOINLIST = 22;

  private static final int LAYOUT_ITEMFGMAIN = 23;

  private static final int LAYOUT_ITEMHOMEMAIN = 24;

  private static final int LAYOUT_ITEMMAINLIKE = 25;

  /**
   * 26 is the highest number, which matches the capacity given to both lookup tables.
   */
  private static final int LAYOUT_ITEMPLAYLIKE = 26;

  /**
   * Maps each R.layout resource id to its internal number, and is sized for the 26 entries the
   * static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each layout must appear here as well as in the switch of getDataBinder and in
    // InnerLayoutIdLookup; a layout missing from this table makes getDataBinder return null for it
    // even though it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitvity_change, LAYOUT_ACITVITYCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitvity_share, LAYOUT_ACITVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hello, LAYOUT_ACTIVITYHELLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_code, LAYOUT_ACTIVITYSHARECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_play, LAYOUT_BOTTOMPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_item, LAYOUT_FRAGMENTHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_item_main, LAYOUT_FRAGMENTHOMEITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incloud_head, LAYOUT_INCLOUDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_item, LAYOUT_ITEMALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy, LAYOUT_ITEMBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_change, LAYOUT_ITEMCOINCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_list, LAYOUT_ITEMCOINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fg_main, LAYOUT_ITEMFGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main, LAYOUT_ITEMHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_like, LAYOUT_ITEMMAINLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_like, LAYOUT_ITEMPLAYLIKE);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id yields null, a known one with
   * no tag throws RuntimeException, and a known one whose tag differs from the expected string
   * throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_buy gives 20 here, and an id that was never put into the table
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of other
      // layouts are never asked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as layout/<name>_0. For
      // LAYOUT_ITEMBUY, a view tagged layout/item_buy_0 yields an ItemBuyBindingImpl, while
      // layout/item_buy_1 or any other value reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACITVITYCHANGE: {
          // equals is called on the constant string, so a tag that is not a String, such as an
          // Integer, just fails the test and is reported in the exception instead of causing a
          // ClassCastException.
          if("layout/acitvity_change_0".equals(tag)) {
            return new AcitvityChangeBindingImpl(component, view);
          }
          // String concatenation renders any tag object through its toString in the message.
          throw new IllegalArgumentException("The tag for acitvity_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACITVITYSHARE: {
          if("layout/acitvity_share_0".equals(tag)) {
            return new AcitvityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acitvity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELLO: {
          if("layout/activity_hello_0".equals(tag)) {
            return new ActivityHelloBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hello is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRAL: {
          if("layout/activity_integral_0".equals(tag)) {
            return new ActivityIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The cases differ only in the tag string and the binding class. A layout's case, its
        // constant, its entry in INTERNAL_LAYOUT_ID_LOOKUP and its tag in InnerLayoutIdLookup must
        // all agree, or the tag check rejects every view of that layout.
        case  LAYOUT_ACTIVITYPLAY: {
          if("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECODE: {
          if("layout/activity_share_code_0".equals(tag)) {
            return new ActivityShareCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPLAY: {
          if("layout/bottom_play_0".equals(tag)) {
            return new BottomPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEITEM: {
          if("layout/fragment_home_item_0".equals(tag)) {
            return new FragmentHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEITEMMAIN: {
          if("layout/fragment_home_item_main_0".equals(tag)) {
            return new FragmentHomeItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLOUDHEAD: {
          if("layout/incloud_head_0".equals(tag)) {
            return new IncloudHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for incloud_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMITEM: {
          if("layout/item_album_item_0".equals(tag)) {
            return new ItemAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUY: {
          if("layout/item_buy_0".equals(tag)) {
            return new ItemBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINCHANGE: {
          if("layout/item_coin_change_0".equals(tag)) {
            return new ItemCoinChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINLIST: {
          if("layout/item_coin_list_0".equals(tag)) {
            return new ItemCoinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFGMAIN: {
          if("layout/item_fg_main_0".equals(tag)) {
            return new ItemFgMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fg_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAIN: {
          if("layout/item_home_main_0".equals(tag)) {
            return new ItemHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLIKE: {
          if("layout/item_main_like_0".equals(tag)) {
            return new ItemMainLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_like is invalid. Received: " + tag);
        }
        // Every number the lookup table can return has its own case, so the switch never falls
        // through for a value greater than 0.
        case  LAYOUT_ITEMPLAYLIKE: {
          if("layout/item_play_like_0".equals(tag)) {
            return new ItemPlayLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_like is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since each known number
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose root is several views; the tag is taken from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a known layout, the method therefore throws when the first
      // view has no tag, and otherwise falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout resource id; for example, layout/activity_play_0
   * gives R.layout.activity_play.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the holder table is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the same not-found value INTERNAL_LAYOUT_ID_LOOKUP uses. The Integer
    // is unboxed only after the null check, which avoids a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id: 0 gives _all, 1 album, 2 bean and 3 onclik,
   * matching BR. Any other id gives null, which is what SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 fits the two mappers added, and new instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The BR constants in com.chad.library carry the same numbers as this package's BR, so ids 0
    // to 3 name the same variables in both mappers.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class that Java initializes, filling sKeys, only when convertBrIdToString first reads
   * the table.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys and names must stay in step with the constants in BR; an id added there but not here
      // converts to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "bean");
      sKeys.put(3, "onclik");
    }
  }

  /**
   * Holder class for the tag-to-layout table read by getLayoutId; like InnerBrLookup, it is
   * initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each tag here is the same string that the matching case in getDataBinder compares against,
      // so any tag getLayoutId resolves is also one getDataBinder accepts for that layout.
      sKeys.put("layout/acitvity_change_0", R.layout.acitvity_change);
      sKeys.put("layout/acitvity_share_0", R.layout.acitvity_share);
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_hello_0", R.layout.activity_hello);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_integral_0", R.layout.activity_integral);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_share_code_0", R.layout.activity_share_code);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/bottom_play_0", R.layout.bottom_play);
      sKeys.put("layout/fragment_home_item_0", R.layout.fragment_home_item);
      sKeys.put("layout/fragment_home_item_main_0", R.layout.fragment_home_item_main);
      sKeys.put("layout/incloud_head_0", R.layout.incloud_head);
      sKeys.put("layout/item_album_item_0", R.layout.item_album_item);
      sKeys.put("layout/item_buy_0", R.layout.item_buy);
      sKeys.put("layout/item_coin_change_0", R.layout.item_coin_change);
      sKeys.put("layout/item_coin_list_0", R.layout.item_coin_list);
      sKeys.put("layout/item_fg_main_0", R.layout.item_fg_main);
      sKeys.put("layout/item_home_main_0", R.layout.item_home_main);
      sKeys.put("layout/item_main_like_0", R.layout.item_main_like);
      sKeys.put("layout/item_play_like_0", R.layout.item_play_like);
    }
  }
}
