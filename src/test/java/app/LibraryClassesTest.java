/*
 * Checks under Robolectric, on the real AndroidX and Firebase code, a hash-caching map, a stream
 * held to an expected length, a factory-backed pool, an object key and the join of registered
 * library versions; only the last test touches static state, and it clears that state at its end.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import app.cache.ArrayMapCachedHash;
import app.cache.ContentLengthInputStream;
import app.cache.pool.FactoryPools;
import app.key.ObjectKey;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import photoview.a_2;
import photoview.b_2;
import photoview.d_2;
import photoview.e;
import photoview.f;

/** The library classes of the first commit, on the real libraries. */
@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    /**
     * A Map's hash is the sum of key hash XOR value hash over all entries, so a fresh HashMap copy
     * gives the true figure and a stale cached one would differ.
     */
    static void assertHashFollows(ArrayMapCachedHash<String, Integer> map) {
        assertEquals(new HashMap<>(map).hashCode(), map.hashCode());
    }

    @Test
    public void everyChangeResetsTheCachedHash() {
        ArrayMapCachedHash<String, Integer> map = new ArrayMapCachedHash<>();
        map.put("a", 1);
        assertHashFollows(map);
        map.put("b", 2);
        assertHashFollows(map);
        // Index 0 holds "a", as the next line checks, so its entry goes from 97^1=96 to 97^7=102,
        // moving the expected total from 96+96=192 to 198.
        map.setValueAt(0, 7);
        assertEquals(Integer.valueOf(7), map.get("a"));
        assertHashFollows(map);
        // Left with "b"→2, the hash is 98^2=96; putAll adds 99^3=96 for 192, and clear gives 0.
        map.removeAt(0);
        assertHashFollows(map);
        SimpleArrayMap<String, Integer> more = new SimpleArrayMap<>();
        more.put("c", 3);
        map.putAll(more);
        assertHashFollows(map);
        map.clear();
        assertHashFollows(map);
    }

    @Test
    public void aStreamEndingEarlyThrowsWithBothFigures() throws IOException {
        byte[] data = {1, 2, 3, 4, 5};
        ContentLengthInputStream whole = new ContentLengthInputStream(new ByteArrayInputStream(data), 5);
        byte[] buffer = new byte[5];
        assertEquals(1, whole.read());
        // Bytes 2 and 3 land at indexes 1 and 2; the next read(buffer) then fills from index 0
        // with the last bytes 4 and 5, leaving 3 behind.
        assertEquals(2, whole.read(buffer, 1, 2));
        assertEquals(2, whole.read(buffer));
        assertArrayEquals(new byte[]{4, 5, 3, 0, 0}, buffer);
        assertEquals(-1, whole.read());

        ContentLengthInputStream cut = new ContentLengthInputStream(new ByteArrayInputStream(data), 8);
        // The first read returns all 5 bytes without complaint; only the next one, reaching the
        // end after 5 of 8 bytes, throws with both counts.
        assertEquals(5, cut.read(new byte[8]));
        IOException early = assertThrows(IOException.class, () -> cut.read(new byte[8]));
        assertEquals("Failed to read all expected data, expected: 8, but read: 5", early.getMessage());
    }

    static class Pooled implements FactoryPools.Poolable {
        final c.b.a.r.k.d_2.b_2 state = new c.b.a.r.k.d_2.b_2();

        @Override
        public c.b.a.r.k.d_2 getStateHolder() {
            return state;
        }
    }

    @Test
    public void aPoolCreatesOnAMissAndHandsBackWhatWasReleased() {
        AtomicInteger created = new AtomicInteger();
        Pools.Pool<Pooled> pool = FactoryPools.newPool(2, () -> {
            created.incrementAndGet();
            return new Pooled();
        });
        Pooled first = pool.acquire();
        assertEquals(1, created.get());
        assertFalse(first.state.a);
        // With room for 2, release returns true and sets state.a on the object; acquiring it again
        // clears the flag, and the factory is not called a second time.
        assertTrue(pool.release(first));
        assertTrue(first.state.a);
        assertSame(first, pool.acquire());
        assertFalse(first.state.a);
        assertEquals(1, created.get());
    }

    @Test
    public void objectKeysAreEqualByTheirObjectAndDigestItsText() throws Exception {
        ObjectKey key = new ObjectKey(Integer.valueOf(42));
        // Keys compare by the wrapped object's equals, so two Integer 42s match with equal hashes
        // and the String "42" does not.
        assertEquals(new ObjectKey(42), key);
        assertEquals(new ObjectKey(42).hashCode(), key.hashCode());
        assertNotEquals(new ObjectKey("42"), key);

        MessageDigest fromKey = MessageDigest.getInstance("SHA-256");
        // The key feeds the digest its object's text, "42" in UTF-8, so the two SHA-256 results
        // match.
        key.updateDiskCacheKey(fromKey);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("42".getBytes(StandardCharsets.UTF_8)), fromKey.digest());
    }

    @Test
    public void libraryVersionsJoinTheRegisteredOnesAndTheGlobalRegistrars() {
        ComponentRuntime container = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.intoSet(new a_2("glide", "4.16.0"), e.class));
        f versions = b_2.a.create(container);
        assertEquals("glide/4.16.0", versions.a());

        // After an entry is added to the static d_2.b.a, the expected a() text carries both pairs,
        // space separated.
        d_2.b.a.add(new a_2("photoview", "2.0"));
        assertEquals("glide/4.16.0 photoview/2.0", versions.a());
        d_2.b.a.clear();
    }
}
