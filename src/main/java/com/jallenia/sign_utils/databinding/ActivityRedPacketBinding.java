/*
 * Exposes the views of the activity_red_packet layout as typed final fields, and offers static
 * factories that either inflate that layout or bind a view that is already inflated. The
 * constructor receives each view already resolved and only stores it, so finding the views is left
 * to a subclass such as ActivityRedPacketBindingImpl. The inflate and bind overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * overloads hand R.layout.activity_red_packet to ViewDataBinding.inflateInternal or to
 * ViewDataBinding.bind. Callers hold this abstract type and read views straight from its public
 * fields.
 */
package com.jallenia.sign_utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.sign_utils.R;
import com.daasuu.bl.BubbleLayout;
import com.stx.xmarqueeview.XMarqueeView;

/**
 * 红包和签到
 */
public abstract class ActivityRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLayout bl;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout flRule;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdGray;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivDeposit;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivRedPacketBg;

  /**
   * The seven rows ll1Day to ll7Day pair by number with packet1 to packet7 and status1 to status7.
   * In the subclass's id table, each row's slot is followed by its packet and then its status, for
   * example ll_1_day 22, packet_1 23, status_1 24.
   */
  @NonNull
  public final LinearLayout ll1Day;

  @NonNull
  public final LinearLayout ll2Day;

  @NonNull
  public final LinearLayout ll3Day;

  @NonNull
  public final LinearLayout ll4Day;

  @NonNull
  public final LinearLayout ll5Day;

  @NonNull
  public final LinearLayout ll6Day;

  @NonNull
  public final LinearLayout ll7Day;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final XMarqueeView marquee;

  @NonNull
  public final LinearLayout money;

  @NonNull
  public final ImageView packet1;

  @NonNull
  public final ImageView packet2;

  @NonNull
  public final ImageView packet3;

  @NonNull
  public final ImageView packet4;

  @NonNull
  public final ImageView packet5;

  @NonNull
  public final ImageView packet6;

  @NonNull
  public final ImageView packet7;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView status4;

  @NonNull
  public final TextView status5;

  @NonNull
  public final TextView status6;

  @NonNull
  public final TextView status7;

  @NonNull
  public final TextView tvLeftMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardGray;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTimeUp;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvUnit;

  /**
   * Each argument is stored unchanged, and _localFieldCount goes to the superclass so it can size
   * its observed-field tracking. Arguments are matched only by position to the subclass's super
   * call. Two parameters of the same type, such as ll1Day and ll2Day (both LinearLayout) or
   * status1 and status2 (both TextView), would still compile if swapped, but each field would then
   * hold the other's view.
   */
  protected ActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLayout bl, ConstraintLayout clContent, RelativeLayout flRule, ImageView ivAd,
      ImageView ivAdGray, ImageView ivBack, TextView ivDeposit, ImageView ivOpen,
      ImageView ivRedPacketBg, LinearLayout ll1Day, LinearLayout ll2Day, LinearLayout ll3Day,
      LinearLayout ll4Day, LinearLayout ll5Day, LinearLayout ll6Day, LinearLayout ll7Day,
      LinearLayout llHistory, LinearLayout llSignIn, XMarqueeView marquee, LinearLayout money,
      ImageView packet1, ImageView packet2, ImageView packet3, ImageView packet4, ImageView packet5,
      ImageView packet6, ImageView packet7, ProgressBar pb, RecyclerView rcvHistory,
      NestedScrollView scroll, TextView status1, TextView status2, TextView status3,
      TextView status4, TextView status5, TextView status6, TextView status7, TextView tvLeftMoney,
      TextView tvMoney, TextView tvReward, TextView tvRewardGray, TextView tvRule,
      TextView tvTimeUp, TextView tvTimes, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bl = bl;
    this.clContent = clContent;
    this.flRule = flRule;
    this.ivAd = ivAd;
    this.ivAdGray = ivAdGray;
    this.ivBack = ivBack;
    this.ivDeposit = ivDeposit;
    this.ivOpen = ivOpen;
    this.ivRedPacketBg = ivRedPacketBg;
    this.ll1Day = ll1Day;
    this.ll2Day = ll2Day;
    this.ll3Day = ll3Day;
    this.ll4Day = ll4Day;
    this.ll5Day = ll5Day;
    this.ll6Day = ll6Day;
    this.ll7Day = ll7Day;
    this.llHistory = llHistory;
    this.llSignIn = llSignIn;
    this.marquee = marquee;
    this.money = money;
    this.packet1 = packet1;
    this.packet2 = packet2;
    this.packet3 = packet3;
    this.packet4 = packet4;
    this.packet5 = packet5;
    this.packet6 = packet6;
    this.packet7 = packet7;
    this.pb = pb;
    this.rcvHistory = rcvHistory;
    this.scroll = scroll;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.status5 = status5;
    this.status6 = status6;
    this.status7 = status7;
    this.tvLeftMoney = tvLeftMoney;
    this.tvMoney = tvMoney;
    this.tvReward = tvReward;
    this.tvRewardGray = tvRewardGray;
    this.tvRule = tvRule;
    this.tvTimeUp = tvTimeUp;
    this.tvTimes = tvTimes;
    this.tvUnit = tvUnit;
  }

  @Deprecated
  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_red_packet through inflateInternal with the given parent and
    // attach flag, as LayoutInflater.inflate would. The component is passed along as the
    // DataBindingComponent for the new binding, and null is allowed.
    return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated tree detached. LayoutInflater then has
    // no parent from which to build layout params for the root.
    return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, null, false, component);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is whatever was last given to
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the line above but keeps the caller's parent and attach flag, so the result can be
    // added to a container during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was inflated elsewhere. The layout id tells ViewDataBinding.bind which
    // binding to build for it, and the result is cast back to this type.
    return (ActivityRedPacketBinding)bind(component, view, R.layout.activity_red_packet);
  }

  public static ActivityRedPacketBinding bind(@NonNull View view) {
    // Lets code that inflated the layout itself, for example through setContentView, get the typed
    // fields, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
