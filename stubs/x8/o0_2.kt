// Stands in for kotlinx.coroutines.flow.StateFlow under its obfuscated name.
package x8

typealias o0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
