package org.dorlarix.jbct.format;

import org.dorlarix.jbct.shared.SourceFile;
import org.dorlarix.lang.Result;

/**
 * Formatter for Java source files.
 */
public interface Formatter {

    /**
     * Format source content.
     *
     * @param source The source file to format
     * @return Result containing the formatted source file, or failure
     */
    Result<SourceFile> format(SourceFile source);

    /**
     * Check if source is already formatted.
     *
     * @param source The source file to check
     * @return true if source is already formatted
     */
    Result<Boolean> isFormatted(SourceFile source);

    /**
     * Get the formatting configuration.
     *
     * @return Current formatter configuration
     */
    FormatterConfig config();
}
