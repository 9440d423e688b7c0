// Stand-in for the maker's core library, which no registry serves.
package org.dorlarix.lang.utils;

import org.dorlarix.lang.Cause;

public final class Causes {

    private Causes() {}

    public static Cause cause(String message) {
        return new Cause(message);
    }
}
