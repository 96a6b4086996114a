// Stand-in for com.daasuu:BubbleLayout (not served): a plain FrameLayout that the red packet
// layout inflates; nothing calls a member of the real bubble.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
