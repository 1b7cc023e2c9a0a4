// Stand-in for banner 1.4's page-turn animations (c.p.a.h_2, not served here).
package c.p.a;

public class h_2 {
    /** The plain page turn. */
    public static final int HPa = 0;
}
