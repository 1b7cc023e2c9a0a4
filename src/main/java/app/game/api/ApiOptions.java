/*
 * Empty options class with no fields or methods, passed to the ApiClient constructor.
 */
package app.game.api;

public class ApiOptions {
}
