// Stand-in for the H5 mini-game SDK's event message callback (c.f.a.n, not served here).
package c.f.a;

public interface n {
    void m(String channelName, String message);
}
