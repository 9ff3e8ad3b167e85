// Stands in for kotlinx.coroutines.flow.SharingStarted under its obfuscated name.
package x8

typealias l0_2 = kotlinx.coroutines.flow.SharingStarted
