// Stand-in for com.github.skydoves:balloon (not served by Maven Central): ArrowPositionRules.
package com.skydoves.balloon;

public enum ArrowPositionRules { ALIGN_BALLOON, ALIGN_ANCHOR }
