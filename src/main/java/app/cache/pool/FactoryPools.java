/*
 * Pools reusable objects: acquire() takes one from a synchronized pool, or builds one with the
 * factory when the pool is empty, and release() runs the resetter and returns the object to the
 * pool. For Poolable objects, acquire sets field a of the state holder, cast to b_2, to false, and
 * release sets it to true. That flag therefore changes with each hand-out and return.
 */
package app.cache.pool;

import android.util.Log;

public final class FactoryPools {

  public static final Resetter<Object> noOpResetter =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> newPool(int size, Factory<T> factory) {
    final androidx.core.util.Pools.Pool<T> pool = new androidx.core.util.Pools.SynchronizedPool<T>(size);
    // newPool always uses the no-op resetter, so released objects keep their state.
    Resetter resetter = noOpResetter;
    return new FactoryPool<T>(pool, factory, resetter);
  }

  public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final androidx.core.util.Pools.Pool<T> pool;

    public FactoryPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
          ((c.b.a.r.k.d_2.b_2) ((Poolable) result).getStateHolder()).a = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
          ((c.b.a.r.k.d_2.b_2) ((Poolable) instance).getStateHolder()).a = true;
      }
      resetter.reset(instance);
      // When full, SynchronizedPool returns false and drops the instance, but the flag and reset
      // above have already been applied.
      return pool.release(instance);
    }
  }

  private static final String TAG = "FactoryPools";

  public interface Poolable {
      c.b.a.r.k.d_2 getStateHolder();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public interface Factory<T> {
    T create();
  }
}
