// Stand-in for com.github.skydoves:balloon (not served by Maven Central): BalloonAnimation.
package com.skydoves.balloon;

public enum BalloonAnimation { NONE, ELASTIC, FADE, CIRCULAR, OVERSHOOT }
