package org.dorlarix.jbct.lint;

import java.util.Set;

/** What the linter lints with: the ids of the rules to apply. */
public record LintContext(Set<String> rules) {}
