/*
 * Bundles an InteractionRepository and an AuthorRepository in public final fields interactionRepo
 * and userRepo, passed to the constructor in that order.
 */
package app.interaction3;

import author.AuthorRepository;
import data.interaction.InteractionRepository;

public final class InteractionUseCase {
    public final InteractionRepository interactionRepo;
    public final AuthorRepository userRepo;

    public InteractionUseCase(InteractionRepository interactionRepo, AuthorRepository userRepo) {
        this.interactionRepo = interactionRepo;
        this.userRepo = userRepo;
    }
}
