/*
 * Concrete binding for the user center layout, which declares no variables. A static table gives
 * each of the nineteen view ids a slot from 1 to 19; mapBindings walks the root once and fills a
 * twenty-slot array, and the private constructor casts the slots in order into the parent's
 * fields. invalidateAll sets the dirty flag to 1 during construction, and the flag drops to 0 when
 * executeBindings runs.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cssf.prettywallpaper.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the alphabetical order of the id names, matching the parent
        // constructor's parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.item_collect, 2);
        sViewsWithIds.put(R.id.item_download, 3);
        sViewsWithIds.put(R.id.item_gas_price, 4);
        sViewsWithIds.put(R.id.item_history, 5);
        sViewsWithIds.put(R.id.item_my_group_image, 6);
        sViewsWithIds.put(R.id.item_my_head, 7);
        sViewsWithIds.put(R.id.item_my_head_image, 8);
        sViewsWithIds.put(R.id.item_my_image, 9);
        sViewsWithIds.put(R.id.item_my_video, 10);
        sViewsWithIds.put(R.id.item_settings, 11);
        sViewsWithIds.put(R.id.item_zip_code, 12);
        sViewsWithIds.put(R.id.iv_avatar, 13);
        sViewsWithIds.put(R.id.layout_user, 14);
        sViewsWithIds.put(R.id.tv_collect_count, 15);
        sViewsWithIds.put(R.id.tv_download_count, 16);
        sViewsWithIds.put(R.id.tv_history_count, 17);
        sViewsWithIds.put(R.id.tv_nickname, 18);
        sViewsWithIds.put(R.id.tv_signature, 19);
    }

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root in slot 0 plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read from 1 upward in the same order as the parent's parameters; slot 13 is
        // the only ImageView and slot 14 the only LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        ((View) bindings[0]).setTag(null);
        // Puts this binding on the root's tag so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // Marks a pending rebind right away, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any invalidation collapses to the single bit 1, since no variable has a bit of
                // its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
