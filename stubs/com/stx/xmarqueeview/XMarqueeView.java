// Stand-in for XMarqueeView (not served): a plain FrameLayout that the red packet layout
// inflates; nothing calls a member of the real marquee.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XMarqueeView extends FrameLayout {
    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
