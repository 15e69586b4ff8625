/*
 * Adds no methods, so an author screen uses the PostersView contract unchanged.
 */
package app.authors.view;

import app.channels.view.PostersView;

public interface AuthorView extends PostersView {}
