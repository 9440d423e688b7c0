package org.dorlarix.jbct.slice.model;

import javax.lang.model.type.TypeMirror;

/**
 * A slice interface that a slice depends on.
 */
public record DependencyModel(TypeMirror interfaceType,
                              String interfaceQualifiedName,
                              String interfaceSimpleName) {

    public String proxyClassName() {
        return interfaceSimpleName + "Proxy";
    }
}
