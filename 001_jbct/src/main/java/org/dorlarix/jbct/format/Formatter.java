package org.dorlarix.jbct.format;

import com.github.javaparser.printer.DefaultPrettyPrinter;
import com.github.javaparser.printer.configuration.DefaultConfigurationOption;
import com.github.javaparser.printer.configuration.DefaultPrinterConfiguration;
import com.github.javaparser.printer.configuration.DefaultPrinterConfiguration.ConfigOption;
import com.github.javaparser.printer.configuration.Indentation;
import com.github.javaparser.printer.configuration.Indentation.IndentType;

import org.dorlarix.jbct.shared.SourceFile;
import org.dorlarix.lang.Result;

/**
 * Formatter for Java source files.
 */
public interface Formatter {

    static Formatter formatter(FormatterConfig config) {
        return new PrettyPrinting(config);
    }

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

    /** Prints the parsed source with JavaParser's pretty printer. */
    record PrettyPrinting(FormatterConfig config) implements Formatter {

        @Override
        public Result<SourceFile> format(SourceFile source) {
            var indentation = new Indentation(IndentType.SPACES, config.indentSize());
            var printer = new DefaultPrettyPrinter(new DefaultPrinterConfiguration()
                    .addOption(new DefaultConfigurationOption(ConfigOption.INDENTATION, indentation))
                    .addOption(new DefaultConfigurationOption(ConfigOption.COLUMN_ALIGN_FIRST_METHOD_CHAIN))
                    .addOption(new DefaultConfigurationOption(ConfigOption.COLUMN_ALIGN_PARAMETERS)));

            return source.parse()
                         .map(unit -> new SourceFile(source.path(), printer.print(unit)));
        }

        @Override
        public Result<Boolean> isFormatted(SourceFile source) {
            return format(source).map(formatted -> formatted.equals(source));
        }
    }
}
