// Stand-in for CameraX's feature-group resolution result.
package resolve;

public abstract class ResolveResult {}
