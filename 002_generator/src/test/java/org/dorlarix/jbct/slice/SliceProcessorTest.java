/*
 * Compiles two in-memory sources with javac and the slice processor: a plain Stock interface, and
 * an @Slice Orders interface whose static factory takes a Stock, which makes Stock the one
 * dependency of Orders. The tests check text from the generated API interface and proxy, and the
 * errors reported for a two-parameter slice method and for a dependency method that does not
 * return Promise.
 */
package org.dorlarix.jbct.slice;

import static com.google.testing.compile.CompilationSubject.assertThat;
import static com.google.testing.compile.Compiler.javac;
import static com.google.testing.compile.JavaFileObjects.forSourceString;

import com.google.testing.compile.Compilation;

import org.junit.jupiter.api.Test;

class SliceProcessorTest {
    private static final String HEADER = "package shop; import org.dorlarix.lang.Promise; import org.dorlarix.jbct.slice.Slice; ";

    /**
     * Each argument is one or more method declarations separated by semicolons and without a final
     * semicolon, which compile appends; the factory's null body only has to compile.
     */
    private static Compilation compile(String stockMethod, String ordersMethod) {
        return javac().withProcessors(new SliceProcessor())
                      .compile(forSourceString("shop.Stock", HEADER + "public interface Stock { " + stockMethod + "; }"),
                               forSourceString("shop.Orders", HEADER + "@Slice public interface Orders { " + ordersMethod
                                       + "; static Orders orders(Stock stock) { return null; } }"));
    }

    @Test
    void generatesApiInterfaceAndDependencyProxy() {
        var compilation = compile("Promise<Integer> count(String item); Promise<java.util.List<Long>> list(String item)",
                                  "Promise<Long> place(String order)");

        assertThat(compilation).succeeded();
        assertThat(compilation).generatedSourceFile("shop.api.Orders")
                               .contentsAsUtf8String()
                               .contains("Promise<Long> place(String order);");
        // The proxy is named from the dependency's simple name plus Proxy and placed in the
        // slice's api package; the Promise<Integer> response of count is passed as Integer.class.
        assertThat(compilation).generatedSourceFile("shop.api.StockProxy")
                               .contentsAsUtf8String()
                               .contains("return invoker.invokeAndWait(artifact, \"count\", item, Integer.class);");
    }

    @Test
    void sliceMethodWithTwoParametersIsError() {
        assertThat(compile("Promise<Integer> count(String item)", "Promise<Long> place(String order, int count)"))
                .hadErrorContaining("Slice method place must have exactly one parameter");
    }

    @Test
    void dependencyMethodWithoutPromiseIsError() {
        // Stock carries no @Slice annotation, but as a dependency of Orders its methods are read
        // for the proxy, and the test expects count's int return type to fail there.
        assertThat(compile("int count(String item)", "Promise<Long> place(String order)"))
                .hadErrorContaining("Failed to generate proxy method: count");
    }
}
