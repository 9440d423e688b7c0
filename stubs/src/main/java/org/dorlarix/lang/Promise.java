// Plain stand-in for the slice runtime's type: lets slices and generated proxies compile.
package org.dorlarix.lang;

public interface Promise<T> {}
