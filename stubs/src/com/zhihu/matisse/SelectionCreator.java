// Stand-in for Matisse (com.zhihu.matisse, the image picker; not served by Maven Central): only what the app calls.
package com.zhihu.matisse;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * The picker's settings. The stand-in picker uses the mime types and the number of images that may
 * be picked; it keeps them for the next MatisseActivity started, as Matisse keeps its one spec.
 */
public final class SelectionCreator {
    public static Set<MimeType> chosenTypes = MimeType.ofImage();
    public static int maxCount = 1;

    SelectionCreator() {
    }

    public SelectionCreator choose(Set<MimeType> types, boolean mediaTypeExclusive) {
        chosenTypes = types;
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        maxCount = max;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean single) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }
}
