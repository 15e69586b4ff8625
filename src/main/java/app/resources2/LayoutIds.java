/*
 * Exposes one int identifier, assigned during class initialization, not inlined.
 */
package app.resources2;

public final class LayoutIds {
    public static final int ayp_youtube_player;

    static {
        ayp_youtube_player = 2131755008;
    }
}
