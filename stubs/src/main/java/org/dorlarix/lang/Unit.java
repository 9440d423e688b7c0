// Stand-in for the maker's core library, which no registry serves.
package org.dorlarix.lang;

public enum Unit {
    UNIT;

    public static Unit unit() {
        return UNIT;
    }
}
