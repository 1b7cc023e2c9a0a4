// Stand-in for banner 1.4's click listener (c.p.a.a.a, not served here): told the position of the
// tapped page.
package c.p.a.a;

public interface a {
    void pb(int position);
}
