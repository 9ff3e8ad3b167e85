// Stands in for kotlin.jvm.functions.Function0 (invoke), the form DispatchTask calls; same role as calls.Numbers.
package app.function;

public interface Factory extends calls.Numbers {
}
