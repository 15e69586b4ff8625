/*
 * Answers three kinds of lookup from static tables: a presenter class to an object that supplies
 * its view state, a view class to the list of objects that attach presenters to it, and a strategy
 * class to a shared instance. getViewState reads presenterFactories, casts the hit to
 * ViewStateProvider and asks it for a view state. getPresenterBinders hands back the list stored
 * in viewFactories as it is, and getStrategy returns the raw value from utilityProviders. The JVM
 * runs the static block as part of class initialization, so a call from another thread waits until
 * all three maps are filled. The maps are public, so code elsewhere can read or change them
 * without going through these methods.
 */
package com.arellomobile.mvp;

import app.client.ui.mvp.AuthorNavigationProvider;
import app.client.ui.mvp.presenters.NotificationNavigationProvider;
import app.client.ui.mvp.presenters.auth.RegistrationProvider;
import app.client.ui.mvp.presenters.auth.PasswordRecoveryProvider;
import app.client.ui.mvp.presenters.auth.SignUpProvider;
import app.client.ui.mvp.presenters.feed.TagListViewStateProvider;
import app.client.ui.mvp.presenters.feed.MediaGalleryViewProvider;
import app.client.ui.mvp.presenters.feed.PostersProvider;
import app.client.ui.mvp.presenters.imagepicker.ImagePickerViewProvider;
import app.client.ui.mvp.presenters.channel.StaffProvider;
import author.presentation.channel.ChannelAuthorPresenter;
import app.client.ui.mvp.presenters.channel.PostsViewStateProvider;
import app.client.ui.mvp.presenters.channel.DetailViewStateProvider;
import app.client.ui.mvp.presenters.channel.ChannelViewStateProvider;
import app.client.ui.mvp.presenters.channel.ChannelPostersProvider;
import app.client.ui.mvp.presenters.channel.PostersViewProvider;
import app.client.ui.mvp.presenters.author.AuthorViewStateProvider;
import app.client.ui.mvp.presenters.author.PostListViewStateProvider;
import app.featured.presenters.FeaturedPostsPresenter;
import app.featured.presenters.FeaturedProvider;
import app.client.ui.mvp.presenters.catalog.HandbookViewStateProvider;
import app.client.ui.mvp.presenters.dialogs.ErrorViewStateProvider;
import app.client.ui.mvp.presenters.dialogs.SendingDialogViewStateProvider;
import app.client.ui.mvp.presenters.interaction.InteractionProvider;
import app.client.ui.mvp.presenters.invite.InviteProvider;
import r.a.a.e.b.handbook.LogbookCreateProvider;
import r.a.a.e.b.handbook.HandbookPresenter;
import r.a.a.e.b.handbook.LoadingProvider;
import r.a.a.e.b.handbook.ProfileViewGroupProvider;
import r.a.a.e.b.handbook.EditInfoProvider;
import r.a.a.e.b.handbook.ModelSelectPresenter;
import r.a.a.e.b.handbook.HandbookModelsProvider;
import r.a.a.e.b.handbook.ProvidersPresenter;
import r.a.a.e.b.handbook.RegionProvider;
import r.a.a.e.b.handbook.CityProvider;
import r.a.a.e.b.handbook.CountryProvider;
import r.a.a.e.b.handbook.HandbookMakesProvider;
import r.a.a.e.b.handbook.LogbookEditProvider;
import r.a.a.e.b.handbook.VehiclePropertiesPresenter;
import r.a.a.e.b.handbook.VehiclePropertiesProvider;
import app.feed.providers.FeedProviderA;
import app.feed.providers.FeedProviderB;
import app.feed.providers.FeedProviderC;
import app.feed.providers.FeedProviderE;
import app.feed.providers.FeedProviderD;
import app.feed.providers.FeedProviderF;
import app.feed.providers.FeedProviderG;
import r.a.a.e.b.media.FansImagePresenter;
import r.a.a.e.b.media.MediaViewProvider;
import app.authors.providers.OnboardingAuthorsPresenter;
import app.authors.providers.AuthorsProviderD;
import app.authors.providers.AuthorsProviderA;
import app.authors.providers.AuthorsProviderB;
import app.authors.providers.AuthorsProviderC;
import app.gallery.providers.GalleryProvider;
import app.video.providers.VideoProvider;
import app.poster.providers.PosterProviderA;
import app.poster.providers.PosterProviderB;
import app.poster.providers.PosterProviderC;
import app.author.presenters.AuthorPostersPresenter;
import app.author.presenters.AuthorProviderA;
import app.author.presenters.AuthorsListPresenter;
import app.author.presenters.AuthorProviderC;
import app.author.presenters.AuthorProviderB;
import app.author.presenters.AuthorProviderD;
import app.author.presenters.AuthorProviderE;
import app.author.presenters.AuthorProviderF;
import app.author.presenters.AuthorProviderG;
import app.author.presenters.AuthorProviderH;
import app.live.providers.LiveProviderA;
import app.live.providers.LiveProviderB;
import app.tags.presenters.TagProviderA;
import app.tags.presenters.TagPostsPresenter;
import app.tags.presenters.TagProviderB;
import app.news.providers.NewsProviderA;
import app.news.providers.NewsProviderB;
import app.search.providers.SearchProvider;
import app.ui.listeners.MainActivityPresenters;
import app.ui.listeners.SplashPresenters;
import app.author.ui.AuthorTagsPresenterFactory;
import app.client.core.ui.fragment.StartPresenters;
import app.ui.auth.AuthPresenterProvider;
import app.ui.auth.RecoveryPasswordPresenterProvider;
import app.ui.auth.RegistrationPresenterProvider;
import app.author.nav.AuthorMediaPresenterFactory;
import app.author.nav.UserAuthorsPresenterFactory;
import app.author.verification.AuthorVerificationPresenterFactory;
import ui.channel.navigation.ChannelFragmentPresenterFactory;
import ui.channel.navigation.ChannelSettingsPresenterFactory;
import ui.channel.navigation.CreateChannelPresenterProvider;
import ui.channel.navigation.SettingsChannelsPresenterProvider;
import ui.channel.navigation.SuggestionPostersPresenterProvider;
import app.channels.assign.AssignStaffPresenterProvider;
import app.explore.ExploreAuthorsPresenterBinder;
import app.explore.ExplorePresenterBinder;
import app.feed.FeedPresenterBinder;
import app.feedback.FeedbackPopupFragment;
import app.feedback.FeedbackPopupPresenterBinder;
import app.feedback.FeedbackPresenterBinder;
import app.gallery.GalleryPresenterBinder;
import app.interaction.InteractionPresenterBinder;
import app.invite.InviteFriendsPresenterBinder;
import app.logbook.ChooseCarPresenterBinder;
import app.logbook.ChooseYourCarDialogFragment;
import app.logbook.EditLogbookPresenterBinder;
import app.logbook.HandbookPropertySelectDialogFragment;
import app.logbook.LogbookPresenterProvider;
import app.logbook.ManageLogbookPresenterProvider;
import app.logbook.PropsPresenterBinder;
import app.logbook.SelectCityDialogFragment;
import app.logbook.SelectCityPresenterProvider;
import app.logbook.SelectCountryDialogFragment;
import app.logbook.SelectCountryPresenterProvider;
import app.logbook.SelectGenerationDialogFragment;
import app.logbook.SelectGenerationPresenterProvider;
import app.logbook.SelectMakeDialogFragment;
import app.logbook.SelectMakePresenterProvider;
import app.logbook.SelectModelDialogFragment;
import app.logbook.SelectModelPresenterProvider;
import app.logbook.VehicleDetailsPresenterProvider;
import app.makepost.DraftsPresenterProvider;
import app.makepost.InsertYoutubeDialogFragment;
import app.makepost.InsertYoutubePresenterProvider;
import app.makepost.MakePostAdditionalPresenterProvider;
import app.makepost.MakePostPresenterProvider;
import app.makepost.MakePostRequiredInjector;
import app.makepost.PostPreviewDialogFragment;
import app.makepost.PostPreviewInjector;
import app.quabetix.repost.RepostInjector;
import app.onboarding.OnboardingChangeProfileInjector;
import app.onboarding.OnboardingPagerInjector;
import app.onboarding.OnboardingSelectMakeInjector;
import app.onboarding.OnboardingSelectModelPresenterProvider;
import app.onboarding.OnboardingSubscribePresenterProvider;
import app.navigation.post.PostPresenterProvider;
import app.navigation.post.SuggestionPostsPresenterProvider;
import app.ui.poster.select.SelectPosterDialog;
import app.ui.poster.select.SelectPosterPresenterFactory;
import app.navigation.profile.EditProfilePresenterFactory;
import app.navigation.profile.ProfileDialogPresenterFactory;
import app.navigation.profile.ProfilePresenterFactory;
import app.navigation.settings.BlockedPostersPresenterFactory;
import app.navigation.settings.ChangeLanguagePresenterFactory;
import app.navigation.settings.MutedPostersPresenterFactory;
import app.navigation.settings.NotificationsSettingsPresenterFactory;
import app.navigation.settings.SelectCategoryFragment;
import app.navigation.settings.SelectCategoryPresenterFactory;
import app.navigation.settings.SelectTagsPresetPresenterFactory;
import app.navigation.settings.SettingsPresenterFactory;
import app.navigation.settings.ThemeSettingsPresenterFactory;
import app.search.contract.SuggestionPresenterProvider;
import app.tagposts.SuggestionTagsPresenterProvider;
import app.tagposts.TagPostsPresenterProvider;
import app.ui.users.FollowersPresenterProvider;
import app.ui.users.FollowingPresenterProvider;
import app.ui.video.VideoListPresenterProvider;
import app.notifications.NotificationsWidgetBinding;
import com.valravel.motority.presentation.MainPresenter;
import com.valravel.motority.presentation.presenters.SplashPresenter;
import com.valravel.motority.presentation.presenters.auth.AuthPresenter;
import com.valravel.motority.presentation.presenters.auth.RecoveryPasswordPresenter;
import com.valravel.motority.presentation.presenters.auth.RegistrationPresenter;
import com.valravel.motority.presentation.presenters.author.AuthorTagsPresenter;
import com.valravel.motority.presentation.presenters.author.MediaPresenter;
import com.valravel.motority.presentation.presenters.author.UserAuthorsPresenter;
import com.valravel.motority.presentation.presenters.author_verification.AuthorVerificationPresenter;
import com.valravel.motority.presentation.presenters.channels.AssignStaffPresenter;
import com.valravel.motority.presentation.presenters.channels.ChannelSettingsPresenter;
import com.valravel.motority.presentation.presenters.channels.CreateChannelPresenter;
import com.valravel.motority.presentation.presenters.channels.SettingsChannelsPresenter;
import com.valravel.motority.presentation.presenters.channels.SuggestionChannelsPresenter;
import com.valravel.motority.presentation.presenters.explore.ExploreAuthorsPresenter;
import com.valravel.motority.presentation.presenters.explore.ExplorePresenter;
import com.valravel.motority.presentation.presenters.feed.FeedPresenter;
import com.valravel.motority.presentation.presenters.feedback.FeedbackPopupPresenter;
import com.valravel.motority.presentation.presenters.feedback.FeedbackPresenter;
import com.valravel.motority.presentation.presenters.interaction.InteractionPresenter;
import com.valravel.motority.presentation.presenters.invite.InviteFriendsPresenter;
import com.valravel.motority.presentation.presenters.logbook.EditLogbookPresenter;
import com.valravel.motority.presentation.presenters.logbook.LogbookPresenter;
import com.valravel.motority.presentation.presenters.logbook.ManageLogbookPresenter;
import com.valravel.motority.presentation.presenters.logbook.SelectCityPresenter;
import com.valravel.motority.presentation.presenters.logbook.SelectCountryPresenter;
import com.valravel.motority.presentation.presenters.logbook.SelectMakePresenter;
import com.valravel.motority.presentation.presenters.logbook.VehicleDetailsPresenter;
import com.valravel.motority.presentation.presenters.quabetix.DraftsPresenter;
import com.valravel.motority.presentation.presenters.quabetix.InsertYoutubePresenter;
import com.valravel.motority.presentation.presenters.quabetix.MakePostAdditionalPresenter;
import com.valravel.motority.presentation.presenters.quabetix.MakePostPresenter;
import com.valravel.motority.presentation.presenters.quabetix.MakePostRequiredPresenter;
import com.valravel.motority.presentation.presenters.quabetix.MakeRepostPresenter;
import com.valravel.motority.presentation.presenters.quabetix.PostPreviewPresenter;
import com.valravel.motority.presentation.presenters.onboarding.OnboardingChangeProfilePresenter;
import com.valravel.motority.presentation.presenters.onboarding.OnboardingPagerPresenter;
import com.valravel.motority.presentation.presenters.onboarding.OnboardingSelectModelPresenter;
import com.valravel.motority.presentation.presenters.post.PostPresenter;
import com.valravel.motority.presentation.presenters.posters.SelectPosterPresenter;
import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter;
import com.valravel.motority.presentation.presenters.profile.ProfileDialogPresenter;
import com.valravel.motority.presentation.presenters.profile.ProfilePresenter;
import com.valravel.motority.presentation.presenters.settings.ChangeLanguagePresenter;
import com.valravel.motority.presentation.presenters.settings.NotificationsSettingsPresenter;
import com.valravel.motority.presentation.presenters.settings.SelectCategoryPresenter;
import com.valravel.motority.presentation.presenters.settings.SelectTagsPresetPresenter;
import com.valravel.motority.presentation.presenters.settings.SettingsPresenter;
import com.valravel.motority.presentation.presenters.settings.ThemeSettingsPresenter;
import com.valravel.motority.presentation.presenters.suggestion.SuggestionPostsPresenter;
import com.valravel.motority.presentation.presenters.suggestion.SuggestionPresenter;
import com.valravel.motority.presentation.presenters.tags.SuggestionTagsPresenter;
import com.valravel.motority.presentation.presenters.users.FollowersPresenter;
import com.valravel.motority.presentation.presenters.users.FollowingPresenter;
import com.valravel.motority.presentation.presenters.widgets.NotificationsPresenter;
import com.valravel.motority.ui.activity.MainActivity;
import com.valravel.motority.ui.activity.SplashActivity;
import com.valravel.motority.ui.adapter.authors.AuthorTagsFragment;
import com.valravel.motority.ui.fragment.StartFragment;
import com.valravel.motority.ui.fragment.auth.AuthFragment;
import com.valravel.motority.ui.fragment.auth.RecoveryPasswordFragment;
import com.valravel.motority.ui.fragment.auth.RegistrationFragment;
import com.valravel.motority.ui.fragment.author.AuthorMediaFragment;
import com.valravel.motority.ui.fragment.author.UserAuthorsFragment;
import com.valravel.motority.ui.fragment.author_verification.AuthorVerificationFragment;
import com.valravel.motority.ui.fragment.channels.ChannelFragment;
import com.valravel.motority.ui.fragment.channels.ChannelSettingsFragment;
import com.valravel.motority.ui.fragment.channels.CreateChannelFragment;
import com.valravel.motority.ui.fragment.channels.SettingsChannelsFragment;
import com.valravel.motority.ui.fragment.channels.SuggestionPostersFragment;
import com.valravel.motority.ui.fragment.channels.assign.AssignStaffFragment;
import com.valravel.motority.ui.fragment.explore.ExploreAuthorsFragment;
import com.valravel.motority.ui.fragment.explore.ExploreFragment;
import com.valravel.motority.ui.fragment.feed.FeedFragment;
import com.valravel.motority.ui.fragment.feedback.FeedbackFragment;
import com.valravel.motority.ui.fragment.gallery.GalleryFragment;
import com.valravel.motority.ui.fragment.interaction.InteractionFragment;
import com.valravel.motority.ui.fragment.invite.InviteFriendsFragment;
import com.valravel.motority.ui.fragment.logbook.EditLogbookFragment;
import com.valravel.motority.ui.fragment.logbook.LogbookFragment;
import com.valravel.motority.ui.fragment.logbook.ManageLogbookFragment;
import com.valravel.motority.ui.fragment.logbook.VehicleDetailsFragment;
import com.valravel.motority.ui.fragment.quabetix.DraftsBottomSheetDialog;
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment;
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment;
import com.valravel.motority.ui.fragment.quabetix.MakePostRequiredFragment;
import com.valravel.motority.ui.fragment.quabetix.repost.MakeRepostFragment;
import com.valravel.motority.ui.fragment.onboarding.OnboardingChangeProfileFragment;
import com.valravel.motority.ui.fragment.onboarding.OnboardingPagerFragment;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectMakeFragment;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectModelFragment;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSubscribeFragment;
import com.valravel.motority.ui.fragment.post.PostFragment;
import com.valravel.motority.ui.fragment.post.SuggestionPostsFragment;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;
import com.valravel.motority.ui.fragment.profile.ProfileBottomSheetDialog;
import com.valravel.motority.ui.fragment.profile.ProfileFragment;
import com.valravel.motority.ui.fragment.settings.BlockedPostersFragment;
import com.valravel.motority.ui.fragment.settings.ChangeLanguageFragment;
import com.valravel.motority.ui.fragment.settings.MutedPostersFragment;
import com.valravel.motority.ui.fragment.settings.NotificationsSettingsFragment;
import com.valravel.motority.ui.fragment.settings.SelectTagsPresetFragment;
import com.valravel.motority.ui.fragment.settings.SettingsFragment;
import com.valravel.motority.ui.fragment.settings.ThemeSettingsFragment;
import com.valravel.motority.ui.fragment.suggestion.SuggestionFragment;
import com.valravel.motority.ui.fragment.tags.SuggestionTagsFragment;
import com.valravel.motority.ui.fragment.tags.TagPostsFragment;
import com.valravel.motority.ui.fragment.users.FollowersFragment;
import com.valravel.motority.ui.fragment.users.FollowingFragment;
import com.valravel.motority.ui.fragment.video.VideoListFragment;
import com.valravel.motority.ui.views.NotificationsWidget;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static lookup tables, filled once by the static block below when this class is first
 * initialized. Every value is built there, so each provider, binder and utility is one shared
 * instance for as long as the class stays loaded, and any state one of them keeps is seen by every
 * lookup. If any constructor called in the block throws, initialization fails with
 * ExceptionInInitializerError, and every later use of this class fails with NoClassDefFoundError.
 * Constructors of registered classes should therefore not do work that can fail.
 */
