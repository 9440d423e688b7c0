/*
 * Parses in-memory Java source with JavaParser at the Java 21 language level and returns a success
 * holding the syntax tree, or a failure whose message joins the file's path with the parser's
 * verbose problem messages.
 */
package org.dorlarix.jbct.shared;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.ParserConfiguration.LanguageLevel;
import com.github.javaparser.Problem;
import com.github.javaparser.ast.CompilationUnit;

import java.nio.file.Path;

import org.dorlarix.lang.Result;
import org.dorlarix.lang.utils.Causes;

public record SourceFile(Path path, String content) {

    /** Parse the content; failure names the path and the problems. */
    public Result<CompilationUnit> parse() {
        var parsed = new JavaParser(new ParserConfiguration().setLanguageLevel(LanguageLevel.JAVA_21)).parse(content);
        var problems = parsed.getProblems().stream().map(Problem::getVerboseMessage).toList();

        // isSuccessful is true only when there are no problems and a result is present, so
        // orElseThrow cannot throw here; the problems list is built every time but only read on
        // failure.
        return parsed.isSuccessful()
               ? Result.success(parsed.getResult().orElseThrow())
               : Causes.cause("Failed to parse " + path + ": " + problems).result();
    }
}
