/*
 * Builds a UserCurrentRide only from a response whose make and model are both present, and returns
 * null for incomplete responses. The make's model list and the chosen model both go through
 * HandbookModelMapper.
 */
package app.mapper.users;

import com.valravel.data.model.response.handbook.HandbookMakeResponse;
import com.valravel.data.model.response.handbook.HandbookModelResponse;
import com.valravel.data.model.response.users.UserCurrentRideResponse;
import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.domain.model.users.UserCurrentRide;

import java.util.ArrayList;

import app.mapping.handbook.HandbookModelMapper;

/**
 * Converts server [UserCurrentRideResponse] to [UserCurrentRide].
 *
 * @see UserCurrentRide
 */
public final class UserCurrentRideMapper {

    public static final UserCurrentRideMapper INSTANCE = new UserCurrentRideMapper();

    /**
     * Converts server [UserCurrentRideResponse] to [UserCurrentRide],
     * or returns null when make or model is missing.
     *
     * @see UserCurrentRide
     */
    public final UserCurrentRide toUserCurrentRide(UserCurrentRideResponse source) {
        HandbookMakeResponse make = source.make;
        // Either part missing means there is no usable ride, so callers must handle a null result.
        if ((make == null) || (source.model == null)) {
            return null;
        }
        // Models stays null, not empty, when the make carries no list, so that difference reaches
        // HandbookMake.
        ArrayList<HandbookModel> models = null;
        if (make.models != null) {
            models = new ArrayList<>();
            for (HandbookModelResponse model : make.models) {
                models.add(HandbookModelMapper.INSTANCE.toModel(model));
            }
        }
        // The notification flag becomes the ride's first field, the same position
        // OnboardingPreferences replaces when it rewrites a stored ride.
        return new UserCurrentRide(
            source.isNotificationOn(),
            new HandbookMake(make.name, make.slug, models),
            HandbookModelMapper.INSTANCE.toModel(source.model)
        );
    }
}