public final class MoxyReflector {

    // Presenter class -> provider instance for that presenter
    public static Map<Class<?>, Object> presenterFactories = new HashMap<>();
    // View class -> providers that attach presenters to that view
    public static Map<Class<?>, List<Object>> viewFactories = new HashMap<>();
    // Shared instances, each registered under its own class
    public static Map<Class<?>, Object> utilityProviders = new HashMap<>();

    static {
        // Keys are compared by Class identity, because Class does not override equals. A lookup
        // with a subclass or an interface of a registered presenter returns null, not the provider
        // registered for the parent. Values are typed Object, so the compiler does not check that
        // a provider matches the presenter it is keyed by, and every caller has to cast. A second
        // put with the same key replaces the first without any signal, so a duplicate key further
        // down silently wins.
        presenterFactories.put(MainPresenter.class, new AuthorNavigationProvider());
        // The provider's name need not echo the presenter's name. This line alone links
        // SplashPresenter to NotificationNavigationProvider, so searching for a matching name will
        // not find the pairing. A call such as getViewState(SplashPresenter.class) is answered by
        // this one instance.
        presenterFactories.put(SplashPresenter.class, new NotificationNavigationProvider());
        // AuthPresenter gets RegistrationProvider, while RegistrationPresenter two lines down gets
        // SignUpProvider. Realigning these entries by name would change which provider each auth
        // presenter receives.
        presenterFactories.put(AuthPresenter.class, new RegistrationProvider());
        presenterFactories.put(RecoveryPasswordPresenter.class, new PasswordRecoveryProvider());
        presenterFactories.put(RegistrationPresenter.class, new SignUpProvider());
        // AuthorTagsPresenter is keyed here, and AuthorTagsFragment is keyed separately in
        // viewFactories. Removing one entry leaves the other in place, because nothing ties the
        // two tables together.
        presenterFactories.put(AuthorTagsPresenter.class, new TagListViewStateProvider());
        presenterFactories.put(MediaPresenter.class, new MediaGalleryViewProvider());
        presenterFactories.put(UserAuthorsPresenter.class, new PostersProvider());
        // AuthorVerificationPresenter is served by ImagePickerViewProvider from the imagepicker
        // package. This is the one presenter entry that draws on that package.
        presenterFactories.put(AuthorVerificationPresenter.class, new ImagePickerViewProvider());
        // AssignStaffPresenter pairs with StaffProvider from the channel presenters package. The
        // view-side entry for AssignStaffFragment is a different object,
        // AssignStaffPresenterProvider, added further down.
        presenterFactories.put(AssignStaffPresenter.class, new StaffProvider());
        // The key is the ChannelAuthorPresenter imported from author.presentation.channel. A class
        // with the same simple name in another package is a different Class object and would not
        // match this entry.
        presenterFactories.put(ChannelAuthorPresenter.class, new PostsViewStateProvider());
        // Each of the four channel entries from here on maps a presenter from the channels package
        // to a provider from app.client.ui.mvp.presenters.channel. The names do not line up, as
        // ChannelSettingsPresenter to DetailViewStateProvider shows.
        presenterFactories.put(ChannelSettingsPresenter.class, new DetailViewStateProvider());
        presenterFactories.put(CreateChannelPresenter.class, new ChannelViewStateProvider());
        presenterFactories.put(SettingsChannelsPresenter.class, new ChannelPostersProvider());
        // SuggestionChannelsPresenter maps to PostersViewProvider. No view key in this class
        // carries the SuggestionChannels name, so getPresenterBinders has no view entry of that
        // name.
        presenterFactories.put(SuggestionChannelsPresenter.class, new PostersViewProvider());
        // The two explore presenters take providers from the author presenters package:
        // ExploreAuthorsPresenter takes AuthorViewStateProvider here, and ExplorePresenter takes
        // PostListViewStateProvider on the next line.
        presenterFactories.put(ExploreAuthorsPresenter.class, new AuthorViewStateProvider());
        presenterFactories.put(ExplorePresenter.class, new PostListViewStateProvider());
        // Worked case: getViewState(FeedPresenter.class) finds the HandbookViewStateProvider made
        // here, casts it and returns whatever its getViewState returns. The Handbook part of the
        // name plays no part in the lookup.
        presenterFactories.put(FeedPresenter.class, new HandbookViewStateProvider());
        // The two feedback presenters take providers from the dialogs package:
        // ErrorViewStateProvider here and SendingDialogViewStateProvider next.
        presenterFactories.put(FeedbackPopupPresenter.class, new ErrorViewStateProvider());
        presenterFactories.put(FeedbackPresenter.class, new SendingDialogViewStateProvider());
        // FansImagePresenter and MediaViewProvider both come from r.a.a.e.b.media, and that
        // package is used in this table only on this line.
        presenterFactories.put(FansImagePresenter.class, new MediaViewProvider());
        presenterFactories.put(InteractionPresenter.class, new InteractionProvider());
        presenterFactories.put(InviteFriendsPresenter.class, new InviteProvider());
        // HandbookPresenter and LoadingProvider both come from r.a.a.e.b.handbook, the same
        // package that supplies the providers of the logbook group below.
        presenterFactories.put(HandbookPresenter.class, new LoadingProvider());
        // EditLogbookPresenter is served by LogbookCreateProvider, while VehicleDetailsPresenter
        // further down takes LogbookEditProvider. Pair them by the keys written here, not by the
        // Edit and Create parts of the names.
        presenterFactories.put(EditLogbookPresenter.class, new LogbookCreateProvider());
        // Presenter-side providers for the logbook screens come from r.a.a.e.b.handbook. The
        // similarly named LogbookPresenterProvider,
        // SelectCityPresenterProvider, SelectCountryPresenterProvider, SelectMakePresenterProvider
        // and VehicleDetailsPresenterProvider from app.logbook are registered as view-side entries
        // further down. The map a class sits in, not its suffix, decides which table it belongs
        // to.
        presenterFactories.put(LogbookPresenter.class, new ProfileViewGroupProvider());
        // ManageLogbookPresenter gets EditInfoProvider, again from r.a.a.e.b.handbook.
        presenterFactories.put(ManageLogbookPresenter.class, new EditInfoProvider());
        // The city and country presenters come from the logbook presenters package, and the
        // providers they map to come from r.a.a.e.b.handbook. Key and value sit in different
        // packages.
        presenterFactories.put(SelectCityPresenter.class, new CityProvider());
        presenterFactories.put(SelectCountryPresenter.class, new CountryProvider());
        // ProvidersPresenter is itself from r.a.a.e.b.handbook, as are ModelSelectPresenter and
        // VehiclePropertiesPresenter below, so in these three entries the key and the provider
        // share a package. It maps to RegionProvider.
        presenterFactories.put(ProvidersPresenter.class, new RegionProvider());
        // SelectMakePresenter maps to HandbookMakesProvider. The make-selection dialog is keyed on
        // its own in viewFactories, as SelectMakeDialogFragment with SelectMakePresenterProvider.
        presenterFactories.put(SelectMakePresenter.class, new HandbookMakesProvider());
        // ModelSelectPresenter comes from r.a.a.e.b.handbook, not from the logbook presenters
        // package. The select-model dialog is a separate view key, SelectModelDialogFragment,
        // further down.
        presenterFactories.put(ModelSelectPresenter.class, new HandbookModelsProvider());
        // The view-side entry nearest to this pair is HandbookPropertySelectDialogFragment, which
        // takes PropsPresenterBinder. The two tables do not reference each other, so renaming
        // either side leaves the other untouched.
        presenterFactories.put(VehiclePropertiesPresenter.class, new VehiclePropertiesProvider());
        // VehicleDetailsPresenter is served by LogbookEditProvider. VehicleDetailsFragment is
        // keyed below to VehicleDetailsPresenterProvider from app.logbook, which is a different
        // class.
        presenterFactories.put(VehicleDetailsPresenter.class, new LogbookEditProvider());
        // The map stores every provider alike as Object, keyed only by the presenter class.
        presenterFactories.put(DraftsPresenter.class, new FeedProviderA());
        // FeedProviderA to G serve the post-creation presenters, but the letters carry no order
        // that any lookup uses. MakePostPresenter takes D and MakePostRequiredPresenter takes E,
        // so match by the written key, not by the letter.
        presenterFactories.put(InsertYoutubePresenter.class, new FeedProviderB());
        presenterFactories.put(MakePostAdditionalPresenter.class, new FeedProviderC());
        presenterFactories.put(MakePostPresenter.class, new FeedProviderD());
        presenterFactories.put(MakePostRequiredPresenter.class, new FeedProviderE());
        // MakeRepostPresenter takes FeedProviderF. Its fragment, MakeRepostFragment, is bound on
        // the view side by RepostInjector from app.quabetix.repost.
        presenterFactories.put(MakeRepostPresenter.class, new FeedProviderF());
        presenterFactories.put(PostPreviewPresenter.class, new FeedProviderG());
        // AuthorsProviderA to D back three onboarding presenters from the onboarding presenters
        // package and one, OnboardingAuthorsPresenter, from app.authors.providers, which is the
        // same package as the providers.
        presenterFactories.put(OnboardingChangeProfilePresenter.class, new AuthorsProviderA());
        presenterFactories.put(OnboardingPagerPresenter.class, new AuthorsProviderB());
        presenterFactories.put(OnboardingSelectModelPresenter.class, new AuthorsProviderC());
        // No view class of an OnboardingAuthors name is keyed in viewFactories, so this presenter
        // has an entry in one table only.
        presenterFactories.put(OnboardingAuthorsPresenter.class, new AuthorsProviderD());
        // PostPresenter takes GalleryProvider, while GalleryFragment takes GalleryPresenterBinder
        // below. The shared word gallery links nothing between the two entries.
        presenterFactories.put(PostPresenter.class, new GalleryProvider());
        // SelectPosterPresenter maps to VideoProvider. SelectPosterDialog is keyed separately on
        // the view side, with SelectPosterPresenterFactory.
        presenterFactories.put(SelectPosterPresenter.class, new VideoProvider());
        // PosterProviderA to C serve the three profile presenters in the order EditProfile,
        // ProfileDialog, Profile.
        presenterFactories.put(EditProfilePresenter.class, new PosterProviderA());
        presenterFactories.put(ProfileDialogPresenter.class, new PosterProviderB());
        presenterFactories.put(ProfilePresenter.class, new PosterProviderC());
        // AuthorProviderA to H fill eight entries. Two keys, AuthorPostersPresenter and
        // AuthorsListPresenter, come from app.author.presenters, and the other six are settings
        // presenters.
        presenterFactories.put(AuthorPostersPresenter.class, new AuthorProviderA());
        presenterFactories.put(ChangeLanguagePresenter.class, new AuthorProviderB());
        presenterFactories.put(AuthorsListPresenter.class, new AuthorProviderC());
        presenterFactories.put(NotificationsSettingsPresenter.class, new AuthorProviderD());
        presenterFactories.put(SelectCategoryPresenter.class, new AuthorProviderE());
        presenterFactories.put(SelectTagsPresetPresenter.class, new AuthorProviderF());
        presenterFactories.put(SettingsPresenter.class, new AuthorProviderG());
        presenterFactories.put(ThemeSettingsPresenter.class, new AuthorProviderH());
        // LiveProviderA and LiveProviderB back the two suggestion presenters,
        // SuggestionPostsPresenter here and SuggestionPresenter next.
        presenterFactories.put(SuggestionPostsPresenter.class, new LiveProviderA());
        presenterFactories.put(SuggestionPresenter.class, new LiveProviderB());
        // TagPostsPresenter, on the next line, comes from app.tags.presenters, like both tag
        // providers. TagPostsFragment uses TagPostsPresenterProvider from app.tagposts on the view
        // side.
        presenterFactories.put(SuggestionTagsPresenter.class, new TagProviderA());
        presenterFactories.put(TagPostsPresenter.class, new TagProviderB());
        // NewsProviderA and NewsProviderB back the followers and following presenters. Their
        // fragments take FollowersPresenterProvider and FollowingPresenterProvider from
        // app.ui.users below.
        presenterFactories.put(FollowersPresenter.class, new NewsProviderA());
        presenterFactories.put(FollowingPresenter.class, new NewsProviderB());
        // FeaturedPostsPresenter and FeaturedProvider both come from app.featured.presenters. No
        // featured view class is keyed in viewFactories.
        presenterFactories.put(FeaturedPostsPresenter.class, new FeaturedProvider());
        // NotificationsPresenter maps to SearchProvider and closes the presenter table.
        // NotificationsWidget, keyed at the end of the view table, takes
        // NotificationsWidgetBinding instead.
        presenterFactories.put(NotificationsPresenter.class, new SearchProvider());


        // The two tables are independent: 66 presenter entries above against 68 view entries here.
        // An entry in one therefore does not imply a matching entry in the other. As above, keys
        // match by exact Class identity, so a subclass of a registered fragment or activity gets
        // null unless it is registered itself.
        viewFactories.put(MainActivity.class, Arrays.asList(new MainActivityPresenters()));
        // Arrays.asList returns a fixed-size list backed by its array. A caller can replace the
        // element with set, which every later lookup then sees, but add or remove throws
        // UnsupportedOperationException.
        viewFactories.put(SplashActivity.class, Arrays.asList(new SplashPresenters()));
        // The order of these puts does not affect lookups. It only matters if a key appears twice,
        // in which case the later put replaces the whole list for that view.
        viewFactories.put(AuthorTagsFragment.class, Arrays.asList(new AuthorTagsPresenterFactory()));
        // StartPresenters comes from app.client.core.ui.fragment. Like MainActivityPresenters and
        // SplashPresenters, its name is plural, yet it is still one object in a one-element list.
        viewFactories.put(StartFragment.class, Arrays.asList(new StartPresenters()));
        // The three auth fragments map to providers from app.ui.auth whose names match the
        // fragment names. In the presenter table, by contrast, AuthPresenter took
        // RegistrationProvider.
        viewFactories.put(AuthFragment.class, Arrays.asList(new AuthPresenterProvider()));
        viewFactories.put(RecoveryPasswordFragment.class, Arrays.asList(new RecoveryPasswordPresenterProvider()));
        viewFactories.put(RegistrationFragment.class, Arrays.asList(new RegistrationPresenterProvider()));
        // AuthorMediaFragment and UserAuthorsFragment take factories from app.author.nav.
        // AuthorVerificationFragment, two lines down, takes its factory from
        // app.author.verification.
        viewFactories.put(AuthorMediaFragment.class, Arrays.asList(new AuthorMediaPresenterFactory()));
        viewFactories.put(UserAuthorsFragment.class, Arrays.asList(new UserAuthorsPresenterFactory()));
        viewFactories.put(AuthorVerificationFragment.class, Arrays.asList(new AuthorVerificationPresenterFactory()));
        // The five channel view entries from here take their factories and providers from
        // ui.channel.navigation, while their fragment keys come from the channels fragment
        // package.
        viewFactories.put(ChannelFragment.class, Arrays.asList(new ChannelFragmentPresenterFactory()));
        viewFactories.put(ChannelSettingsFragment.class, Arrays.asList(new ChannelSettingsPresenterFactory()));
        viewFactories.put(CreateChannelFragment.class, Arrays.asList(new CreateChannelPresenterProvider()));
        viewFactories.put(SettingsChannelsFragment.class, Arrays.asList(new SettingsChannelsPresenterProvider()));
        viewFactories.put(SuggestionPostersFragment.class, Arrays.asList(new SuggestionPostersPresenterProvider()));
        // AssignStaffPresenterProvider comes from app.channels.assign. On the presenter side,
        // AssignStaffPresenter maps to StaffProvider.
        viewFactories.put(AssignStaffFragment.class, Arrays.asList(new AssignStaffPresenterProvider()));
        // Each binder from here to the invite entry comes from a package named for its screen:
        // app.explore, app.feed, app.feedback, app.gallery, app.interaction and app.invite.
        viewFactories.put(ExploreAuthorsFragment.class, Arrays.asList(new ExploreAuthorsPresenterBinder()));
        viewFactories.put(ExploreFragment.class, Arrays.asList(new ExplorePresenterBinder()));
        viewFactories.put(FeedFragment.class, Arrays.asList(new FeedPresenterBinder()));
        // FeedbackPopupFragment is imported from app.feedback, the same package as its binder.
        // FeedbackFragment on the next line is from the feedback fragment package, so the two are
        // different keys.
        viewFactories.put(FeedbackPopupFragment.class, Arrays.asList(new FeedbackPopupPresenterBinder()));
        viewFactories.put(FeedbackFragment.class, Arrays.asList(new FeedbackPresenterBinder()));
        viewFactories.put(GalleryFragment.class, Arrays.asList(new GalleryPresenterBinder()));
        viewFactories.put(InteractionFragment.class, Arrays.asList(new InteractionPresenterBinder()));
        viewFactories.put(InviteFriendsFragment.class, Arrays.asList(new InviteFriendsPresenterBinder()));
        // The dialog fragments in this group are registered on the same footing as full-screen
        // fragments. Any class can be a key, as long as the caller looks it up by that exact
        // class.
        viewFactories.put(ChooseYourCarDialogFragment.class, Arrays.asList(new ChooseCarPresenterBinder()));
        // EditLogbookFragment takes EditLogbookPresenterBinder from app.logbook. In the presenter
        // table, EditLogbookPresenter maps to LogbookCreateProvider.
        viewFactories.put(EditLogbookFragment.class, Arrays.asList(new EditLogbookPresenterBinder()));
        // This LogbookPresenterProvider comes from app.logbook and is the view-side entry for
        // LogbookFragment. LogbookPresenter itself is keyed above to ProfileViewGroupProvider.
        // The same split holds for the SelectCity, SelectCountry, SelectMake and VehicleDetails
        // pairs that follow.
        viewFactories.put(LogbookFragment.class, Arrays.asList(new LogbookPresenterProvider()));
        viewFactories.put(ManageLogbookFragment.class, Arrays.asList(new ManageLogbookPresenterProvider()));
        // SelectCityDialogFragment and SelectCountryDialogFragment are from app.logbook, like
        // their providers. The presenters of the same names are keyed above to CityProvider and
        // CountryProvider.
        viewFactories.put(SelectCityDialogFragment.class, Arrays.asList(new SelectCityPresenterProvider()));
        viewFactories.put(SelectCountryDialogFragment.class, Arrays.asList(new SelectCountryPresenterProvider()));
        // No SelectGeneration presenter is keyed in presenterFactories, so this dialog has an
        // entry in the view table only.
        viewFactories.put(SelectGenerationDialogFragment.class, Arrays.asList(new SelectGenerationPresenterProvider()));
        viewFactories.put(SelectMakeDialogFragment.class, Arrays.asList(new SelectMakePresenterProvider()));
        viewFactories.put(SelectModelDialogFragment.class, Arrays.asList(new SelectModelPresenterProvider()));
        // PropsPresenterBinder is the only Binder among the app.logbook view entries, and it
        // serves the property select dialog.
        viewFactories.put(HandbookPropertySelectDialogFragment.class, Arrays.asList(new PropsPresenterBinder()));
        viewFactories.put(VehicleDetailsFragment.class, Arrays.asList(new VehicleDetailsPresenterProvider()));
        // DraftsBottomSheetDialog comes from the quabetix fragment package, while
        // DraftsPresenterProvider comes from app.makepost.
        viewFactories.put(DraftsBottomSheetDialog.class, Arrays.asList(new DraftsPresenterProvider()));
        // InsertYoutubeDialogFragment and its provider both come from app.makepost.
        viewFactories.put(InsertYoutubeDialogFragment.class, Arrays.asList(new InsertYoutubePresenterProvider()));
        viewFactories.put(MakePostAdditionalFragment.class, Arrays.asList(new MakePostAdditionalPresenterProvider()));
        viewFactories.put(MakePostFragment.class, Arrays.asList(new MakePostPresenterProvider()));
        // The Injector, Binder, Factory and Provider suffixes all appear in this table. Each is
        // stored the same way, as a single Object in a one-element list, so renaming a suffix
        // changes nothing about how it is stored.
        viewFactories.put(MakePostRequiredFragment.class, Arrays.asList(new MakePostRequiredInjector()));
        // PostPreviewDialogFragment comes from app.makepost, the same package as
        // PostPreviewInjector.
        viewFactories.put(PostPreviewDialogFragment.class, Arrays.asList(new PostPreviewInjector()));
        // MakeRepostFragment is from the quabetix repost fragment package, and RepostInjector is
        // from app.quabetix.repost.
        viewFactories.put(MakeRepostFragment.class, Arrays.asList(new RepostInjector()));
        viewFactories.put(OnboardingChangeProfileFragment.class, Arrays.asList(new OnboardingChangeProfileInjector()));
        viewFactories.put(OnboardingPagerFragment.class, Arrays.asList(new OnboardingPagerInjector()));
        // No OnboardingSelectMake presenter is keyed above, so this view has no counterpart in
        // presenterFactories.
        viewFactories.put(OnboardingSelectMakeFragment.class, Arrays.asList(new OnboardingSelectMakeInjector()));
        // OnboardingSelectModelPresenterProvider is the view-side entry for
        // OnboardingSelectModelFragment. OnboardingSelectModelPresenter is keyed above to
        // AuthorsProviderC, a different class.
        viewFactories.put(OnboardingSelectModelFragment.class, Arrays.asList(new OnboardingSelectModelPresenterProvider()));
        // As with the select-make step, no OnboardingSubscribe presenter is keyed in
        // presenterFactories.
        viewFactories.put(OnboardingSubscribeFragment.class, Arrays.asList(new OnboardingSubscribePresenterProvider()));
        // PostPresenterProvider and SuggestionPostsPresenterProvider come from app.navigation.post
        // and are view-side entries. SuggestionPostsPresenter is keyed above to
        // LiveProviderA, a different class.
        viewFactories.put(PostFragment.class, Arrays.asList(new PostPresenterProvider()));
        viewFactories.put(SuggestionPostsFragment.class, Arrays.asList(new SuggestionPostsPresenterProvider()));
        // SelectPosterDialog and SelectPosterPresenterFactory both come from app.ui.poster.select.
        viewFactories.put(SelectPosterDialog.class, Arrays.asList(new SelectPosterPresenterFactory()));
        // The three profile views take factories from app.navigation.profile, and the settings
        // views after them take factories from app.navigation.settings.
        viewFactories.put(EditProfileFragment.class, Arrays.asList(new EditProfilePresenterFactory()));
        viewFactories.put(ProfileBottomSheetDialog.class, Arrays.asList(new ProfileDialogPresenterFactory()));
        viewFactories.put(ProfileFragment.class, Arrays.asList(new ProfilePresenterFactory()));
        // Neither BlockedPostersFragment nor MutedPostersFragment, two lines down, has a presenter
        // key of a matching name in presenterFactories.
        viewFactories.put(BlockedPostersFragment.class, Arrays.asList(new BlockedPostersPresenterFactory()));
        viewFactories.put(ChangeLanguageFragment.class, Arrays.asList(new ChangeLanguagePresenterFactory()));
        viewFactories.put(MutedPostersFragment.class, Arrays.asList(new MutedPostersPresenterFactory()));
        viewFactories.put(NotificationsSettingsFragment.class, Arrays.asList(new NotificationsSettingsPresenterFactory()));
        // SelectCategoryFragment is imported from app.navigation.settings, not from the settings
        // fragment package that holds its neighbours. A same-named class there would not match
        // this key.
        viewFactories.put(SelectCategoryFragment.class, Arrays.asList(new SelectCategoryPresenterFactory()));
        viewFactories.put(SelectTagsPresetFragment.class, Arrays.asList(new SelectTagsPresetPresenterFactory()));
        viewFactories.put(SettingsFragment.class, Arrays.asList(new SettingsPresenterFactory()));
        viewFactories.put(ThemeSettingsFragment.class, Arrays.asList(new ThemeSettingsPresenterFactory()));
        // This SuggestionPresenterProvider is the one from app.search.contract and is the
        // view-side entry for SuggestionFragment. SuggestionPresenter is keyed above to
        // LiveProviderB. Keep the two apart when renaming or moving either class.
        viewFactories.put(SuggestionFragment.class, Arrays.asList(new SuggestionPresenterProvider()));
        // SuggestionTagsPresenterProvider and TagPostsPresenterProvider both come from
        // app.tagposts.
        viewFactories.put(SuggestionTagsFragment.class, Arrays.asList(new SuggestionTagsPresenterProvider()));
        viewFactories.put(TagPostsFragment.class, Arrays.asList(new TagPostsPresenterProvider()));
        // FollowersFragment and FollowingFragment take providers from app.ui.users.
        viewFactories.put(FollowersFragment.class, Arrays.asList(new FollowersPresenterProvider()));
        viewFactories.put(FollowingFragment.class, Arrays.asList(new FollowingPresenterProvider()));
        // VideoListFragment takes VideoListPresenterProvider from app.ui.video. No VideoList
        // presenter is keyed in presenterFactories.
        viewFactories.put(VideoListFragment.class, Arrays.asList(new VideoListPresenterProvider()));
        // NotificationsWidget is a view class from ui.views, not an activity or fragment. Keys in
        // this table are whatever class the caller looks up, not only screens.
        viewFactories.put(NotificationsWidget.class, Arrays.asList(new NotificationsWidgetBinding()));

        // Each instance is stored under its own class, so a caller can cast the value to the key
        // type. Keep that pairing for new entries, because the Object value type does not enforce
        // it. Each utility provider is created once here and shared by every lookup.
        utilityProviders.put(r.d.a.o.d.a.class, new r.d.a.o.d.a());
        // This entry follows the same pattern as the one above: the value is an instance of its
        // key class, so the result of getStrategy(r.d.a.o.d.b.class) can be cast to r.d.a.o.d.b.
        utilityProviders.put(r.d.a.o.d.b.class, new r.d.a.o.d.b());
        // This is the third and last utility entry, and the static block ends after it.
        utilityProviders.put(r.d.a.o.d.c.class, new r.d.a.o.d.c());
    }

