/*
 * Abstract binding for the main layout, holding a bottom navigation view, a red dot text view, the
 * main ViewPager2, a top background image, and a search bar with its text. The protected
 * constructor takes these views in the same order the subclass numbers them, 1 to 6, and stores
 * each in a final field.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 首页
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final ImageView ivMainTopBg;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final TextView tvSearch;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, TextView tvRedDot, ViewPager2 mainViewPager,
      ImageView ivMainTopBg, LinearLayout llSearchBar, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.tvRedDot = tvRedDot;
    this.mainViewPager = mainViewPager;
    this.ivMainTopBg = ivMainTopBg;
    this.llSearchBar = llSearchBar;
    this.tvSearch = tvSearch;
  }
}
