/*
 * Tests the linter on a class that breaks both enabled rules. lint returns one Diagnostic per
 * finding, with rule id, one-based line and message, in the order asserted. check is false when
 * there are findings and true for code with none. A context with only one rule reports only that
 * rule's findings. Unparseable source fails with the path in the message.
 */
package org.dorlarix.jbct.lint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.dorlarix.jbct.shared.SourceFile;
import org.dorlarix.lang.Result;
import org.junit.jupiter.api.Test;

class LinterTest {
    private static final SourceFile SOURCE = new SourceFile(Path.of("A.java"), """
            class A {
                Object f() { return null; }
                void g() { throw new IllegalStateException(); }
            }""");
    /**
     * Shared by two tests because no-throw reports the same line-3 finding whether or not
     * no-null-return is also enabled.
     */
    private static final Diagnostic THROW = new Diagnostic("no-throw", 3, "return a failure Result instead");

    private final Linter linter = Linter.linter(new LintContext(Set.of("no-null-return", "no-throw")));

    @Test
    void reportsEachFindingAtItsLine() {
        var nullReturn = new Diagnostic("no-null-return", 2, "return Option.none() instead of null");

        assertEquals(Result.success(List.of(nullReturn, THROW)), linter.lint(SOURCE));
        assertEquals(Result.success(false), linter.check(SOURCE));
        // Returning this and throwing nothing gives no findings under either rule.
        assertEquals(Result.success(true), linter.check(new SourceFile(SOURCE.path(), "class B { B f() { return this; } }")));
    }

    @Test
    void appliesOnlyRulesOfContext() {
        assertEquals(Result.success(List.of(THROW)), Linter.linter(new LintContext(Set.of("no-throw"))).lint(SOURCE));
    }

    @Test
    void sourceThatDoesNotParseIsFailure() {
        var failure = assertInstanceOf(Result.Failure.class, linter.lint(new SourceFile(Path.of("B.java"), "class B {")));

        assertTrue(failure.cause().message().startsWith("Failed to parse B.java: [(line 1,col 9) Parse error"));
    }
}
