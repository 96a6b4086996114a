/*
 * Builds the concrete binding for activity_red_packet by resolving all its views in one pass and
 * tracking one dirty flag. A static table maps each view id to a slot in a bindings array. The
 * public constructor has mapBindings fill 46 slots from the inflated tree, and the private
 * constructor casts those slots into the superclass fields. No binding expressions are evaluated:
 * executeBindings only clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings
 * read or write that flag while holding this object's lock.
 */
package com.jallenia.sign_utils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenia.sign_utils.R;

public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because mapBindings has no included layouts to resolve for this layout.
        sIncludes = null;
        // Slots 1 to 45 are each used once. Slot 0 is absent from the table, and the private
        // constructor reads it as the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.flRule, 2);
        sViewsWithIds.put(R.id.tv_rule, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.ivRedPacketBg, 5);
        sViewsWithIds.put(R.id.iv_deposit, 6);
        sViewsWithIds.put(R.id.tv_time_up, 7);
        sViewsWithIds.put(R.id.money, 8);
        sViewsWithIds.put(R.id.tv_unit, 9);
        sViewsWithIds.put(R.id.tv_money, 10);
        sViewsWithIds.put(R.id.iv_open, 11);
        sViewsWithIds.put(R.id.bl, 12);
        sViewsWithIds.put(R.id.tv_left_money, 13);
        sViewsWithIds.put(R.id.pb, 14);
        sViewsWithIds.put(R.id.tv_reward, 15);
        sViewsWithIds.put(R.id.iv_ad, 16);
        sViewsWithIds.put(R.id.tv_times, 17);
        sViewsWithIds.put(R.id.tv_reward_gray, 18);
        sViewsWithIds.put(R.id.iv_ad_gray, 19);
        sViewsWithIds.put(R.id.marquee, 20);
        sViewsWithIds.put(R.id.ll_sign_in, 21);
        sViewsWithIds.put(R.id.ll_1_day, 22);
        sViewsWithIds.put(R.id.packet_1, 23);
        sViewsWithIds.put(R.id.status_1, 24);
        sViewsWithIds.put(R.id.ll_2_day, 25);
        sViewsWithIds.put(R.id.packet_2, 26);
        sViewsWithIds.put(R.id.status_2, 27);
        sViewsWithIds.put(R.id.ll_3_day, 28);
        sViewsWithIds.put(R.id.packet_3, 29);
        sViewsWithIds.put(R.id.status_3, 30);
        sViewsWithIds.put(R.id.ll_4_day, 31);
        sViewsWithIds.put(R.id.packet_4, 32);
        sViewsWithIds.put(R.id.status_4, 33);
        sViewsWithIds.put(R.id.ll_5_day, 34);
        sViewsWithIds.put(R.id.packet_5, 35);
        sViewsWithIds.put(R.id.status_5, 36);
        sViewsWithIds.put(R.id.ll_6_day, 37);
        sViewsWithIds.put(R.id.packet_6, 38);
        sViewsWithIds.put(R.id.status_6, 39);
        sViewsWithIds.put(R.id.ll_7_day, 40);
        sViewsWithIds.put(R.id.packet_7, 41);
        sViewsWithIds.put(R.id.status_7, 42);
        sViewsWithIds.put(R.id.ll_history, 43);
        sViewsWithIds.put(R.id.rcv_history, 44);
        sViewsWithIds.put(R.id.iv_back, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 covers slot 0 for the root plus the 45 id slots. If a view is added to the table with
        // slot 46, this count must become 47, or that slot is out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout, or construction throws
        // ClassCastException. The slot numbers follow the table: bl is bindings[12] because
        // R.id.bl maps to 12. The third argument, 0, means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.daasuu.bl.BubbleLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[21]
            , (com.stx.xmarqueeview.XMarqueeView) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's ordinary tag before setRootTag records this binding on the root. That
        // record is how a later bind(view) can find the binding already attached to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because this layout has no variables whose changes need
                // separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting all-ones value and the
            // 0x1 set by invalidateAll. Only executeBindings brings it back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change reported to this binding triggers a rebind.
        // This fits the zero local field count passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass. No view is written here, because the
            // layout has no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
