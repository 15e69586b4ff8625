/*
 * Holds the loaded interactions plus the InteractionPage describing them; the list starts empty
 * and the page starts null.
 */
package app.threads;

import java.util.ArrayList;
import java.util.List;

import app.interaction2.Interaction;
import app.interaction2.InteractionPage;

public final class ThreadListState {
    public List<Interaction> entries = new ArrayList();
    public InteractionPage threadInfo;
}
