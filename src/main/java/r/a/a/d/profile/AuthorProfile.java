/*
 * Mutable profile model for one author, built from required user details and general info. The
 * slug is captured once at construction, while the other fields can be replaced later.
 */
package r.a.a.d.profile;

import app.country.list.CountryList;

import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.UserDetails;
import com.valravel.domain.model.users.Country;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorProfile {
    /**
     * Copied from the user details given to the constructor, so a later setUserDetails call does
     * not change it.
     */
    public final String slug;
    public String bio;
    public UserDetails userDetails;
    public List<Country> countries;
    public AuthorGeneralInfo generalInfo;

    public CountryList viewModel;

    /**
     * Both arguments must be non-null or the checks throw. Bio starts as an empty string and
     * countries as an empty list.
     */
    public AuthorProfile(UserDetails userModel, AuthorGeneralInfo generalInfo) {
        Intrinsics.checkNotNullParameter(userModel, "userModel");
        Intrinsics.checkNotNullParameter(generalInfo, "generalInfo");
        this.userDetails = userModel;
        this.generalInfo = generalInfo;
        this.slug = userModel.getSlug();
        this.bio = "";
        this.countries = new ArrayList();
    }

    /**
     * Rejects null like the constructor does, and leaves slug as it was.
     */
    public final void setUserDetails(UserDetails userDetails) {
        Intrinsics.checkNotNullParameter(userDetails, "<set-?>");
        this.userDetails = userDetails;
    }
}
