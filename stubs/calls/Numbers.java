// Stands in for kotlin.jvm.functions.Function0 (invoke), the form MediaTask calls.
package calls;

public interface Numbers {
    Object invoke();
}
