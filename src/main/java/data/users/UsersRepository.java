package data.users;

import com.valravel.domain.model.author.AuthorRole;
import com.valravel.domain.model.author.AuthorsList;
import com.valravel.domain.model.author.UserDetails;
import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.domain.model.users.UserCurrentRide;
import com.valravel.domain.model.users.UserSettings;
import com.valravel.domain.repository.poster.PosterType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.country.list.CountryList;

/**
 * Suspend functions: each Object result is the value or the coroutine suspension marker.
 */
public interface UsersRepository {
    Object blockUsers(List<String> userIds, Continuation<? super Unit> continuation);

    Object deleteUser(Continuation<? super Unit> continuation);

    Object getBlockedUsers(Continuation<? super AuthorsList> continuation);

    Object getCurrentUser(Continuation<? super UserDetails> continuation);

    /**
     * query may be null, because UsersUseCase's default bridge always passes null here.
     */
    Object getUserAuthors(String userId, int page, int pageSize, String query, Continuation<? super AuthorsList> continuation);

    Object getUserCurrentRide(Continuation<? super UserCurrentRide> continuation);

    Object updateUserCurrentRide(HandbookMake handbookMake, HandbookModel handbookModel, Continuation<? super UserCurrentRide> continuation);

    Object getUserDetails(Continuation<? super UserDetails> continuation);

    Object getUserFollowers(int page, Continuation<? super AuthorsList> continuation);

    /**
     * Completes with a CountryList for the given user and page.
     */
    Object getUserPosts(String userId, int page, Continuation<? super CountryList> continuation);

    /**
     * posterTypes is a covariant list, so a list of any PosterType subtype fits.
     */
    Object getUserPostersByRole(int page, int pageSize, List<? extends PosterType> posterTypes, AuthorRole authorRole, Continuation<? super AuthorsList> continuation);

    Object getUserSettings(Continuation<? super UserSettings> continuation);

    Object logoutUser(Continuation<? super Unit> continuation);

    Object resetUserData(Continuation<? super Unit> continuation);

    Object searchUsers(String query, String filter, int page, Continuation<? super AuthorsList> continuation);

    Object updateUserDetails(UserDetails userDetails, Continuation<? super Unit> continuation);

    /**
     * Nine boxed Booleans, so each flag can be passed as null; they are told apart only by
     * position, so argument order must be kept exactly.
     */
    Object updateUserSettings(Boolean firstSetting, Boolean secondSetting, Boolean thirdSetting, Boolean fourthSetting, Boolean fifthSetting, Boolean sixthSetting, Boolean seventhSetting, Boolean eighthSetting, Boolean ninthSetting, Continuation<? super UserSettings> continuation);
}
