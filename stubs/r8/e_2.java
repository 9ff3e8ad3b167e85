// Stands in for kotlin.sequences.Sequence under its obfuscated name.
package r8;

public interface e_2 extends kotlin.sequences.Sequence<Object> {
}
