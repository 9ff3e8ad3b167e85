// Stands in for the CameraX video-encoder config GenericDispatcher's kind-22 constructor receives (not kept).
package d0;

public class k2_2 {
}
