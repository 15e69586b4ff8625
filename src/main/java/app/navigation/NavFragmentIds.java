/*
 * Holds six fixed arrays of navigation destination ids from R.id, grouping screens into main,
 * onboarding, settings, tab, bottom-navigation and logbook sets. The sets overlap heavily:
 * make_post appears in every array except bottomNavIds. All members are static arrays of boxed
 * Integer, so no instance is needed to read them.
 */
package app.navigation;

import com.valravel.motority.R;

public final class NavFragmentIds {
  public NavFragmentIds() {
  }

  /**
   * Mixes start, auth and onboarding entry screens with profile, channel, post and logbook
   * screens; it has none of the onboarding step screens.
   */
  public static final Integer[] mainFragmentIds = {
    R.id.make_post,
    R.id.makeRepostFragment,
    R.id.startFragment,
    R.id.galleryFragment,
    R.id.onboardingPagerFragment,
    R.id.authFragment, R.id.recoveryPasswordFragment,
    R.id.appleSignInFragment, R.id.registrationFragment,
    R.id.user_profile_fragment,
    R.id.ChannelFragment,
    R.id.postFragment,
    R.id.logbookFragment
  };
  /**
   * Its first nine ids match those of mainFragmentIds in the same order, and it then adds the
   * onboarding steps, author verification and invite screens.
   */
  public static final Integer[] onboardingFragmentIds = {
    R.id.make_post,
    R.id.makeRepostFragment,
    R.id.startFragment, R.id.galleryFragment,
    R.id.onboardingPagerFragment,
    R.id.authFragment, R.id.recoveryPasswordFragment,
    R.id.appleSignInFragment, R.id.registrationFragment,
    R.id.onboardingSubscribeFragment,
    R.id.authorVerificationFragment,
    R.id.onboardingSelectMakeFragment, R.id.onboardingSelectModelFragment,
    R.id.onboardingChangeProfileFragment,
    R.id.inviteFriendsFragment
  };
  /**
   * The largest set, covering the settings, profile editing, channel, logbook, post, suggestions
   * and onboarding step screens.
   */
  public static final Integer[] settingsFragmentIds = {
    R.id.settingsFragment,
    R.id.make_post, R.id.makeRepostFragment,
    R.id.authFragment, R.id.recoveryPasswordFragment,
    R.id.registrationFragment, R.id.startFragment,
    R.id.editProfileFragment,
    R.id.inviteFriendsFragment, R.id.user_profile_fragment, R.id.logbookFragment,
    R.id.ChannelFragment, R.id.channelSettingsFragment, R.id.createChannelFragment,
    R.id.vehicleDetailsFragment, R.id.editLogbookFragment,
    R.id.selectTagsPresetFragment, R.id.galleryFragment,
    R.id.fragment_suggestions, R.id.postFragment,
    R.id.onboardingPagerFragment, R.id.onboardingSelectMakeFragment, R.id.onboardingSelectModelFragment,
    R.id.authorVerificationFragment,
    R.id.onboardingSubscribeFragment,
    R.id.onboardingChangeProfileFragment
  };
  /**
   * Holds the four bottom tab ids plus make_post and three onboarding screens;
   * onboardingSelectModelFragment is not among them.
   */
  public static final Integer[] tabFragmentIds = {
    R.id.navigation_feed, R.id.navigation_video, R.id.navigation_interaction, R.id.navigation_explore,
    R.id.make_post,
    R.id.onboardingSubscribeFragment,
    R.id.onboardingSelectMakeFragment,
    R.id.onboardingChangeProfileFragment
  };
  /**
   * The same four tabs as in tabFragmentIds, but with explore before interaction, so code that
   * reads by position sees this order.
   */
  public static final Integer[] bottomNavIds = {
    R.id.navigation_feed, R.id.navigation_video, R.id.navigation_explore, R.id.navigation_interaction
  };
  /**
   * Starts with logbookFragment and also holds one tab id, navigation_interaction, as well as
   * settingsFragment.
   */
  public static final Integer[] logbookFragmentIds = {
    R.id.logbookFragment,
    R.id.ChannelFragment,
    R.id.vehicleDetailsFragment, R.id.editLogbookFragment,
    R.id.createChannelFragment,
    R.id.user_profile_fragment,
    R.id.navigation_interaction,
    R.id.make_post,
    R.id.makeRepostFragment,
    R.id.settingsFragment
  };
}
