// Stand-in for CameraX's use-case type checks.
package usecase;

import camera.UseCase;

public final class UseCaseChecks {
    private UseCaseChecks() {}

    public static boolean isVideoCapture(UseCase useCase) {
        return useCase instanceof VideoCaptureUseCase;
    }

    /** The VideoCapture use case. */
    public static class VideoCaptureUseCase extends UseCase {}
}
