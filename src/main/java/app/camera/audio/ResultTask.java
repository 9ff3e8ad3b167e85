package app.camera.audio;

import pipeline.RecoveryExporter;

/**
 * kind 3 hands the outcome of the recovery export's read-back to its exporter on the UI thread.
 */
public final class ResultTask implements Runnable {
    public final Object target;
    public final boolean value;
    public final int kind;

    public ResultTask(Object target, boolean value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3 -> ((RecoveryExporter) target).finish(value);
            default -> {
            }
        }
    }
}
