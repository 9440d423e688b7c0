package org.dorlarix.jbct.format;

/** Formatter settings: the number of spaces per indentation level. */
public record FormatterConfig(int indentSize) {}
