/*
 * Abstract subclass of the injection package's b that declares no members of its own.
 */
package app.ui.listeners.base;

import app.injection.b;

public abstract class BasePresenterComponent extends b { }
