/*
 * Declares one accessor returning a MoshiAdapter typed to ValidationError.
 */
package app.repository.local;

import com.valravel.data.api.utils.validation.models.ValidationError;

import app.web.json.MoshiAdapter;

public interface ValidationErrorSource {

    MoshiAdapter<ValidationError> getValidationErrors();

}
