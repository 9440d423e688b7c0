/*
 * Builds a SliceModel from an annotated interface in one pass over its declared methods. Each
 * abstract method becomes a MethodModel and must take exactly one parameter. A static method
 * returning the slice type itself is read as a factory, and its interface-typed parameters become
 * the dependencies. The first abstract method with the wrong parameter count ends the build with a
 * failure; otherwise the result holds the collected lists and the API package name.
 */
package org.dorlarix.jbct.slice.model;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Elements;

import org.dorlarix.lang.Result;
import org.dorlarix.lang.utils.Causes;

/**
 * A slice interface, its methods and the slices it depends on.
 */
public record SliceModel(String simpleName,
                         String qualifiedName,
                         String apiPackage,
                         List<MethodModel> methods,
                         List<DependencyModel> dependencies) {

    /** Dependencies are the interface parameters of the static factory method. */
    public static Result<SliceModel> sliceModel(TypeElement slice, Elements elements) {
        var methods = new ArrayList<MethodModel>();
        var dependencies = new ArrayList<DependencyModel>();

        for (var method : ElementFilter.methodsIn(slice.getEnclosedElements())) {
            var name = method.getSimpleName().toString();
            var parameters = method.getParameters();
            // Default methods, and static methods returning any other type, match neither branch
            // and are ignored.
            if (method.getModifiers().contains(Modifier.ABSTRACT)) {
                if (parameters.size() != 1) {
                    // Returning here drops any methods and dependencies already collected; the
                    // failure names the method.
                    return Causes.cause("Slice method " + name + " must have exactly one parameter").result();
                }
                var parameter = parameters.getFirst();
                methods.add(new MethodModel(name, method.getReturnType(), parameter.asType(),
                                            parameter.getSimpleName().toString(), elements.isDeprecated(method)));
            } else if (method.getModifiers().contains(Modifier.STATIC)
                       && method.getReturnType() instanceof DeclaredType returned
                       && returned.asElement().equals(slice)) {
                // Primitive, array and class-typed parameters are skipped. Each static method that
                // returns the slice adds its interface parameters, and nothing removes duplicates
                // across such methods.
                for (var parameter : parameters) {
                    if (parameter.asType() instanceof DeclaredType type
                        && type.asElement() instanceof TypeElement dependency
                        && dependency.getKind().isInterface()) {
                        dependencies.add(new DependencyModel(type, dependency.getQualifiedName().toString(),
                                                             dependency.getSimpleName().toString()));
                    }
                }
            }
        }
        // The slice's package plus ".api": for slice shop.Orders this gives shop.api, which is
        // where the test expects the generated shop.api.Orders and shop.api.StockProxy.
        var apiPackage = elements.getPackageOf(slice).getQualifiedName() + ".api";
        return Result.success(new SliceModel(slice.getSimpleName().toString(), slice.getQualifiedName().toString(),
                                             apiPackage, methods, dependencies));
    }
}
