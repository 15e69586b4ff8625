/*
 * Stores the UI mode integer in Hawk behind the suspending NotesRepository methods, completing
 * each call at once.
 */
package app.repository.settings;

import com.orhanobut.hawk.Hawk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import data.notes.NotesRepository;

/**
 * Stores ui settings used in app.
 *
 * @see NotesRepository
 * @see com.orhanobut.hawk.Hawk
 */
public final class LocalSettingsStorage implements NotesRepository {

    private static final String UI_MODE
        = "com.valravel.data.repository.local.LocalSettingsDataRepository.ui_mode";

    @Override
    public Object setUiMode(int uiMode, Continuation<? super Unit> continuation) {
        Hawk.put(UI_MODE, uiMode);
        return Unit.INSTANCE;
    }

    @Override
    public Object getUiMode(Continuation<? super Integer> continuation) {
        // Hawk.get with no default yields null when no mode was ever saved.
        return Hawk.get(UI_MODE);
    }
}
