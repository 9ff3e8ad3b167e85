// Stand-in for the Flutter engine's image decode request.
package imaging;

public class ImageRequest {}
