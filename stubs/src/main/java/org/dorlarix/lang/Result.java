// Stand-in for the maker's core library, which no registry serves.
package org.dorlarix.lang;

import java.util.function.Consumer;
import java.util.function.Function;

public sealed interface Result<T> {

    static <T> Result<T> success(T value) {
        return new Success<>(value);
    }

    default <R> Result<R> map(Function<? super T, ? extends R> mapper) {
        return switch (this) {
            case Success<T> success -> success(mapper.apply(success.value()));
            case Failure<T> failure -> new Failure<>(failure.cause());
        };
    }

    default Result<T> onSuccess(Consumer<? super T> action) {
        if (this instanceof Success<T> success) {
            action.accept(success.value());
        }
        return this;
    }

    default Result<T> onFailure(Consumer<? super Cause> action) {
        if (this instanceof Failure<T> failure) {
            action.accept(failure.cause());
        }
        return this;
    }

    record Success<T>(T value) implements Result<T> {}

    record Failure<T>(Cause cause) implements Result<T> {}
}
