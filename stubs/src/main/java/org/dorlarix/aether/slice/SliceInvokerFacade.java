// Plain stand-in for the slice runtime's type: lets slices and generated proxies compile.
package org.dorlarix.aether.slice;

import org.dorlarix.lang.Promise;

public interface SliceInvokerFacade {

    <T> Promise<T> invokeAndWait(String artifact, String method, Object request, Class<T> responseType);
}
