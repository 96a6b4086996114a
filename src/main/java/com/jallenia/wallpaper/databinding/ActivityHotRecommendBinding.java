/*
 * Abstract binding for the hot recommend layout: it has the same back icon, title bar, two text
 * views and ViewPager2 as the classify binding, plus a title text view. Its fields are final and
 * set once by the protected constructor, which the Impl subclass calls.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 热门推荐
 */
public abstract class ActivityHotRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvStatic;

  @NonNull
  public final TextView tvTrends;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTitle comes last, after the ViewPager2, matching slot 6 in the subclass.
   */
  protected ActivityHotRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout titleBar, TextView tvStatic, TextView tvTrends,
      ViewPager2 viewPager, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvStatic = tvStatic;
    this.tvTrends = tvTrends;
    this.viewPager = viewPager;
    this.tvTitle = tvTitle;
  }
}
