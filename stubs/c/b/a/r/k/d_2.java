// Stand-in for Glide's state verifier, whose own flag is package-private: b_2 holds whether the
// pooled object is released.
package c.b.a.r.k;

public abstract class d_2 {
    public static class b_2 extends d_2 {
        public volatile boolean a;
    }
}
