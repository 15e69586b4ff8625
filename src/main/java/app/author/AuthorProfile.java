/*
 * Groups an author with general info, details, tags and media into one immutable profile, and all
 * five fields must be non-null. copy builds a changed profile by taking each field either from an
 * existing profile or from its argument, chosen by a bit mask. It then goes through the same
 * non-null checks as the constructor. equals, hashCode and toString each use the five fields in
 * declaration order.
 */
package app.author;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorDetails;
import com.valravel.domain.model.author.AuthorGeneralInfo;

import app.media.list.MediaList;
import app.tag.list.TagsList;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorProfile {

    public final Author author;

    public final AuthorGeneralInfo generalInfo;

    public final AuthorDetails details;

    public final TagsList tags;

    public final MediaList media;

    /**
     * A set mask bit keeps that field from authorProfile: 1 is author, 2 generalInfo, 4 details, 8
     * tags and 16 media. For every field a clear bit takes the passed argument. For
     * example, mask 30 keeps every field except author.
     */
    public static AuthorProfile copy(AuthorProfile authorProfile, Author author, AuthorGeneralInfo authorGeneralInfo, AuthorDetails authorDetails, TagsList tagsList, MediaList mediaList, int mask) {
        // Each test replaces the argument only when its bit is set. With mask 0 the result is
        // built entirely from the arguments, and no field of authorProfile is read.
        if ((mask & 1) != 0) {
            author = authorProfile.author;
        }
        if ((mask & 2) != 0) {
            authorGeneralInfo = authorProfile.generalInfo;
        }
        if ((mask & 4) != 0) {
            authorDetails = authorProfile.details;
        }
        if ((mask & 8) != 0) {
            tagsList = authorProfile.tags;
        }
        if ((mask & 16) != 0) {
            mediaList = authorProfile.media;
        }
        if (authorProfile == null) {
            throw null;
        }
        // The checks run on the merged values. Passing null for a field whose bit is clear fails
        // here, while null is accepted for a field whose bit is set.
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(authorGeneralInfo, "generalInfo");
        Intrinsics.checkNotNullParameter(authorDetails, "details");
        Intrinsics.checkNotNullParameter(tagsList, "tags");
        Intrinsics.checkNotNullParameter(mediaList, "media");
        // Returns a new instance and leaves authorProfile unchanged.
        return new AuthorProfile(author, authorGeneralInfo, authorDetails, tagsList, mediaList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthorProfile) {
                AuthorProfile authorProfile = (AuthorProfile) obj;
                // Compares the five fields in turn with null-safe equality and stops at the first
                // mismatch.
                if (Intrinsics.areEqual(this.author, authorProfile.author) && Intrinsics.areEqual(this.generalInfo, authorProfile.generalInfo) && Intrinsics.areEqual(this.details, authorProfile.details) && Intrinsics.areEqual(this.tags, authorProfile.tags) && Intrinsics.areEqual(this.media, authorProfile.media)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Author author = this.author;
        int mediaHash = 0;
        // Folds the five field hashes with the multiplier 31, with a null field counting as 0. The
        // last term, media, is added without a final multiply.
        int hashCode = (author != null ? author.hashCode() : 0) * 31;
        AuthorGeneralInfo authorGeneralInfo = this.generalInfo;
        int hashCode2 = (hashCode + (authorGeneralInfo != null ? authorGeneralInfo.hashCode() : 0)) * 31;
        AuthorDetails authorDetails = this.details;
        int hashCode3 = (hashCode2 + (authorDetails != null ? authorDetails.hashCode() : 0)) * 31;
        TagsList tagsList = this.tags;
        int hashCode4 = (hashCode3 + (tagsList != null ? tagsList.hashCode() : 0)) * 31;
        MediaList mediaList = this.media;
        if (mediaList != null) {
            mediaHash = mediaList.hashCode();
        }
        return hashCode4 + mediaHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AuthorProfile(author=");
        sb.append(this.author);
        sb.append(", generalInfo=");
        sb.append(this.generalInfo);
        sb.append(", details=");
        sb.append(this.details);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", media=");
        sb.append(this.media);
        sb.append(")");
        return sb.toString();
    }

    public AuthorProfile(Author author, AuthorGeneralInfo authorGeneralInfo, AuthorDetails authorDetails, TagsList tagsList, MediaList mediaList) {
        // Every field is checked before any is assigned, so a null argument fails before anything
        // is stored.
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(authorGeneralInfo, "generalInfo");
        Intrinsics.checkNotNullParameter(authorDetails, "details");
        Intrinsics.checkNotNullParameter(tagsList, "tags");
        Intrinsics.checkNotNullParameter(mediaList, "media");
        this.author = author;
        this.generalInfo = authorGeneralInfo;
        this.details = authorDetails;
        this.tags = tagsList;
        this.media = mediaList;
    }
}
