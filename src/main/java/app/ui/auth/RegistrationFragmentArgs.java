/*
 * Holds the optional invite code passed to the registration screen as navigation arguments, built
 * directly or from a Bundle. equals, hashCode and toString all rest on that one nullable field, so
 * two instances with the same code are equal, and so are two without one.
 */
package app.ui.auth;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationFragmentArgs implements androidx.navigation.NavArgs {

    public final String inviteCode;

    public RegistrationFragmentArgs() {
        this.inviteCode = null;
    }

    @Override
    public int hashCode() {
        String str = this.inviteCode;
        if (str != null) {
            return str.hashCode();
        }
        // A null code hashes to 0, which fits equals treating two null codes as equal.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("RegistrationFragmentArgs(inviteCode=");
        s.append(this.inviteCode);
        s.append(")");
        return s.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RegistrationFragmentArgs) && Intrinsics.areEqual(this.inviteCode, ((RegistrationFragmentArgs) obj).inviteCode);
        }
        return true;
    }

    public RegistrationFragmentArgs(String str) {
        this.inviteCode = str;
    }

    public static final RegistrationFragmentArgs fromBundle(Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(RegistrationFragmentArgs.class.getClassLoader());
        // A missing invite_code key yields null, the same state as the no-argument constructor.
        if (bundle.containsKey("invite_code")) {
            str = bundle.getString("invite_code");
        } else {
            str = null;
        }
        return new RegistrationFragmentArgs(str);
    }
}
