package photoview;

/**
 * Provides info about library versions.
 */
public interface f {
    /**
     * In c_2, this is the space-separated list of name/version entries.
     */
    String a();
}