    /**
     * Looks up the exact presenter class and returns null when nothing is registered. Otherwise it
     * delegates to the registered provider. Example: getViewState(FeedPresenter.class) reaches the
     * HandbookViewStateProvider instance, while a subclass of FeedPresenter gets null.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // The cast is checked only here, at lookup time. A registered value that is not a
        // ViewStateProvider throws ClassCastException when its own key is looked up, while other
        // keys keep working.
        ViewStateProvider provider = (ViewStateProvider) presenterFactories.get(presenterClass);
        // Casting null gives null, so an unregistered class falls through to the null branch
        // without calling anything. A non-null result comes from the same shared provider on every
        // call.
        return provider == null ? null : provider.getViewState();
    }

    /**
     * Returns the list registered for the exact view class, or null if there is none. Callers must
     * handle null themselves, since no empty list is substituted.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // The stored list itself is returned, so every caller for a given view shares one
        // fixed-size list and the provider instance inside it.
        return viewFactories.get(delegated);
    }

    /**
     * Returns the shared instance registered under the exact class, or null. Example:
     * getStrategy(r.d.a.o.d.a.class) returns the one r.d.a.o.d.a made in the static block.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        // No cast happens here, so the caller casts the Object result to the key type. That cast
        // holds only while each key stays paired with an instance of its own class.
        return utilityProviders.get(strategyClass);
    }
}
