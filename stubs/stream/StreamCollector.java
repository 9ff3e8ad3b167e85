// Stand-in name for kotlinx.coroutines.flow.FlowCollector.
package stream;

public interface StreamCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {}
