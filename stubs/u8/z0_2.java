// Stands in for kotlinx.coroutines.Job under its obfuscated name.
package u8;

public interface z0_2 extends kotlinx.coroutines.Job {
}
