/*
 * Groups eight post values: slug, channel, an optional link id, title, announce, tags, content
 * blocks and a draft flag. Only blocks is checked for null, so every other reference may be null.
 * slug, channel, linkId and draft are final, while title, announce, tags and blocks stay writable
 * after construction. equals, hashCode and toString read all eight fields.
 */
package app.post.model;

import com.valravel.domain.model.posts.PostContent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PostCreate {
    public PostCreate(String slug, String channel, Integer linkId, String title, String announce, List<String> tags, List<? extends PostContent> blocks, boolean draft) {
        // Throws when blocks is null; later writes to the public blocks field are not checked, so
        // hashCode and equals still treat blocks as possibly null.
        Intrinsics.checkNotNullParameter(blocks, "blocks");

        this.slug = slug;
        this.channel = channel;
        this.linkId = linkId;
        this.title = title;
        this.announce = announce;
        this.tags = tags;
        this.blocks = blocks;
        this.draft = draft;
    }

    public final String slug;

    public final String channel;

    public final Integer linkId;

    /**
     * Writable public field; changing it, or tags, announce or blocks, after the object is stored
     * in a hash-based collection changes hashCode and can leave the entry unreachable.
     */
    public String title;

    public String announce;

    public List<String> tags;

    public List<? extends PostContent> blocks;

    public final boolean draft;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostCreate)) {
            return false;
        }
        PostCreate other = (PostCreate) o;
        // Each reference is compared null-tolerantly, so two nulls count as equal, and the two
        // lists compare element by element in order.
        return Intrinsics.areEqual(slug, other.slug) && Intrinsics.areEqual(channel, other.channel) && Intrinsics.areEqual(linkId, other.linkId)
                && Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(announce, other.announce) && Intrinsics.areEqual(tags, other.tags)
                && Intrinsics.areEqual(blocks, other.blocks) && draft == other.draft;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 and draft contributes 1 or 0; for example all references null
        // with draft true yields 0*31+1 = 1.
        int result = slug != null ? slug.hashCode() : 0;
        result = result * 31 + (channel != null ? channel.hashCode() : 0);
        result = result * 31 + (linkId != null ? linkId.hashCode() : 0);
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (announce != null ? announce.hashCode() : 0);
        result = result * 31 + (tags != null ? tags.hashCode() : 0);
        result = result * 31 + (blocks != null ? blocks.hashCode() : 0);
        return result * 31 + (draft ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PostCreate(slug=" + slug + ", channel=" + channel + ", linkId=" + linkId + ", title=" + title
                + ", announce=" + announce + ", tags=" + tags + ", blocks=" + blocks + ", draft=" + draft + ")";
    }

}
