// Stand-in for the maker's core library, which no registry serves.
package org.dorlarix.lang;

public record Cause(String message) {

    public <T> Result<T> result() {
        return new Result.Failure<>(this);
    }
}
