// Stand-in for the H5 mini-game SDK's play time callback (c.f.a.k, not served here).
package c.f.a;

public interface k {
    void c(String gameId, int playTimeInSeconds);
}
