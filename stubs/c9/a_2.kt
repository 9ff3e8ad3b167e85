// Stands in for kotlinx.coroutines.selects.SelectImplementation.ClauseData under its obfuscated name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package c9

typealias a_2 = kotlinx.coroutines.selects.SelectImplementation<*>.ClauseData
