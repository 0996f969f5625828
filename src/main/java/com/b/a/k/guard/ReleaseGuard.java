package com.b.a.k.guard;

/**
 * Detects use of an object after it has been released.
 */
public abstract class ReleaseGuard {
  // true to use the guard that records the stack at release time.
  private static final boolean DEBUG = false;

  /**
   * Create a new ReleaseGuard instance.
   */
  public static ReleaseGuard create() {
    // DEBUG is a compile-time false, so create() always returns a FlagGuard.
    if (DEBUG) {
      return new DebugGuard();
    } else {
      return new FlagGuard();
    }
  }

  /**
   * A private constructor limits subclasses to the nested guards.
   */
  private ReleaseGuard() {}

  /**
   * Set the guarded object's release flag.
   */
  abstract void setReleased(boolean released);

  /** Throws if the guarded object has been released. */
  public abstract void assertNotReleased();

  private static class DebugGuard extends ReleaseGuard {
    /**
     * Volatile so a release on one thread is seen by assertNotReleased on another.
     */
    private volatile RuntimeException releaseStack;

    @Override void setReleased(boolean released) {
      // The exception captures the stack at release and becomes the cause of the later failure;
      // passing false clears it.
      this.releaseStack = released ? new RuntimeException("Released") : null;
    }

    @Override public void assertNotReleased() {
      if (releaseStack != null) {
        throw new IllegalStateException("Already released", releaseStack);
      }
    }
  }

  private static class FlagGuard extends ReleaseGuard {
    private volatile boolean released;
    @Override public void setReleased(boolean released) {
      this.released = released;
    }
    @Override public void assertNotReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
