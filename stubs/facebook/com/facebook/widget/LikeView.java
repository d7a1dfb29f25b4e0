// A plain stand-in for the Facebook SDK that lets the app's code run, with no sign-in.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the SDK's LikeView, which draws a like button for its object, this stub adds no child
 * views and its setters only store values.
 */
public class LikeView extends FrameLayout {
    private String objectId;
    private Style style;
    private HorizontalAlignment horizontalAlignment;
    private AuxiliaryViewPosition auxiliaryViewPosition;

    public enum Style {
        STANDARD,
        BUTTON
    }

    public enum HorizontalAlignment {
        LEFT,
        RIGHT
    }

    public enum AuxiliaryViewPosition {
        INLINE,
        BOTTOM
    }

    public LikeView(Context context) {
        super(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setLikeViewStyle(Style style) {
        this.style = style;
    }

    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setAuxiliaryViewPosition(AuxiliaryViewPosition auxiliaryViewPosition) {
        this.auxiliaryViewPosition = auxiliaryViewPosition;
    }
}
