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
 * 首页：a 底部导航，d 红点，e 页面，f 顶部图，g 搜索栏，h 搜索按钮
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView a;

  @NonNull
  public final TextView d;

  @NonNull
  public final ViewPager2 e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final TextView h;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView a, TextView d, ViewPager2 e, ImageView f, LinearLayout g, TextView
      h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
