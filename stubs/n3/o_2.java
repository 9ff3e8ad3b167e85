// Stands in for media3 Extractor (only its class name is read).
package n3;

public class o_2 {
}
