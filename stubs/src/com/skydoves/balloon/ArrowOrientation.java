// Stand-in for com.github.skydoves:balloon (not served by Maven Central): ArrowOrientation.
package com.skydoves.balloon;

public enum ArrowOrientation { BOTTOM, TOP, LEFT, RIGHT }
