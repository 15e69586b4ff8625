package app.ui.mvp.views;

import app.base.view.NavigableErrorView;
import com.valravel.domain.model.users.PushStates;
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase;

/**
 * NotificationsSettingsViewState implements every method here and replays each with the argument
 * it stored at call time.
 */
public interface NotificationsSettingsView extends NavigableErrorView {
    void resetCheckState(NotificationsSettingsUseCase.NotificationType notificationType);

    void updateSettings(PushStates pushStates);

    void updateSwitchEnabledState(NotificationsSettingsUseCase.NotificationType notificationType);
}
