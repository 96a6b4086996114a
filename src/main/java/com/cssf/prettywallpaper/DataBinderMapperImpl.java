/*
 * Turns a layout resource id into a new binding object for a view that is already inflated,
 * testing five known layouts one after another. Each match hands the binding component and the
 * root view to that layout's binding constructor, which finds the id-bearing views itself.
 */
package com.cssf.prettywallpaper;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.sign_utils.databinding.ActivityRedPacketBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityClassifyBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMainBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserBindingImpl;

/**
 * The app's layout-to-binding map, as the data binding compiler would generate it.
 */
public class DataBinderMapperImpl {

    /**
     * The first matching id wins; any id outside the five checked here falls through to the
     * exception, so callers never get null back.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_red_packet) {
            return new ActivityRedPacketBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_classify) {
            return new ActivityClassifyBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_hot_recommend) {
            return new ActivityHotRecommendBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_user) {
            return new FragmentUserBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("No binding for layout " + view.getTag());
    }
}
