// Stands in for kotlinx.coroutines.channels.BufferOverflow under its obfuscated name.
package w8

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
