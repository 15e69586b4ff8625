// Stand-in for com.github.skydoves:balloon (not served by Maven Central): the tooltip and its builder with
// the members the app calls. It shows nothing on screen: show records the anchor, dismiss shows the
// relayed balloon.
package com.skydoves.balloon;

import android.content.Context;
import android.view.View;

public class Balloon {
    public final Builder builder;
    public boolean isShowing;
    public View anchor;
    private Balloon next;
    private View nextAnchor;

    public Balloon(Builder builder) {
        this.builder = builder;
    }

    public void showAlignBottom(View anchor) {
        showAlignBottom(anchor, 0, 0);
    }

    public void showAlignBottom(View anchor, int xOff) {
        showAlignBottom(anchor, xOff, 0);
    }

    public void showAlignBottom(View anchor, int xOff, int yOff) {
        this.anchor = anchor;
        isShowing = true;
    }

    public Balloon relayShowAlignBottom(Balloon balloon, View anchor) {
        next = balloon;
        nextAnchor = anchor;
        return balloon;
    }

    public void dismiss() {
        isShowing = false;
        if (next != null) next.showAlignBottom(nextAnchor);
    }

    public static class Builder {
        public final Context context;
        public int arrowSize, width, height, padding, margin, arrowElevation, marginLeft, marginRight;
        public int textColorRes, backgroundColorRes, arrowColorRes, textRes, showCounts;
        public float cornerRadius, textSize, alpha = 1f;
        public BalloonAnimation balloonAnimation;
        public ArrowPositionRules arrowPositionRules;
        public ArrowOrientation arrowOrientation;
        public String preferenceName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setArrowSize(int value) { arrowSize = value; return this; }
        public Builder setWidth(int value) { width = value; return this; }
        public Builder setHeight(int value) { height = value; return this; }
        public Builder setCornerRadius(float value) { cornerRadius = value; return this; }
        public Builder setPadding(int value) { padding = value; return this; }
        public Builder setTextSize(float value) { textSize = value; return this; }
        public Builder setMargin(int value) { margin = value; return this; }
        public Builder setMarginLeft(int value) { marginLeft = value; return this; }
        public Builder setMarginRight(int value) { marginRight = value; return this; }
        public Builder setArrowElevation(int value) { arrowElevation = value; return this; }
        public Builder setTextColorResource(int value) { textColorRes = value; return this; }
        public Builder setBackgroundColorResource(int value) { backgroundColorRes = value; return this; }
        public Builder setArrowColorResource(int value) { arrowColorRes = value; return this; }
        public Builder setAlpha(float value) { alpha = value; return this; }
        public Builder setTextResource(int value) { textRes = value; return this; }
        public Builder setBalloonAnimation(BalloonAnimation value) { balloonAnimation = value; return this; }
        public Builder setArrowPositionRules(ArrowPositionRules value) { arrowPositionRules = value; return this; }
        public Builder setArrowOrientation(ArrowOrientation value) { arrowOrientation = value; return this; }
        public Builder setPreferenceName(String value) { preferenceName = value; return this; }
        public Builder setShowCounts(int value) { showCounts = value; return this; }

        public Balloon build() {
            return new Balloon(this);
        }
    }
}
