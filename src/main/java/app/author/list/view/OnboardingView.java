/*
 * Declares the single closeOnboarding call on top of r.d.a.i.
 */
package app.author.list.view;

import r.d.a.i;

public interface OnboardingView extends i {
    void closeOnboarding();
}
