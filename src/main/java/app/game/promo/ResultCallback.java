/*
 * Empty marker type that the permission forwarders cast to their listener.
 */
package app.game.promo;

public interface ResultCallback {
}
