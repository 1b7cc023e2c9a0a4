// Stand-in for the H5 mini-game SDK's game exit callback (c.f.a.l, not served here).
package c.f.a;

public interface l {
    void da(String gameId);
}
