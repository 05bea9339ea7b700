// Stand-in for the Firebase Realtime Database client: its DatabaseException.
package c.d.b.i;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
