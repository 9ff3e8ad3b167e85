// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under the name the data-store cache calls.
package stream

interface MutableValueStream : kotlinx.coroutines.flow.MutableStateFlow<Any?>
