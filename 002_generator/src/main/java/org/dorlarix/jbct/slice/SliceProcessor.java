/*
 * Annotation processor that, in each round, builds a SliceModel for every interface annotated
 * @Slice. It passes that model to two generators: one writes the API interface, and the other
 * writes a proxy class for each dependency. Failures from building the model or from either
 * generator are printed as compiler errors on the slice element, so compilation fails while the
 * remaining slices are still processed. Both generators are created again in each round from the
 * environment's filer, element utilities and type utilities.
 */
package org.dorlarix.jbct.slice;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;
import javax.tools.Diagnostic;

import org.dorlarix.jbct.slice.generator.ApiInterfaceGenerator;
import org.dorlarix.jbct.slice.generator.ProxyClassGenerator;
import org.dorlarix.jbct.slice.model.SliceModel;
import org.dorlarix.lang.Result;

/**
 * Generates the API interface of each interface marked {@link Slice}, and a proxy for each slice it depends on.
 */
@SupportedAnnotationTypes("org.dorlarix.jbct.slice.Slice")
public class SliceProcessor extends AbstractProcessor {

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
        var filer = processingEnv.getFiler();
        var elements = processingEnv.getElementUtils();
        var types = processingEnv.getTypeUtils();
        var apiGenerator = new ApiInterfaceGenerator(filer, elements, types);
        var proxyGenerator = new ProxyClassGenerator(filer, elements, types);

        for (var slice : ElementFilter.typesIn(round.getElementsAnnotatedWith(Slice.class))) {
            // Annotated classes, enums and records are skipped without any message; only
            // interfaces get a model.
            if (slice.getKind() == ElementKind.INTERFACE) {
                // Generation runs only for a successful model; a failed model, such as one with a
                // two-parameter method, is reported once and nothing is generated for that slice.
                report(SliceModel.sliceModel(slice, elements).onSuccess(model -> {
                    report(apiGenerator.generate(model), slice);
                    model.dependencies()
                         .forEach(dependency -> report(proxyGenerator.generate(dependency, model), slice));
                }), slice);
            }
        }
        // Returning true claims the @Slice annotation, so later processors are not asked to handle
        // it.
        return true;
    }

    private void report(Result<?> result, TypeElement slice) {
        result.onFailure(cause -> processingEnv.getMessager()
                                               .printMessage(Diagnostic.Kind.ERROR, cause.message(), slice));
    }
}
