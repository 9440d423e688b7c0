package org.dorlarix.jbct.lint;

import java.util.List;

import org.dorlarix.jbct.shared.SourceFile;
import org.dorlarix.lang.Result;

/**
 * Linter for Java source files.
 */
public interface Linter {

    /**
     * Lint a single source file.
     *
     * @param source The source file to lint
     * @return Result containing list of diagnostics, or failure
     */
    Result<List<Diagnostic>> lint(SourceFile source);

    /**
     * Check if source is compliant.
     *
     * @param source The source file to check
     * @return Result containing true if compliant, or failure
     */
    Result<Boolean> check(SourceFile source);

    /**
     * Get the lint context used by this linter.
     *
     * @return Current lint context
     */
    LintContext context();
}
