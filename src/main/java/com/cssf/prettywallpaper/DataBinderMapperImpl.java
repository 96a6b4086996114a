package com.cssf.prettywallpaper;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.sign_utils.databinding.ActivityRedPacketBindingImpl;

/**
 * The app's layout-to-binding map, as the data binding compiler would generate it.
 */
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_red_packet) {
            return new ActivityRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("No binding for layout " + view.getTag());
    }
}
