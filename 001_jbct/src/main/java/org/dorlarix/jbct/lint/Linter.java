package org.dorlarix.jbct.lint;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.stmt.ReturnStmt;
import com.github.javaparser.ast.stmt.ThrowStmt;

import java.util.List;
import java.util.stream.Stream;

import org.dorlarix.jbct.shared.SourceFile;
import org.dorlarix.lang.Result;

/**
 * Linter for Java source files.
 */
public interface Linter {

    static Linter linter(LintContext context) {
        return new RuleLinter(context);
    }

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

    /** Applies the rules of the context, no-null-return and no-throw. */
    record RuleLinter(LintContext context) implements Linter {

        @Override
        public Result<List<Diagnostic>> lint(SourceFile source) {
            return source.parse().map(unit -> {
                var nullReturns = unit.findAll(ReturnStmt.class, RuleLinter::returnsNull);
                return Stream.concat(find("no-null-return", nullReturns, "return Option.none() instead of null"),
                                     find("no-throw", unit.findAll(ThrowStmt.class), "return a failure Result instead"))
                             .toList();
            });
        }

        @Override
        public Result<Boolean> check(SourceFile source) {
            return lint(source).map(List::isEmpty);
        }

        private Stream<Diagnostic> find(String rule, List<? extends Node> found, String message) {
            return found.stream()
                        .filter(node -> context.rules().contains(rule))
                        .map(node -> new Diagnostic(rule, node.getBegin().orElseThrow().line, message));
        }

        private static boolean returnsNull(ReturnStmt statement) {
            return statement.getExpression()
                            .filter(Expression::isNullLiteralExpr)
                            .isPresent();
        }
    }
}
