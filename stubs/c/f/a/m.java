// Stand-in for the H5 mini-game SDK's account callback (c.f.a.m, not served here).
package c.f.a;

public interface m {
    void ea(String loginInfo);
}
