// Stand-in for the H5 mini-game SDK's entry class (c.f.a.d_2, not served here): holds the
// callback targets a GameView registers; each static call drops one of them.
package c.f.a;

public class d_2 {

    static i gameListCallback;
    static j adCallback;
    static k playTimeCallback;
    static l exitCallback;
    static m accountCallback;
    static n eventCallback;
    static Object host;

    /** Keeps the host's callbacks, one for each interface it implements. */
    public static void register(Object target) {
        host = target;
        gameListCallback = target instanceof i ? (i) target : null;
        adCallback = target instanceof j ? (j) target : null;
        playTimeCallback = target instanceof k ? (k) target : null;
        exitCallback = target instanceof l ? (l) target : null;
        accountCallback = target instanceof m ? (m) target : null;
        eventCallback = target instanceof n ? (n) target : null;
    }

    public static void cn() {
        gameListCallback = null;
    }

    public static void dn() {
        adCallback = null;
    }

    public static void en() {
        playTimeCallback = null;
    }

    public static void fn() {
        exitCallback = null;
    }

    public static void gn() {
        accountCallback = null;
    }

    public static void hn() {
        eventCallback = null;
    }

    public static void in() {
        host = null;
    }
}
