package data.settings;

import com.valravel.domain.model.settings.AppSettings;
import com.valravel.domain.model.settings.InAppNotification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * getAppSettings and getSettings both complete with AppSettings, and saveNotification takes the
 * same type that getNotificationSettings returns.
 */
public interface SettingsRepository {
    Object getAppSettings(Continuation<? super AppSettings> continuation);

    Object getNotificationSettings(Continuation<? super InAppNotification> continuation);

    Object getSettings(Continuation<? super AppSettings> continuation);

    Object saveNotification(InAppNotification inAppNotification, Continuation<? super Unit> continuation);
}
