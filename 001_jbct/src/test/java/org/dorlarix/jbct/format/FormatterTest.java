/*
 * Tests the formatter at four-space indentation. A class written on one line comes back re-laid
 * out, and isFormatted reports false for the original and true for the formatted text. Source that
 * does not parse gives a failure that names the file.
 */
package org.dorlarix.jbct.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.dorlarix.jbct.shared.SourceFile;
import org.dorlarix.lang.Result;
import org.junit.jupiter.api.Test;

class FormatterTest {
    private final Formatter formatter = Formatter.formatter(new FormatterConfig(4));

    @Test
    void formatsBadlyLaidOutClass() {
        var source = new SourceFile(Path.of("A.java"), "class A{int f(int x){return x.y().z();}}");
        // The expected layout puts a blank line after the class header and breaks the call chain
        // before each dot, with the continued line indented eight spaces past the return.
        var formatted = new SourceFile(source.path(), """
                class A {

                    int f(int x) {
                        return x.y()
                                .z();
                    }
                }
                """);

        // SourceFile is a record, so equality compares path and content; the expected text must
        // match exactly, including the newline the text block ends with.
        assertEquals(Result.success(formatted), formatter.format(source));
        assertEquals(Result.success(false), formatter.isFormatted(source));
        assertEquals(Result.success(true), formatter.isFormatted(formatted));
    }

    @Test
    void sourceThatDoesNotParseIsFailure() {
        var failure = assertInstanceOf(Result.Failure.class,
                                       formatter.format(new SourceFile(Path.of("B.java"), "class B {")));

        // The prefix comes from SourceFile.parse, which joins the path with the problem list,
        // whose toString supplies the opening bracket.
        assertTrue(failure.cause().message().startsWith("Failed to parse B.java: [(line 1,col 9) Parse error"));
    }
}
