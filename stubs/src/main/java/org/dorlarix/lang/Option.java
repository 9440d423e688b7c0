// Stand-in for the maker's core library, which no registry serves.
package org.dorlarix.lang;

public sealed interface Option<T> {

    static <T> Option<T> some(T value) {
        return new Some<>(value);
    }

    static <T> Option<T> none() {
        return new None<>();
    }

    default boolean isEmpty() {
        return this instanceof None<T>;
    }

    default T unwrap() {
        return ((Some<T>) this).value();
    }

    record Some<T>(T value) implements Option<T> {}

    record None<T>() implements Option<T> {}
}
