/*
 * Holds a size range for the picker filter in megabytes and in bytes; each byte bound is the
 * megabyte bound times 1,048,576, so 5 becomes 5,242,880.
 */
package app.navigation;

public final class MegabyteRange extends com.zhihu.matisse.filter.Filter {

    public final long minMegabytes;
    public final long maxMegabytes;

    public final long minBytes;
    public final long maxBytes;

    public MegabyteRange(long minMegabytes, long maxMegabytes) {
        this.minMegabytes = minMegabytes;
        this.maxMegabytes = maxMegabytes;

        minBytes = minMegabytes * 1024 * 1024;
        maxBytes = maxMegabytes * 1024 * 1024;
    }
}
