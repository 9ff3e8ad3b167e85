// Stand-in for media3's EbmlProcessor, as a marker the Matroska callbacks' owner implements.
package ebml;

public interface ElementHandler {}
