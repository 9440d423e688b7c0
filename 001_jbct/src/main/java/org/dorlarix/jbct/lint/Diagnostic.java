package org.dorlarix.jbct.lint;

/** One finding of a lint rule. */
public record Diagnostic(String rule, int line, String message) {}
