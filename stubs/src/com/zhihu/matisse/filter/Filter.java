// Stand-in for Matisse (com.zhihu.matisse, the image picker; not served by Maven Central): only what the app calls.
package com.zhihu.matisse.filter;

/** A rule the picker applies to the images it offers; the stand-in picker offers the system's choice. */
public abstract class Filter {
}
