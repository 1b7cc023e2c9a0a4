// Stand-in for the H5 mini-game SDK's game list callback (c.f.a.i, not served here).
package c.f.a;

public interface i {
    /** The game list is ready. */
    void Ra();
}
