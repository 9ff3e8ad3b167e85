// Stands in for kotlinx.coroutines.CoroutineStart under its obfuscated name.
package u8

typealias z_2 = kotlinx.coroutines.CoroutineStart
