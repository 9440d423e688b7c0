package org.dorlarix.jbct.slice.model;

import javax.lang.model.type.TypeMirror;

/**
 * A slice method: one request parameter, a response type.
 */
public record MethodModel(String name,
                          TypeMirror returnType,
                          TypeMirror parameterType,
                          String parameterName,
                          boolean deprecated) {}
