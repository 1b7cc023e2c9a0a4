// Stand-in for the H5 mini-game SDK's ad action callback (c.f.a.j, not served here).
package c.f.a;

public interface j {
    void a(String gameId, int adType, int adAction, String adChannel);
}
